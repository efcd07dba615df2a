/*
 * Sends queued scheduled-job commands to the JobScheduler. publish takes an exclusive lock and
 * walks the registry's commands grouped by class. It sends schedule and update commands, then
 * evicts each command that was empty, sent, or rejected with a scheduling exception; the rest stay
 * for a later publish. The pending flag is only stored here and read back through isPending.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.lock.espi.LockMode;
import com.e1c.g5rt.appengine.core.lock.runtime.LockManager;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.scheduledjob.common.JobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.ScheduledJobSchedulingException;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobRegistry;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RuntimeComponent
public final class ScheduledJobCommandPublisher implements JobCommandPublisher {

    private static final Logger LOG = LoggerFactory.getLogger("Jobs.Scheduled");

    /**
     * These names identify the exclusive lock, so publish calls that lock through the same
     * LockManager run one at a time over the registry.
     */
    private static final String QUEUE_NAME = "TransactionalMessageQueue";
    private static final String MESSAGES_NAME = "Messages";

    private final JobScheduler jobScheduler;
    private final ScheduledJobRegistry jobQueue;
    private final LockManager lockManager;

    /**
     * volatile so a value set by one thread is seen by other threads calling isPending.
     */
    private volatile boolean pending;

    @Inject
    public ScheduledJobCommandPublisher(
            JobScheduler jobScheduler,
            ScheduledJobRegistry jobQueue,
            LockManager lockManager
    ) {
        this.jobScheduler = jobScheduler;
        this.jobQueue = jobQueue;
        this.lockManager = lockManager;
    }

    @Override
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }

    @SuppressWarnings("unused")
    @Override
    public void publish(boolean checkError) {
        LOG.trace("action=Publishing");
        // try-with-resources releases the lock even when publishing throws. An IOException,
        // including one raised while releasing the lock, is logged and rethrown as
        // UncheckedIOException.
        try (final Closeable lock = lockManager.lock(QUEUE_NAME, MESSAGES_NAME, MESSAGES_NAME, LockMode.EXCLUSIVE)) {
            // Ids are collected during the walk and evicted in the finally block, so commands
            // handled before a rethrown error are still removed, while the failing command and any
            // not yet reached stay queued.
            List<UUID> evictIds = new ArrayList<>();
            try {
                for (Map.Entry<Class<?>, Map<UUID, Object>> clazzEntry : jobQueue.getCacheByClass().entrySet()) {
                    // Entries under any class other than JobScheduleCommand and JobUpdateCommand
                    // are neither sent nor evicted unless they are null, so they remain in the
                    // registry across publishes.
                    boolean makeSchedule = JobScheduleCommand.class.equals(clazzEntry.getKey());
                    boolean makeUpdate = JobUpdateCommand.class.equals(clazzEntry.getKey());
                    for (Map.Entry<UUID, Object> idCommand : clazzEntry.getValue().entrySet()) {
                        // A null entry has nothing to send and is evicted at once.
                        if (idCommand.getValue() == null) {
                            LOG.trace("action=SKIP_EMPTY_COMMAND,id={}", idCommand.getKey());
                            evictIds.add(idCommand.getKey());
                            continue;
                        }
                        if (makeSchedule) {
                            // Example, in iteration order: three schedule commands where the
                            // second throws a plain exception. With checkError false, the first
                            // and third are evicted and the second is logged and kept. With
                            // checkError true, the first is evicted, the exception propagates, and
                            // the second and third stay.
                            if (publishSchedule((JobScheduleCommand) idCommand.getValue(), checkError)) {
                                evictIds.add(idCommand.getKey());
                            }
                        } else if (makeUpdate) {
                            if (publishUpdate((JobUpdateCommand) idCommand.getValue(), checkError)) {
                                evictIds.add(idCommand.getKey());
                            }
                        }
                    }
                }
            } finally {
                jobQueue.evictIds(evictIds);
            }
        } catch (IOException e) {
            LOG.warn("action=PublishingError", e);
            throw new UncheckedIOException(e);
        }
        LOG.trace("action=Published");
    }

    /**
     * Returns whether the command should be evicted: true on success and on
     * ScheduledJobSchedulingException, which is dropped without logging. Other exceptions are
     * rethrown when checkError is true; otherwise they are logged and false keeps the command for
     * a later attempt.
     */
    private boolean publishSchedule(JobScheduleCommand schedule, boolean checkError) {
        LOG.trace("action=CALL_SERVICE_BEGIN,method=PUBLISH,id={}", schedule.getId());
        try {
            jobScheduler.schedule(schedule);
            LOG.trace("action=CALL_SERVICE_END,method=PUBLISH,id={}", schedule.getId());
            return true;
        } catch (ScheduledJobSchedulingException e) {
            return true;
        } catch (Exception e) {
            if (checkError) {
                throw e;
            }
            LOG.warn("Sending transactional scheduled job command failed.", e);
            return false;
        }
    }

    /**
     * Same eviction rules as publishSchedule, applied to an update command through
     * jobScheduler.update.
     */
    private boolean publishUpdate(JobUpdateCommand update, boolean checkError) {
        LOG.trace("action=CALL_SERVICE_BEGIN,method=UPDATE,id={}", update.getId());
        try {
            jobScheduler.update(update);
            LOG.trace("action=CALL_SERVICE_END,method=UPDATE,id={}", update.getId());
            return true;
        } catch (ScheduledJobSchedulingException e) {
            return true;
        } catch (Exception e) {
            if (checkError) {
                throw e;
            }
            LOG.warn("Sending transactional scheduled job command failed.", e);
            return false;
        }
    }
}
