// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

/**
 * A command to start a scheduled job.
 */
public record JobScheduleCommand(JobId id) {

    public JobId getId() {
        return id;
    }
}
