// Stand-in for the external scheduler service (JobServiceProvider, JobScheduler and JobEvents of the module
// com.e1c.g5rt.appengine.core.scheduledjob.espi): keeps the job definitions and the accepted commands in memory.
package com.e1c.g5rt.appengine.server;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCommandHandle;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobEvents;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobId;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobInfo;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobServiceProvider;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.ScheduledJobSchedulingException;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class InMemoryJobService implements JobServiceProvider, JobScheduler, JobEvents {

    private final Map<JobId, JobInfo> jobs = new ConcurrentHashMap<>();
    private final Map<JobId, JobCommandHandle> commands = new ConcurrentHashMap<>();
    private volatile int callsLeft = Integer.MAX_VALUE;

    /**
     * While the service can't be reached, every call to the scheduler fails.
     */
    public void setReachable(boolean reachable) {
        setReachableFor(reachable ? Integer.MAX_VALUE : 0);
    }

    /**
     * The service answers this many more calls, then can't be reached.
     */
    public void setReachableFor(int calls) {
        this.callsLeft = calls;
    }

    @Override
    public JobScheduler getJobScheduler() {
        return this;
    }

    @Override
    public JobEvents getJobEvents() {
        return this;
    }

    @Override
    public JobCommandHandle schedule(JobScheduleCommand command) {
        checkReachable();
        if (!jobs.containsKey(command.getId())) {
            throw new ScheduledJobSchedulingException("Unknown scheduled job: " + command.getId().value());
        }
        return accept(command.getId(), new JobCommandHandle(command));
    }

    @Override
    public JobCommandHandle update(JobUpdateCommand command) {
        checkReachable();
        jobs.put(command.getId(), command.job());
        return accept(command.getId(), new JobCommandHandle(command));
    }

    @Override
    public void cancel(JobId jobId) {
        checkReachable();
        commands.remove(jobId);
    }

    @Override
    public JobCommandHandle findJobCommand(JobId jobId) {
        checkReachable();
        return commands.get(jobId);
    }

    @Override
    public JobCommandHandle findResult(JobId jobId) {
        return findJobCommand(jobId);
    }

    @Override
    public JobCommandHandle findStatus(JobId jobId) {
        return findJobCommand(jobId);
    }

    @Override
    public Map<String, JobCommandHandle> getCommandsByName() {
        checkReachable();
        Map<String, JobCommandHandle> byName = new TreeMap<>();
        commands.forEach((id, command) -> byName.put(id.value(), command));
        return byName;
    }

    private JobCommandHandle accept(JobId jobId, JobCommandHandle command) {
        commands.put(jobId, command);
        return command;
    }

    private void checkReachable() {
        if (callsLeft <= 0) {
            throw new IllegalStateException("The scheduler service can't be reached");
        }
        if (callsLeft != Integer.MAX_VALUE) {
            callsLeft--;
        }
    }
}
