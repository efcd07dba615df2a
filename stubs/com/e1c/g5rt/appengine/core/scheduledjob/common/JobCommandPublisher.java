// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.common.
package com.e1c.g5rt.appengine.core.scheduledjob.common;

/**
 * Sends the scheduled job commands stored in transactions on to the scheduler.
 */
public interface JobCommandPublisher {

    void publish(boolean checkError);

    void setPending(boolean pending);
}
