// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

import com.e1c.annotations.Nullable;

/**
 * A command that is published to the scheduler: a start or a change of a job.
 */
public record JobCommandHandle(@Nullable JobScheduleCommand schedule, @Nullable JobUpdateCommand update) {

    public JobCommandHandle(JobScheduleCommand schedule) {
        this(schedule, null);
    }

    public JobCommandHandle(JobUpdateCommand update) {
        this(null, update);
    }
}
