// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

/**
 * Describes a scheduled job that a module brings.
 */
public interface JobDescriptor {

    JobInfo describe();
}
