/*
 * Sends finished-job reports to the host's callback and checks what a registered BSL handler
 * receives after they are converted into ScheduledJobResult. The constructor registers a handler
 * under HANDLER that appends its first argument to received. Each test calls onJobFinished with
 * JobCallArgs built by finished, then inspects that list.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.scheduledjob.common.ScheduledJobResult;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCallArgs;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.ScheduledJobResultStatusDto;
import com.e1c.g5rt.appengine.server.ExampleHost;
import com.e1c.g5rt.bytes.ByteString;

import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Clock;
import org.threeten.bp.Instant;

class BslJobHandlerTest {

    private static final String HANDLER = "ScheduledJobs.OnFinished";

    private final ExampleHost host = new ExampleHost(Clock.systemUTC());
    private final List<ScheduledJobResult> received = new ArrayList<>();

    BslJobHandlerTest() {
        // The handler casts args[0], so the callback is expected to pass the converted result as
        // the first argument.
        host.bslHandlers.register(HANDLER, args -> received.add((ScheduledJobResult) args[0]));
    }

    @Test
    void passesConvertedResultToTheNamedHandler() {
        // There is one call per DTO status, in declaration order, so received should hold one
        // result per status in that same order.
        for (ScheduledJobResultStatusDto status : ScheduledJobResultStatusDto.values()) {
            host.callback.onJobFinished(HANDLER, finished("{\"sent\": 2}", status));
        }

        assertEquals(List.of("SUCCEEDED", "CANCELLED", "SYSTEM_ERROR", "APPLICATION_ERROR", "INTERRUPTED"),
                received.stream().map(result -> result.status().name()).toList());
        // The JSON payload with sent set to 2 is expected back as a Map from the field name to the
        // integer 2.
        assertEquals(Map.of("sent", 2), received.get(0).result());
        assertEquals("Job", received.get(0).name());
    }

    @Test
    void ignoresUnknownHandlerAndThrowsUnreadableResult() {
        // An unknown handler name is expected to be passed over without an exception and without
        // reaching the registered handler.
        host.callback.onJobFinished("Unknown", finished("{}", ScheduledJobResultStatusDto.SUCCEEDED));
        // A truncated JSON payload is expected to fail with UncheckedIOException before any
        // handler runs, so received stays empty.
        assertThrows(UncheckedIOException.class,
                () -> host.callback.onJobFinished(HANDLER, finished("{", ScheduledJobResultStatusDto.SUCCEEDED)));
        assertEquals(List.of(), received);
    }

    private static JobCallArgs finished(String result, ScheduledJobResultStatusDto status) {
        // Each report gets a random id, the name Job, both times at the epoch and no error
        // description; only the payload and the status vary.
        return new JobCallArgs(UUID.randomUUID(), "Job", Instant.EPOCH, Instant.EPOCH,
                ByteString.wrap(result.getBytes(StandardCharsets.UTF_8)), status, null);
    }
}
