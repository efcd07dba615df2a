/*
 * Dagger factory for the JobDescriptor that JobPublisherModule contributes. Each get pulls a
 * HangJobsSchedule from its provider and passes it through the module's static method, which
 * returns that schedule unchanged as the descriptor.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.component;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobDescriptor;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.HangJobsSchedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class JobPublisherFactory implements Factory<JobDescriptor> {
  /**
   * Read inside get rather than in the constructor, so every get asks the provider again; whether
   * that yields one shared schedule depends on what the provider returns.
   */
  private final Provider<HangJobsSchedule> jobScheduleProvider;

  public JobPublisherFactory(Provider<HangJobsSchedule> jobScheduleProvider) {
    this.jobScheduleProvider = jobScheduleProvider;
  }

  @Override
  public JobDescriptor get() {
    return proxyJobPublisher(jobScheduleProvider.get());
  }

  public static JobPublisherFactory create(Provider<HangJobsSchedule> jobScheduleProvider) {
    return new JobPublisherFactory(jobScheduleProvider);
  }

  public static JobDescriptor proxyJobPublisher(HangJobsSchedule jobSchedule) {
    // A null descriptor from the module is rejected with an exception rather than handed out.
    return Preconditions.checkNotNullFromProvides(JobPublisherModule.provideJobPublisher(jobSchedule));
  }
}
