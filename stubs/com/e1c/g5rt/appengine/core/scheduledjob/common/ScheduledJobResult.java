// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.common.
package com.e1c.g5rt.appengine.core.scheduledjob.common;

import com.e1c.annotations.Nullable;

import java.util.UUID;

import org.threeten.bp.Instant;

/**
 * The result of a finished scheduled job, as BSL handlers receive it.
 */
public record ScheduledJobResult(
        UUID id,
        String name,
        Instant startTime,
        Instant finishTime,
        @Nullable Object result,
        ScheduledJobResultStatus status,
        @Nullable String errorDescription
) {
}
