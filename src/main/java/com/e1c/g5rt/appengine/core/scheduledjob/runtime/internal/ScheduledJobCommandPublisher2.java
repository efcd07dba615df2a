/*
 * Routes job schedule and update commands either straight to the JobScheduler or, when published
 * under a transaction, into the ScheduledJobRegistry, in which case the returned handle wraps the
 * command itself. The AUTO strategy chooses between the two paths by asking the TransactionManager
 * whether a transaction is active. The first transactional publish in a transaction adds the
 * single PublishTransactionListener, and the listenerRegistered flag keeps it from being added
 * again until the listener resets the flag on commit or rollback. Cancel and every lookup go
 * directly to the scheduler, whatever the transaction state.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionListener;
import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCommandHandle;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobId;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.common.JobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandPublishStrategy;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobRegistry;

import java.util.Map;

import javax.inject.Inject;

public final class ScheduledJobCommandPublisher2 implements ScheduleJobCommandPublisher {

	private final JobScheduler delegate;
	private final TransactionManager transactionManager;
	private final PublishTransactionListener transactionListener;
	private final JobCommandPublisher stateHolder;
	private final ScheduledJobRegistry repository;

	/**
	 * True from the first transactional publish until the current transaction commits or rolls
	 * back, so addListener runs once per transaction however many commands are published in it.
	 */
	private boolean listenerRegistered = false;

	@Inject
	ScheduledJobCommandPublisher2(
			JobScheduler delegate,
			TransactionManager transactionManager,
			JobCommandPublisher stateHolder,
			ScheduledJobRegistry repository
	) {
		this.delegate = delegate;
		this.transactionManager = transactionManager;
		this.stateHolder = stateHolder;
		this.repository = repository;

		// One listener instance is reused across transactions; as an inner class it can reset
		// listenerRegistered and reach stateHolder.
		this.transactionListener = new PublishTransactionListener();
	}

	/**
	 * The handle here comes from the scheduler, unlike the transactional path where it is built
	 * locally.
	 */
	private JobCommandHandle publishWithoutTransaction(JobScheduleCommand command) {
		return delegate.schedule(command);
	}

	/**
	 * requireTransaction runs before the listener is added or anything is saved, so nothing is
	 * stored if that call throws.
	 */
	private JobCommandHandle publishWithTransaction(JobScheduleCommand command) {
		transactionManager.requireTransaction();

		if (!listenerRegistered) {
			transactionManager.addListener(transactionListener);
			listenerRegistered = true;
		}

		// The command is only recorded in the registry here; the scheduler is not called on this
		// path.
		repository.saveJob(command);

		return new JobCommandHandle(command);
	}

	@Override
	public JobCommandHandle publish(
			JobScheduleCommand command,
			ScheduleJobCommandPublishStrategy strategy
	) {
		// For example, AUTO with an active transaction takes the registry path, and AUTO outside
		// one schedules at once. A null strategy makes the enum switch throw NullPointerException
		// before any branch runs.
		switch (strategy) {
			case AUTO:
				if (transactionManager.isTransactionActive()) {
					return publishWithTransaction(command);
				}

				return publishWithoutTransaction(command);

			case WITH_TRANSACTION:
				return publishWithTransaction(command);

			case WITHOUT_TRANSACTION:
				return publishWithoutTransaction(command);

			default:
				throw new UnsupportedOperationException();
		}
	}

	@Override
	public void cancel(JobId jobId) {
        // Cancellation is immediate and ignores the transaction, even for a job saved in the
        // registry by an open transaction.
        delegate.cancel(jobId);
    }

    @Override
	public JobCommandHandle publishJob(
			JobUpdateCommand update,
			ScheduleJobCommandPublishStrategy strategy
	) {
		// Same strategy rules as publish, applied to updates.
		switch (strategy) {
			case AUTO:
				if (transactionManager.isTransactionActive()) {
					return publishUpdateWithTransaction(update);
				}

				return publishUpdateWithoutTransaction(update);

			case WITH_TRANSACTION:
				return publishUpdateWithTransaction(update);

			case WITHOUT_TRANSACTION:
				return publishUpdateWithoutTransaction(update);

			default:
				throw new UnsupportedOperationException();
		}
	}

	private JobCommandHandle publishUpdateWithTransaction(JobUpdateCommand update) {
		transactionManager.requireTransaction();

		// This shares the flag with the schedule path, so a schedule and an update in one
		// transaction still add the listener only once.
		if (!listenerRegistered) {
			transactionManager.addListener(transactionListener);
			listenerRegistered = true;
		}

		repository.saveJobUpdate(update);

		return new JobCommandHandle(update);
	}

	private JobCommandHandle publishUpdateWithoutTransaction(JobUpdateCommand update) {
		return delegate.update(update);
	}

	/**
	 * The lookups read only from the scheduler and may return null.
	 */
	@Override
	@Nullable
	public JobCommandHandle findJobCommand(JobId jobId) {
		return delegate.findJobCommand(jobId);
	}

	@Override
	@Nullable
	public JobCommandHandle findResult(JobId jobId) {
		return delegate.findResult(jobId);
	}

	@Override
	@Nullable
	public JobCommandHandle findStatus(JobId jobId) {
		return delegate.findStatus(jobId);
	}

	@Override
	public Map<String, JobCommandHandle> getCommandsByName() {
		return delegate.getCommandsByName();
	}

	private final class PublishTransactionListener implements TransactionListener
	{
		@Override
		public void onPrepare() {
			// nothing to do
		}

		@Override
		public void onRollback() {
			// On rollback the state holder's pending mark is cleared before the flag is reset, so
			// the next transactional publish adds the listener again.
			stateHolder.setPending(false);
			listenerRegistered = false;
		}

		@Override
		public void onCommit() {
			// Commit only resets the flag; this listener sends nothing to the scheduler.
			listenerRegistered = false;
		}
	}

}
