// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

/**
 * The scheduler rejects a command.
 */
public class ScheduledJobSchedulingException extends RuntimeException {

    public ScheduledJobSchedulingException(String message) {
        super(message);
    }
}
