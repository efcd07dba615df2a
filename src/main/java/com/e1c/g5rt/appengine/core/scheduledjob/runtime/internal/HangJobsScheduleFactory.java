/*
 * Dagger factory that creates a HangJobsSchedule from the ServerContext its provider supplies on
 * each get call.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.commons.ServerContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HangJobsScheduleFactory implements Factory<HangJobsSchedule> {
  private final Provider<ServerContext> contextProvider;

  public HangJobsScheduleFactory(Provider<ServerContext> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HangJobsSchedule get() {
    // Each get builds a new schedule. The context is taken from the provider now, but the schedule
    // reads the clock zone from it only later, when describe is called.
    return provideSchedule(contextProvider.get());
  }

  public static HangJobsScheduleFactory create(Provider<ServerContext> contextProvider) {
    return new HangJobsScheduleFactory(contextProvider);
  }

  public static HangJobsSchedule provideSchedule(ServerContext context) {
    return new HangJobsSchedule(context);
  }
}
