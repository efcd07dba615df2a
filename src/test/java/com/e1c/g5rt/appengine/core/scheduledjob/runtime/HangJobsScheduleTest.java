/*
 * Checks the JobInfo that the host's system job describes when the server clock runs in a fixed
 * zone: its single schedule, repeat policy, flags and description.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobFlags;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobInfo;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.repeats.JobRepeatPolicy;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.schedules.JobTimeSchedule;
import com.e1c.g5rt.appengine.server.ExampleHost;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Clock;
import org.threeten.bp.Duration;
import org.threeten.bp.ZoneId;

class HangJobsScheduleTest {

    @Test
    void describesTheSystemJobInTheServerZone() {
        ZoneId zone = ZoneId.of("Europe/Moscow");
        // The zone is taken from the clock passed to the host, so the schedule is expected to
        // carry that same zone.
        JobInfo job = new ExampleHost(Clock.system(zone)).systemJob.describe();

        // One enabled schedule is expected, with a period of two minutes in the clock's zone.
        assertEquals(List.of(new JobTimeSchedule(Duration.ofMinutes(2), zone, true)), job.schedules());
        // The expected policy is 10 attempts, a 100 ms delay, a multiplier of ONE and no maximum
        // delay.
        assertEquals(new JobRepeatPolicy(10, Duration.ofMillis(100), BigDecimal.ONE, null), job.repeatPolicy());
        assertEquals(JobFlags.SYSTEM, job.flags());
        // Only the start of the description is compared.
        assertTrue(job.description().startsWith("Системное запланированное задание"));
    }
}
