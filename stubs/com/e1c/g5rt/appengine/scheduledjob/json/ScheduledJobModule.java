// Stand-in for the platform module com.e1c.g5rt.appengine.core.scheduledjob.json.
package com.e1c.g5rt.appengine.scheduledjob.json;

import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobUpdateCommand;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.module.SimpleModule;

/**
 * Lets the scheduled job commands be written as JSON and read back, while the espi classes know nothing of JSON.
 */
public final class ScheduledJobModule extends SimpleModule {

    public ScheduledJobModule() {
        super("ScheduledJobModule");
        setMixInAnnotation(JobUpdateCommand.class, JobUpdateCommandMixIn.class);
    }

    /**
     * The id of a job change is the id of the job it carries: it is not written apart.
     */
    @JsonIgnoreProperties("id")
    private abstract static class JobUpdateCommandMixIn {
    }
}
