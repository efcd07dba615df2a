// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.common.
package com.e1c.g5rt.appengine.core.scheduledjob.common;

public enum ScheduledJobResultStatus {
    SUCCEEDED,
    CANCELLED,
    SYSTEM_ERROR,
    APPLICATION_ERROR,
    INTERRUPTED
}
