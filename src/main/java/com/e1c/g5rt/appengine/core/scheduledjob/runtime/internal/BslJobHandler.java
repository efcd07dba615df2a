/*
 * Delivers a finished scheduled job's arguments to a BSL handler. The handler name is resolved
 * through IBslHandlerEncoder, the JobCallArgs are converted by ScheduledJobConverter, and the
 * converted value is passed as the handler's single call argument.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.appengine.core.scheduledjob.espi.JobCallArgs;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobCallback;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobConverter;

import javax.inject.Inject;

@RuntimeComponent
public final class BslJobHandler implements ScheduledJobCallback {

    private final IBslHandlerEncoder handlerEncoder;
    private final ScheduledJobConverter converter;

    @Inject
    public BslJobHandler(
            IBslHandlerEncoder handlerEncoder,
            ScheduledJobConverter converter
    ) {
        this.handlerEncoder = handlerEncoder;
        this.converter = converter;
    }

    @Override
    public void onJobFinished(
            String handlerName,
            JobCallArgs args
    ) {
        try {

            // Java evaluates resolve before the argument array, so an unresolvable name skips
            // conversion entirely. Only HandlerResolveException is caught; exceptions from
            // conversion or from the handler call itself propagate to the caller.
            handlerEncoder.resolve(handlerName).call(new Object[] {converter.convert(args)});

        } catch (IBslHandlerEncoder.HandlerResolveException e) {
            // нам пофиг
        }
    }
}
