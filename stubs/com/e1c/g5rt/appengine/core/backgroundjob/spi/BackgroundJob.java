// Stand-in for the platform module com.e1c.g5rt.appengine.core.backgroundjob.runtime.
package com.e1c.g5rt.appengine.core.backgroundjob.spi;

import com.e1c.g5rt.utils.common.Term;

/**
 * A background job that the platform runs by its term.
 */
public interface BackgroundJob {

    Object invoke(Object[] args);

    Term getTerm();
}
