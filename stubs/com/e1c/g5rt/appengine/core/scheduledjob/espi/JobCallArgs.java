// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.bytes.ByteString;

import java.util.UUID;

import org.threeten.bp.Instant;

/**
 * What the scheduler reports of a finished job.
 */
public final class JobCallArgs {

    private final UUID id;
    private final String name;
    private final Instant startTime;
    private final Instant finishTime;
    @Nullable
    private final ByteString result;
    private final ScheduledJobResultStatusDto status;
    @Nullable
    private final String errorDescription;

    public JobCallArgs(
            UUID id, String name, Instant startTime, Instant finishTime, @Nullable ByteString result,
            ScheduledJobResultStatusDto status, @Nullable String errorDescription)
    {
        this.id = id;
        this.name = name;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.result = result;
        this.status = status;
        this.errorDescription = errorDescription;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Instant getStartTime() {
        return startTime;
    }

    public Instant getFinishTime() {
        return finishTime;
    }

    @Nullable
    public ByteString getResult() {
        return result;
    }

    public ScheduledJobResultStatusDto getStatus() {
        return status;
    }

    @Nullable
    public String getErrorDescription() {
        return errorDescription;
    }
}
