/*
 * Dagger factory that builds a ScheduledJobCommandPublisher2 from four providers. The get method
 * calls provide, which asks each provider for a value on every call and hands the four values to
 * newPublisher. Each call therefore constructs a new publisher; this factory keeps no instance.
 * The static create method builds the factory from the providers, and newPublisher is the single
 * place that calls the constructor.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.transaction.TransactionManager;
import com.e1c.g5rt.appengine.core.scheduledjob.common.JobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduledJobCommandPublisherFactory2 implements Factory<ScheduledJobCommandPublisher2> {
  private final Provider<JobScheduler> delegateProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<JobCommandPublisher> stateHolderProvider;

  private final Provider<ScheduledJobRegistry> repositoryProvider;

  /**
   * The providers are only stored here; none is asked for a value until get or provide runs.
   */
  public ScheduledJobCommandPublisherFactory2(Provider<JobScheduler> delegateProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<JobCommandPublisher> stateHolderProvider,
      Provider<ScheduledJobRegistry> repositoryProvider) {
    this.delegateProvider = delegateProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public ScheduledJobCommandPublisher2 provide() {
    // The arguments follow the constructor order: scheduler, transaction manager, state holder,
    // registry.
    return newPublisher(delegateProvider.get(), transactionManagerProvider.get(), stateHolderProvider.get(), repositoryProvider.get());
  }

  public static ScheduledJobCommandPublisherFactory2 create(
      Provider<JobScheduler> delegateProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<JobCommandPublisher> stateHolderProvider,
      Provider<ScheduledJobRegistry> repositoryProvider) {
    return new ScheduledJobCommandPublisherFactory2(delegateProvider, transactionManagerProvider, stateHolderProvider, repositoryProvider);
  }

  /**
   * The publisher constructor is package-private, so this static method is how code using plain
   * instances rather than providers builds one.
   */
  public static ScheduledJobCommandPublisher2 newPublisher(JobScheduler delegate,
      TransactionManager transactionManager,
      JobCommandPublisher stateHolder, ScheduledJobRegistry repository) {
    return new ScheduledJobCommandPublisher2(delegate, transactionManager, stateHolder, repository);
  }

  @Override
  public ScheduledJobCommandPublisher2 get() {
    // Every call goes through provide and so yields a new publisher.
    return provide();
  }
}
