/*
 * Turns the call arguments of a finished job into a ScheduledJobResult. It copies the id, name,
 * start and finish times and error text unchanged. The transfer status enum is mapped onto the
 * result status enum, and the result bytes are deserialized with the injected
 * BackgroundJobSerializer.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.backgroundjob.BackgroundJobSerializer;
import com.e1c.g5rt.appengine.core.scheduledjob.common.ScheduledJobResult;
import com.e1c.g5rt.appengine.core.scheduledjob.common.ScheduledJobResultStatus;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCallArgs;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.ScheduledJobResultStatusDto;
import com.e1c.g5rt.bytes.ByteString;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScheduledJobConverter {

    private static final Logger logger = LoggerFactory.getLogger("Jobs.Scheduled");

    private final BackgroundJobSerializer deserializer;

    @Inject
    public ScheduledJobConverter(BackgroundJobSerializer deserializer
    ) {
        this.deserializer = deserializer;
    }

    public ScheduledJobResult convert(JobCallArgs args) {
        return new ScheduledJobResult(
                args.getId(),
                args.getName(),
                args.getStartTime(),
                args.getFinishTime(),
                deserializeResult(args.getResult()),
                convertStatus(args.getStatus()),
                args.getErrorDescription()
        );
    }

    /**
     * Maps each status to the constant of the same name. A constant without a case falls past the
     * switch and raises IllegalArgumentException, and a null dto makes the switch itself throw
     * NullPointerException.
     */
    private static ScheduledJobResultStatus convertStatus(ScheduledJobResultStatusDto dto) {
        switch (dto) {
            case SUCCEEDED: {
                return ScheduledJobResultStatus.SUCCEEDED;
            }
            case CANCELLED: {
                return ScheduledJobResultStatus.CANCELLED;
            }
            case SYSTEM_ERROR: {
                return ScheduledJobResultStatus.SYSTEM_ERROR;
            }
            case APPLICATION_ERROR: {
                return ScheduledJobResultStatus.APPLICATION_ERROR;
            }
            case INTERRUPTED: {
                return ScheduledJobResultStatus.INTERRUPTED;
            }
        }

        throw new IllegalArgumentException();
    }

    @Nullable
    private Object deserializeResult(@Nullable ByteString serializedResult) {
        // When no serialized result is present, the result object is null, so jobs without a
        // return value still convert.
        if (serializedResult == null) {
            return null;
        }

        // On any failure the bytes are logged as Base64 at warn level together with the exception.
        // The same exception is then rethrown, so convert fails rather than returning a partial
        // result.
        try {
            return deserializer.deserialize(serializedResult);
        } catch (Exception e) {
            logger.warn("Serialization error. Can't deserialize job result base64={}", serializedResult.toBase64String(), e);
            throw e;
        }
    }
}
