// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

/**
 * A command to create or change a scheduled job: it carries the job's definition.
 */
public record JobUpdateCommand(JobInfo job) {

    public JobId getId() {
        return job.id();
    }
}
