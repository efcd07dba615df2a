/*
 * Dagger module that adds HangJobsSchedule to the multibound set of JobDescriptor instances, so
 * the hang-jobs schedule is registered next to any other descriptors contributed to that set.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.component;

import com.e1c.g5rt.appengine.core.commons.di.SingletonScope;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobDescriptor;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.HangJobsSchedule;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

@Module
public final class JobPublisherModule {

    @Provides
    @SingletonScope
    @IntoSet
    public static JobDescriptor provideJobPublisher(
            HangJobsSchedule jobSchedule
    ) {
        // No wrapping takes place: the schedule object itself is the descriptor.
        return jobSchedule;
    }
}
