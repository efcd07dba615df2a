// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.espi.
package com.e1c.g5rt.appengine.core.scheduledjob.espi.repeats;

public enum JobRepeatDefaults {
    DEFAULT
}
