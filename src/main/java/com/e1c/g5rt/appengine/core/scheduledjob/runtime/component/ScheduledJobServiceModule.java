/*
 * Dagger module that exposes JobEvents and JobScheduler from a JobServiceProvider obtained through
 * a supplier given at construction. The supplier is called inside each provide method, not in the
 * constructor, so the provider is looked up only when one of these bindings is first requested.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.component;

import com.e1c.g5rt.appengine.core.commons.di.ServiceScope;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobEvents;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobServiceProvider;

import dagger.Module;
import dagger.Provides;

import java8.util.function.Supplier;

@Module
public final class ScheduledJobServiceModule {

    private final Supplier<JobServiceProvider> serviceSupplier;

    public ScheduledJobServiceModule(Supplier<JobServiceProvider> serviceSupplier) {
        this.serviceSupplier = serviceSupplier;
    }

    @Provides
    @ServiceScope
    JobEvents provideJobEvents() {
        return this.serviceSupplier.get().getJobEvents();
    }

    @Provides
    @ServiceScope
    JobScheduler provideJobScheduler() {
        return this.serviceSupplier.get().getJobScheduler();
    }

}
