/*
 * Dagger factory that builds a ScheduledJobRepository from a provider of ITreeSqlExecutor, asking
 * that provider for an executor and constructing a new repository through newRepository on each
 * get call.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5.treesql.execution.ITreeSqlExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduledJobRepositoryFactory implements Factory<ScheduledJobRepository> {
  private final Provider<ITreeSqlExecutor> executorProvider;

  public ScheduledJobRepositoryFactory(Provider<ITreeSqlExecutor> executorProvider) {
    this.executorProvider = executorProvider;
  }

  public ScheduledJobRepository provide() {
    // The executor is fetched at call time, not when the factory is built.
    return newRepository(executorProvider.get());
  }

  public static ScheduledJobRepositoryFactory create(Provider<ITreeSqlExecutor> executorProvider) {
    return new ScheduledJobRepositoryFactory(executorProvider);
  }

  public static ScheduledJobRepository newRepository(ITreeSqlExecutor executor) {
    return new ScheduledJobRepository(executor);
  }

  @Override
  public ScheduledJobRepository get() {
    return provide();
  }
}
