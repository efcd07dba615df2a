// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

import com.e1c.annotations.Nullable;

import java.util.Map;

/**
 * The external scheduler of scheduled jobs.
 */
public interface JobScheduler {

    /**
     * @throws ScheduledJobSchedulingException when the scheduler rejects the command
     */
    JobCommandHandle schedule(JobScheduleCommand command);

    JobCommandHandle update(JobUpdateCommand command);

    void cancel(JobId jobId);

    @Nullable
    JobCommandHandle findJobCommand(JobId jobId);

    @Nullable
    JobCommandHandle findResult(JobId jobId);

    @Nullable
    JobCommandHandle findStatus(JobId jobId);

    Map<String, JobCommandHandle> getCommandsByName();
}
