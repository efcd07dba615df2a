// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

/**
 * The identifier of a scheduled job: its name.
 */
public record JobId(String value) {
}
