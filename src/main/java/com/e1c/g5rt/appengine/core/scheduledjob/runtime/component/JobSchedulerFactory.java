/*
 * Supplies JobScheduler to Dagger by passing each get call on to
 * ScheduledJobServiceModule.provideJobScheduler, which fetches it from the service provider
 * supplier.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.component;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class JobSchedulerFactory implements Factory<JobScheduler> {
  private final ScheduledJobServiceModule module;

  public JobSchedulerFactory(ScheduledJobServiceModule module) {
    this.module = module;
  }

  @Override
  public JobScheduler get() {
    return proxyJobScheduler(module);
  }

  public static JobSchedulerFactory create(ScheduledJobServiceModule module) {
    return new JobSchedulerFactory(module);
  }

  public static JobScheduler proxyJobScheduler(ScheduledJobServiceModule instance) {
    // A null JobScheduler from the module throws here, so injection fails early instead of handing
    // out null.
    return Preconditions.checkNotNullFromProvides(instance.provideJobScheduler());
  }
}
