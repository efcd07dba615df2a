/*
 * Background job that, when invoked, forces a publish of queued scheduled-job commands with error
 * checking on, and returns the undefined value.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.backgroundjob.spi.BackgroundJob;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.scheduledjob.common.JobCommandPublisher;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.utils.common.Term;

import javax.inject.Inject;

@RuntimeComponent
public final class HangJobsPublisherHandler implements BackgroundJob {

    private static final Term TERM = Term.term("HangJobsPublisher", "ПубликацияЗависшихЗаданий");

    private final JobCommandPublisher jobCommandPublisher;

    @Inject
    public HangJobsPublisherHandler(
            JobCommandPublisher jobCommandPublisher
    ) {
        this.jobCommandPublisher = jobCommandPublisher;
    }

    @Override
    public Object invoke(Object[] objects) {
        this.jobCommandPublisher.publish(true);
        return UndefinedG5Type.INSTANCE;
    }

    @Override
    public Term getTerm() {
        return TERM;
    }

    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        // Every instance shares one constant hash while equals is identity. This still keeps the
        // equals/hashCode contract, because only the same instance counts as equal.
        return "HangJobsPublisher".hashCode();
    }
}
