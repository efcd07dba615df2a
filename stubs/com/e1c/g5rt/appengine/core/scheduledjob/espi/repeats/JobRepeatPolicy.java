// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi.repeats;

import com.e1c.annotations.Nullable;

import java.math.BigDecimal;

import org.threeten.bp.Duration;

/**
 * How a failed job is repeated: how many times, after what delay, growing by what factor, up to what delay.
 */
public record JobRepeatPolicy(int attempts, Duration delay, BigDecimal multiplier, @Nullable Duration maxDelay) {
}
