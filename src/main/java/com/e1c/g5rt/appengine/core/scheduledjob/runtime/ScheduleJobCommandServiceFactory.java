/*
 * Dagger factory for ScheduleJobCommandService. create wraps a provider of the publisher, and each
 * get call asks that provider for a publisher and builds a new service through newInstance.
 * newInstance can also be called directly when a publisher is already at hand.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduleJobCommandServiceFactory implements Factory<ScheduleJobCommandService> {
  private final Provider<ScheduleJobCommandPublisher> publisherProvider;

  public ScheduleJobCommandServiceFactory(Provider<ScheduleJobCommandPublisher> publisherProvider) {
    this.publisherProvider = publisherProvider;
  }

  @Override
  public ScheduleJobCommandService get() {
    return newInstance(publisherProvider.get());
  }

  public static ScheduleJobCommandServiceFactory create(
      Provider<ScheduleJobCommandPublisher> publisherProvider) {
    return new ScheduleJobCommandServiceFactory(publisherProvider);
  }

  public static ScheduleJobCommandService newInstance(ScheduleJobCommandPublisher publisher) {
    return new ScheduleJobCommandService(publisher);
  }
}
