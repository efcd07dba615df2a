// Stand-in for the platform module com.e1c.g5rt.appengine.core.commons.
package com.e1c.g5rt.appengine.core.commons;

import org.threeten.bp.Clock;

public final class ServerContext {

    private final Clock clock;

    public ServerContext(Clock clock) {
        this.clock = clock;
    }

    public Clock getClock() {
        return clock;
    }
}
