// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.repeats.JobRepeatDefaults;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.repeats.JobRepeatPolicy;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.schedules.JobTimeSchedule;

import java.util.List;

/**
 * The definition of a scheduled job.
 */
public record JobInfo(
        JobId id,
        List<JobTimeSchedule> schedules,
        boolean exclusive,
        boolean persistent,
        boolean predefined,
        String description,
        JobRepeatPolicy repeatPolicy,
        JobRepeatDefaults repeatDefaults,
        JobFlags flags
) {
}
