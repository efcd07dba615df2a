// The example host: plays the application server (module application.runtime.server) that loads this module.
// It builds the module through the module's own factories, one instance of each scoped binding, over the
// stand-ins beside it, and its main sets the module going as the server would.
package com.e1c.g5rt.appengine.server;

import com.e1c.g5rt.appengine.core.backgroundjob.BackgroundJobSerializer;
import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJob;
import com.e1c.g5rt.appengine.core.commons.ServerContext;
import com.e1c.g5rt.appengine.core.lock.runtime.LockManager;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCallArgs;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobDescriptor;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobEvents;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobInfo;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduleCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobScheduler;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.ScheduledJobResultStatusDto;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandPublishStrategy;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandService;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduleJobCommandServiceFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobCallback;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobConverter;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobConverterFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.component.JobEventsFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.component.JobPublisherFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.component.JobSchedulerFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.component.ScheduledJobServiceModule;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.BslJobHandlerFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.HangJobsPublisherFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.HangJobsSchedule;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.HangJobsScheduleFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobCommandPublisher;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobCommandPublisher2;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobCommandPublisherFactory;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobCommandPublisherFactory2;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobRepository;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal.ScheduledJobRepositoryFactory;
import com.e1c.g5rt.bytes.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;

public final class ExampleHost {

    public final H2Database database = new H2Database();
    public final InMemoryJobService jobService = new InMemoryJobService();
    public final BslHandlers bslHandlers = new BslHandlers();

    public final JobScheduler jobScheduler;
    public final JobEvents jobEvents;
    public final ScheduledJobRepository repository;
    public final ScheduledJobCommandPublisher commandPublisher;
    public final ScheduleJobCommandService service;
    public final BackgroundJob hangJobsPublisher;
    public final JobDescriptor systemJob;
    public final ScheduledJobCallback callback;

    public ExampleHost(Clock clock) {
        ServerContext context = new ServerContext(clock);
        LockManager lockManager = new LockManager();
        BackgroundJobSerializer serializer = new BackgroundJobSerializer();

        ScheduledJobServiceModule serviceModule = new ScheduledJobServiceModule(() -> jobService);
        jobScheduler = JobSchedulerFactory.create(serviceModule).get();
        jobEvents = JobEventsFactory.create(serviceModule).get();
        repository = ScheduledJobRepositoryFactory.create(() -> database).get();
        commandPublisher = ScheduledJobCommandPublisherFactory
                .create(() -> jobScheduler, () -> repository, () -> lockManager).get();
        ScheduledJobCommandPublisher2 publisher = ScheduledJobCommandPublisherFactory2
                .create(() -> jobScheduler, () -> database, () -> commandPublisher, () -> repository).get();
        service = ScheduleJobCommandServiceFactory.create(() -> publisher).get();
        hangJobsPublisher = HangJobsPublisherFactory.create(() -> commandPublisher).get();
        HangJobsSchedule schedule = HangJobsScheduleFactory.create(() -> context).get();
        systemJob = JobPublisherFactory.create(() -> schedule).get();
        ScheduledJobConverter converter = ScheduledJobConverterFactory.create(() -> serializer).get();
        callback = BslJobHandlerFactory.create(() -> bslHandlers, () -> converter).get();
    }

    public static void main(String[] args) {
        Clock clock = Clock.systemDefaultZone();
        ExampleHost host = new ExampleHost(clock);

        JobInfo job = host.systemJob.describe();
        host.service.publishJob(new JobUpdateCommand(job), ScheduleJobCommandPublishStrategy.WITHOUT_TRANSACTION);
        System.out.println("Registered the system job: " + host.service.getCommandsByName());

        host.database.begin();
        host.service.publish(new JobScheduleCommand(job.id()), ScheduleJobCommandPublishStrategy.AUTO);
        host.database.commit();
        System.out.println("Stored by the transaction: " + host.repository.getCacheByClass());

        host.hangJobsPublisher.invoke(new Object[0]);
        System.out.println("After " + host.hangJobsPublisher.getTerm() + ": scheduler holds "
                + host.service.getCommandsByName() + ", table holds " + host.repository.getCacheByClass());

        String handler = "ScheduledJobs.OnHangJobsPublished";
        host.bslHandlers.register(handler, arguments -> System.out.println("The BSL handler received: " + arguments[0]));
        Instant finished = Instant.now(clock);
        host.callback.onJobFinished(handler, new JobCallArgs(
                UUID.randomUUID(), job.id().value(), finished.minusSeconds(1), finished,
                ByteString.wrap("{\"published\": 1}".getBytes(StandardCharsets.UTF_8)),
                ScheduledJobResultStatusDto.SUCCEEDED, null));
    }
}
