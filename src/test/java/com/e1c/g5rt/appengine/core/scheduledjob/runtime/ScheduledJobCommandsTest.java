/*
 * Exercises how scheduled-job commands are published through the host's service. Each test expects
 * one of three outcomes: the command is sent to the scheduler at once, it is stored in the
 * repository inside an active transaction, or AUTO chooses between these by whether a transaction
 * is active. Stored commands are later sent by the hang-jobs publisher. Each test gets a fresh
 * host, an update built from the system job's definition, and a start for the same job id.
 * Assertions read the scheduler side through findJobCommand and the stored side through stored.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import static com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandPublishStrategy.AUTO;
import static com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandPublishStrategy.WITHOUT_TRANSACTION;
import static com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandPublishStrategy.WITH_TRANSACTION;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCommandHandle;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobId;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.HangJobsSchedule;
import com.e1c.g5rt.appengine.server.ExampleHost;
import com.e1c.g5rt.types.base.UndefinedG5Type;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Clock;

class ScheduledJobCommandsTest {

    /**
     * This is the system job's id, so the update and the start both address the same job.
     */
    private static final JobId JOB = HangJobsSchedule.JOB_ID;

    private final ExampleHost host = new ExampleHost(Clock.systemUTC());
    private final JobUpdateCommand update = new JobUpdateCommand(host.systemJob.describe());
    private final JobScheduleCommand start = new JobScheduleCommand(JOB);

    @Test
    void publishesStartCommand() {
        // The job is first made known to the scheduler directly, so findJobCommand reports the
        // update until a start reaches the scheduler.
        host.service.publishJob(update, WITHOUT_TRANSACTION);
        host.database.begin();
        // Inside a transaction the start is only stored, and the scheduler still shows the update.
        host.service.publish(start, WITH_TRANSACTION);
        assertEquals(List.of(start), stored(JobScheduleCommand.class));
        assertEquals(new JobCommandHandle(update), host.service.findJobCommand(JOB));
        host.database.commit();

        // Publishing outside a transaction is expected to return the handle for the start and to
        // make it the job's current command.
        assertEquals(new JobCommandHandle(start), host.service.publish(start, WITHOUT_TRANSACTION));
        assertEquals(new JobCommandHandle(start), host.service.findJobCommand(JOB));
    }

    @Test
    void publishingAutoFollowsTheTransaction() {
        host.service.publishJob(update, WITHOUT_TRANSACTION);
        // WITH_TRANSACTION needs an active transaction and fails without one.
        assertThrows(IllegalStateException.class, () -> host.service.publish(start, WITH_TRANSACTION));

        // With no transaction, AUTO is expected to send the command directly and store nothing.
        host.service.publish(start, AUTO);
        assertEquals(new JobCommandHandle(start), host.service.findJobCommand(JOB));
        assertEquals(Map.of(), host.repository.getCacheByClass());

        host.database.begin();
        // Inside a transaction, AUTO stores the command instead of sending it.
        host.service.publish(start, AUTO);
        assertEquals(List.of(start), stored(JobScheduleCommand.class));
    }

    @Test
    void publishesJobChangeThatComesBackFromTheTable() {
        assertThrows(IllegalStateException.class, () -> host.service.publishJob(update, WITH_TRANSACTION));

        host.database.begin();
        host.service.publishJob(update, AUTO);
        // The stored update has not reached the scheduler, so the scheduler knows no command for
        // the job yet.
        assertEquals(List.of(update), stored(JobUpdateCommand.class));
        assertNull(host.service.findJobCommand(JOB));

        host.service.publishJob(update, WITHOUT_TRANSACTION);
        assertEquals(new JobCommandHandle(update), host.service.findJobCommand(JOB));
    }

    @Test
    void transactionEndKeepsCommittedCommandsAndDropsRolledBackOnes() {
        // One committed start is stored first; the rolled-back starts in the loop must not add to
        // it.
        storeStart();
        // each transaction registers the listener anew
        for (int rollback = 0; rollback < 2; rollback++) {
            // Pending is set before each transaction, so the check after rollback shows that the
            // rollback cleared it.
            host.commandPublisher.setPending(true);
            host.database.begin();
            host.service.publish(start, WITH_TRANSACTION);
            host.database.rollback();
            assertFalse(host.commandPublisher.isPending());
        }
        // Only the committed start remains stored, and since nothing was sent, the scheduler has
        // no command for the job.
        assertEquals(List.of(start), stored(JobScheduleCommand.class));
        assertNull(host.service.findJobCommand(JOB));
    }

    @Test
    void hangJobsPublisherSendsStoredCommands() {
        host.database.begin();
        host.service.publishJob(update, WITH_TRANSACTION);
        host.database.commit();

        // The publisher is expected to return UndefinedG5Type.INSTANCE, to send the stored update
        // to the scheduler and to empty the repository.
        assertSame(UndefinedG5Type.INSTANCE, host.hangJobsPublisher.invoke(new Object[0]));
        assertEquals(new JobCommandHandle(update), host.service.findJobCommand(JOB));
        assertEquals(Map.of(), host.repository.getCacheByClass());
    }

    @Test
    void hangJobsPublisherDeletesRejectedCommandsAndKeepsFailingOnes() {
        // The job is not yet known to the scheduler here, and the stored start is expected to
        // leave the repository without becoming the job's command.
        storeStart();
        host.hangJobsPublisher.invoke(new Object[0]);
        assertEquals(Map.of(), host.repository.getCacheByClass());
        assertNull(host.service.findJobCommand(JOB));

        host.service.publishJob(update, WITHOUT_TRANSACTION);
        storeStart();
        host.jobService.setReachable(false);
        // With the scheduler unreachable, publish(false) runs without an exception, while the
        // publisher's invoke below fails and keeps the start stored.
        host.commandPublisher.publish(false);
        assertThrows(IllegalStateException.class, () -> host.hangJobsPublisher.invoke(new Object[0]));
        assertEquals(List.of(start), stored(JobScheduleCommand.class));

        // Once the scheduler is reachable again, the kept start goes out on the next pass.
        host.jobService.setReachable(true);
        host.hangJobsPublisher.invoke(new Object[0]);
        assertEquals(new JobCommandHandle(start), host.service.findJobCommand(JOB));

        // a command sent before a later one fails in the same pass is not kept to be sent again
        storeStart();
        storeStart();
        // Two starts are stored, and the pass is expected to fail after the first send, leaving
        // exactly one start stored.
        host.jobService.setReachableFor(1);
        assertThrows(IllegalStateException.class, () -> host.hangJobsPublisher.invoke(new Object[0]));
        assertEquals(List.of(start), stored(JobScheduleCommand.class));
    }

    @Test
    void cancelsAndLooksUpCommands() {
        host.service.publishJob(update, WITHOUT_TRANSACTION);
        // All lookups are expected to give the same handle that publish returned.
        JobCommandHandle handle = host.service.publish(start, WITHOUT_TRANSACTION);

        assertEquals(handle, host.service.findJobCommand(JOB));
        assertEquals(handle, host.service.findStatus(JOB));
        assertEquals(handle, host.service.findResult(JOB));
        // The map is keyed by the string value of the job id.
        assertEquals(Map.of(JOB.value(), handle), host.service.getCommandsByName());

        // After cancel, the scheduler has no command for the job.
        host.service.cancel(JOB);
        assertNull(host.service.findJobCommand(JOB));
    }

    /**
     * Stores one start in its own committed transaction.
     */
    private void storeStart() {
        host.database.begin();
        host.service.publish(start, WITH_TRANSACTION);
        host.database.commit();
    }

    private List<Object> stored(Class<?> kind) {
        // Copies the values cached for one command class, or gives an empty list when none are
        // cached, so later changes to the repository do not alter the result.
        return List.copyOf(host.repository.getCacheByClass().getOrDefault(kind, Map.of()).values());
    }
}
