// Stand-in for the platform module com.e1c.g5rt.appengine.core.backgroundjob.runtime: results travel as JSON.
package com.e1c.g5rt.appengine.core.backgroundjob;

import com.e1c.g5rt.bytes.ByteString;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

public final class BackgroundJobSerializer {

    private final ObjectMapper mapper = new ObjectMapper();

    public Object deserialize(ByteString serialized) {
        try {
            return mapper.readValue(serialized.toStringUtf8(), Object.class);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }
}
