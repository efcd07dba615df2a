// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

/**
 * The events of the scheduler service; this module calls none of its members.
 */
public interface JobEvents {
}
