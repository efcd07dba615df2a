/*
 * Dagger factory for ScheduledJobCommandPublisher. get resolves the scheduler, registry and lock
 * manager from their providers and constructs a new publisher; newInstance builds one from
 * dependencies that are already resolved.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.lock.runtime.LockManager;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduledJobCommandPublisherFactory implements Factory<ScheduledJobCommandPublisher> {
  private final Provider<JobScheduler> jobSchedulerProvider;

  private final Provider<ScheduledJobRegistry> jobQueueProvider;

  private final Provider<LockManager> lockManagerProvider;

  public ScheduledJobCommandPublisherFactory(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<ScheduledJobRegistry> jobQueueProvider,
      Provider<LockManager> lockManagerProvider) {
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.jobQueueProvider = jobQueueProvider;
    this.lockManagerProvider = lockManagerProvider;
  }

  @Override
  public ScheduledJobCommandPublisher get() {
    // Each call yields a separate publisher with its own pending flag, so a flag set on one
    // instance is not seen through another. The registry and lock manager may still be shared,
    // depending on what the providers return.
    return newInstance(jobSchedulerProvider.get(), jobQueueProvider.get(), lockManagerProvider.get());
  }

  public static ScheduledJobCommandPublisherFactory create(
      Provider<JobScheduler> jobSchedulerProvider,
      Provider<ScheduledJobRegistry> jobQueueProvider,
      Provider<LockManager> lockManagerProvider) {
    return new ScheduledJobCommandPublisherFactory(jobSchedulerProvider, jobQueueProvider, lockManagerProvider);
  }

  public static ScheduledJobCommandPublisher newInstance(
      JobScheduler jobScheduler, ScheduledJobRegistry jobQueue, LockManager lockManager) {
    return new ScheduledJobCommandPublisher(jobScheduler, jobQueue, lockManager);
  }
}
