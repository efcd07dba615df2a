/*
 * Runtime component for scheduled-job commands: it publishes schedule and update commands, cancels
 * jobs, and looks up commands, results and statuses by job id. It hands every call unchanged to
 * the injected ScheduleJobCommandPublisher and keeps no state of its own. All behaviour therefore
 * comes from that publisher, including the null results the find methods may return.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCommandHandle;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobId;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;

import java.util.Map;

import javax.inject.Inject;

@RuntimeComponent
public final class ScheduleJobCommandService {

    /**
     * The constructor is package-private and is called through ScheduleJobCommandServiceFactory
     * during dependency injection.
     */
    @Inject
    ScheduleJobCommandService(ScheduleJobCommandPublisher publisher) {
        this.publisher = publisher;
    }

    private final ScheduleJobCommandPublisher publisher;

    public JobCommandHandle publish(JobScheduleCommand scheduleCommand, ScheduleJobCommandPublishStrategy strategy) {
        return publisher.publish(scheduleCommand, strategy);
    }

    public JobCommandHandle publishJob(JobUpdateCommand jobDefinition,
                               ScheduleJobCommandPublishStrategy strategy)
    {
        return publisher.publishJob(jobDefinition, strategy);
    }

    public void cancel(JobId jobId) {
        publisher.cancel(jobId);
    }

    @Nullable
    public JobCommandHandle findJobCommand(JobId jobId) {
        return publisher.findJobCommand(jobId);
    }

    @Nullable
    public JobCommandHandle findResult(JobId jobId) {
        return publisher.findResult(jobId);
    }

    public JobCommandHandle findStatus(JobId jobId) {
        return publisher.findStatus(jobId);
    }

    public Map<String, JobCommandHandle> getCommandsByName() {
        return publisher.getCommandsByName();
    }
}
