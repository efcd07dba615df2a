// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

/**
 * The scheduler service that the platform reaches.
 */
public interface JobServiceProvider {

    JobScheduler getJobScheduler();

    JobEvents getJobEvents();
}
