package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCommandEntry;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobId;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;

import java.util.Map;

import javax.inject.Inject;

@RuntimeComponent
public final class ScheduleJobCommandService {

    @Inject
    ScheduleJobCommandService(ScheduleJobCommandPublisher commandQueue) {
        this.publisher = commandQueue;
    }

    private final ScheduleJobCommandPublisher publisher;

    public JobCommandEntry publish(JobScheduleCommand scheduleCommand, ScheduleJobCommandPublishStrategy strategy) {
        return publisher.publish(scheduleCommand, strategy);
    }

    public JobCommandEntry publishJob(JobUpdateCommand jobDefinition,
                               ScheduleJobCommandPublishStrategy strategy)
    {
        return publisher.publishJob(jobDefinition, strategy);
    }

    public void cancel(JobId jobId) {
        publisher.cancel(jobId);
    }

    @Nullable
    public JobCommandEntry findJobCommand(JobId jobId) {
        return publisher.findJobCommand(jobId);
    }

    @Nullable
    public JobCommandEntry findResult(JobId jobId) {
        return publisher.findResult(jobId);
    }

    public JobCommandEntry findStatus(JobId jobId) {
        return publisher.findStatus(jobId);
    }

    public Map<String, JobCommandEntry> getCommandsByName() {
        return publisher.getCommandsByName();
    }
}
