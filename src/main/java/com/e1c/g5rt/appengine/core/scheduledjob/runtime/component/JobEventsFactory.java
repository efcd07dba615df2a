/*
 * Supplies JobEvents to Dagger by passing each get call on to
 * ScheduledJobServiceModule.provideJobEvents. The static proxy runs the same path for callers that
 * have no factory instance.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.component;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobEvents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class JobEventsFactory implements Factory<JobEvents> {
  private final ScheduledJobServiceModule module;

  public JobEventsFactory(ScheduledJobServiceModule module) {
    this.module = module;
  }

  @Override
  public JobEvents get() {
    return proxyJobEvents(module);
  }

  public static JobEventsFactory create(ScheduledJobServiceModule module) {
    return new JobEventsFactory(module);
  }

  public static JobEvents proxyJobEvents(ScheduledJobServiceModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a missing JobEvents from the
    // service provider fails here instead of being injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideJobEvents());
  }
}
