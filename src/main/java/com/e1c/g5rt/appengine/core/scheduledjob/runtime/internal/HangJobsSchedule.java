/*
 * Describes a system job as a fixed JobInfo: a two-minute time schedule in the server clock's
 * zone, a localized description, a repeat policy and the SYSTEM flag. JOB_NAME is the same string
 * that HangJobsPublisherHandler uses as its term's first name and hash source.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.commons.ServerContext;
import com.e1c.g5rt.appengine.core.commons.di.SingletonScope;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobDescriptor;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobFlags;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobId;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobInfo;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.repeats.JobRepeatDefaults;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.repeats.JobRepeatPolicy;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.schedules.JobTimeSchedule;

import java.math.BigDecimal;

import java8.util.Lists;

import javax.inject.Inject;

import org.threeten.bp.Duration;

@SingletonScope
public final class HangJobsSchedule implements JobDescriptor {

    public static final String JOB_NAME = "HangJobsPublisher";
    public static final JobId JOB_ID = new JobId(JOB_NAME);

    private final ServerContext context;

    @Inject
    public HangJobsSchedule(ServerContext context) {
        this.context = context;
    }

    @Override
    public JobInfo describe() {
        // A new JobInfo is built on every describe call, and the clock zone is read from the
        // context at that moment, so a changed zone shows up the next time the job is described.
        return new JobInfo(
                JOB_ID,
                Lists.of(new JobTimeSchedule(Duration.ofMinutes(2), context.getClock().getZone()).enabled(true)),
                false,
                false,
                false,
                IMessageList.Messages.hang_jobs_publisher_description(),
                new JobRepeatPolicy(10, Duration.ofMillis(100), BigDecimal.ONE, null),
                JobRepeatDefaults.DEFAULT,
                JobFlags.SYSTEM
        );
    }

}
