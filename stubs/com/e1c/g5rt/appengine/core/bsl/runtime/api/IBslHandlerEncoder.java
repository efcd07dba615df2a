// Stand-in for the platform module com.e1c.g5rt.appengine.core.bsl.runtime.
package com.e1c.g5rt.appengine.core.bsl.runtime.api;

/**
 * Finds a BSL handler by its name.
 */
public interface IBslHandlerEncoder {

    Handler resolve(String name) throws HandlerResolveException;

    interface Handler {
        void call(Object[] args);
    }

    final class HandlerResolveException extends Exception {
        public HandlerResolveException(String name) {
            super("BSL handler not found: " + name);
        }
    }
}
