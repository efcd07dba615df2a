/*
 * Dagger bindings that map scheduled-job runtime interfaces to their implementations, each marked
 * RuntimeComponent. Job-finished callbacks go to BslJobHandler, command publishing goes to
 * ScheduledJobCommandPublisher, the job registry is ScheduledJobRepository, and the hang-jobs
 * handler joins the set of BackgroundJob instances.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.component;

import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJob;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.scheduledjob.common.JobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobCallback;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobRegistry;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.BslJobHandler;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.HangJobsPublisherHandler;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobCommandPublisher2;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobRepository;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

@Module
public interface ScheduledJobBindings {

    @Binds
    @RuntimeComponent
    ScheduledJobCallback bindJobHandler(
            BslJobHandler jobHandler
    );

    /**
     * ScheduleJobCommandPublisher and JobCommandPublisher are separate interfaces bound to
     * separate classes. HangJobsPublisherHandler receives the JobCommandPublisher one.
     */
    @Binds
    @RuntimeComponent
    ScheduleJobCommandPublisher bindJobEngine(
            ScheduledJobCommandPublisher2 engine
    );

    @Binds
    @RuntimeComponent
    JobCommandPublisher bindJobCommandPublisher(
            ScheduledJobCommandPublisher publisher
    );

    @Binds
    @RuntimeComponent
    ScheduledJobRegistry bindJobQueue(
            ScheduledJobRepository jobQueue
    );

    /**
     * IntoSet adds the handler to the BackgroundJob set rather than making it the only
     * BackgroundJob binding.
     */
    @Binds
    @RuntimeComponent
    @IntoSet
    BackgroundJob bindHangJobsPublisher(
            HangJobsPublisherHandler publisherHandler
    );
}
