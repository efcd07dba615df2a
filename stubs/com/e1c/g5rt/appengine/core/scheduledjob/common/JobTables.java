// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.common.
package com.e1c.g5rt.appengine.core.scheduledjob.common;

public enum JobTables {
    COMMANDS("scheduled_job_commands");

    private final String table;

    JobTables(String table) {
        this.table = table;
    }

    public String getTable() {
        return table;
    }
}
