/*
 * Callback invoked when a named scheduled job finishes, receiving its call arguments.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCallArgs;

public interface ScheduledJobCallback {

    void onJobFinished(String jobName, JobCallArgs callArgs);
}
