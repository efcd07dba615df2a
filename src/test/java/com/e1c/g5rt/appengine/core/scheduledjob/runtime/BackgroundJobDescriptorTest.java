/*
 * Checks the text BackgroundJobDescriptor's builder gives in toString, once with params, both
 * handlers and a timeout set, and once with only the handler name.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BackgroundJobDescriptorTest {

    @Test
    void buildsDescriptorWithAndWithoutParams() {
        BackgroundJobDescriptor descriptor = BackgroundJobDescriptor.builderWithParams("Jobs.Run", new Object[] {1, "a"})
                .onErrorHandler("Jobs.OnError")
                .onSuccessHandler("Jobs.OnSuccess")
                .timeout(30)
                .build();

        assertEquals("BackgroundJobDescriptor{handler='Jobs.Run', onErrorHandler='Jobs.OnError', "
                + "onSuccessHandler='Jobs.OnSuccess', params=[1, a], timeout=30}", descriptor.toString());
        // Without params or handlers, the descriptor is expected to print each unset handler as
        // the text null, the params as an empty list and the timeout as 0.
        assertEquals("BackgroundJobDescriptor{handler='Jobs.Run', onErrorHandler='null', "
                + "onSuccessHandler='null', params=[], timeout=0}", BackgroundJobDescriptor.builder("Jobs.Run").build().toString());
    }
}
