// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi.schedules;

import org.threeten.bp.Duration;
import org.threeten.bp.ZoneId;

/**
 * Runs a job every period in a time zone, when enabled.
 */
public record JobTimeSchedule(Duration period, ZoneId zone, boolean enabled) {

    public JobTimeSchedule(Duration period, ZoneId zone) {
        this(period, zone, false);
    }

    public JobTimeSchedule enabled(boolean enabled) {
        return new JobTimeSchedule(period, zone, enabled);
    }
}
