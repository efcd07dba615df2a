/*
 * Dagger factory that builds a new HangJobsPublisherHandler around the JobCommandPublisher taken
 * from its provider on each get call.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.scheduledjob.common.JobCommandPublisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HangJobsPublisherFactory implements Factory<HangJobsPublisherHandler> {
  private final Provider<JobCommandPublisher> jobCommandPublisherProvider;

  public HangJobsPublisherFactory(Provider<JobCommandPublisher> jobCommandPublisherProvider) {
    this.jobCommandPublisherProvider = jobCommandPublisherProvider;
  }

  @Override
  public HangJobsPublisherHandler get() {
    // Each get yields a distinct handler. Because HangJobsPublisherHandler compares by identity,
    // handlers from two calls are not equal even though their hash codes match.
    return provideHangJobsPublisher(jobCommandPublisherProvider.get());
  }

  public static HangJobsPublisherFactory create(
      Provider<JobCommandPublisher> jobCommandPublisherProvider) {
    return new HangJobsPublisherFactory(jobCommandPublisherProvider);
  }

  public static HangJobsPublisherHandler provideHangJobsPublisher(
      JobCommandPublisher jobCommandPublisher) {
    return new HangJobsPublisherHandler(jobCommandPublisher);
  }
}
