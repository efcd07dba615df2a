// Stand-in for the platform module com.e1c.g5rt.utils.common.
package com.e1c.g5rt.utils.common;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * Makes UUIDs of version 7: each made later sorts after those made before.
 */
public final class TimeOrderedUuidGenerator {

    private static final SecureRandom random = new SecureRandom();

    // milliseconds shifted left by 12 bits, plus a counter for the UUIDs made within one millisecond
    private static long lastTime;

    private TimeOrderedUuidGenerator() {
    }

    public static synchronized UUID generate() {
        lastTime = Math.max(System.currentTimeMillis() << 12, lastTime + 1);
        long mostSignificant = (lastTime >>> 12) << 16 | 0x7000L | (lastTime & 0xFFFL);
        long leastSignificant = random.nextLong() & 0x3FFFFFFFFFFFFFFFL | 0x8000000000000000L;
        return new UUID(mostSignificant, leastSignificant);
    }
}
