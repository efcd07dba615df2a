/*
 * Immutable description of a background job: a handler name, optional error and success handler
 * names, call parameters and a timeout. Instances come only from the nested builder, which builder
 * or builderWithParams create. The builder takes the handler and parameters up front and lets the
 * optional handlers and the timeout be set in any order. build then passes the builder's current
 * fields to the private constructor.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.annotations.Nullable;

import java.util.Arrays;

public final class BackgroundJobDescriptor {

    private final String handler;

    @Nullable
    private final String onErrorHandler;

    @Nullable
    private final String onSuccessHandler;

    /**
     * Marked Nullable, but builder always supplies an empty array, and builderWithParams passes
     * the caller's array through unchanged.
     */
    @Nullable
    private final Object[] params;

    /**
     * Stays 0 when the builder's timeout method is never called.
     */
    private final int timeout;

    private BackgroundJobDescriptor(
            String handler, @Nullable String onErrorHandler, @Nullable String onSuccessHandler, @Nullable Object[] params,
            int timeout)
    {
        this.handler = handler;
        this.onErrorHandler = onErrorHandler;
        this.onSuccessHandler = onSuccessHandler;
        this.params = params;
        this.timeout = timeout;
    }

    public static BackgroundJobDescriptorBuilder builderWithParams(String handler, Object[] params) {
        return new BackgroundJobDescriptorBuilder(handler, params);
    }

    public static BackgroundJobDescriptorBuilder builder(String handler) {
        // Supplies a zero-length array, so getParams on such a descriptor returns an empty array
        // rather than null.
        return new BackgroundJobDescriptorBuilder(handler, new Object[0]);
    }

    public String getHandler() {
        return handler;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Returns the same array the builder received, not a copy.
     */
    public Object[] getParams() {
        return params;
    }

    @Nullable
    public String getOnErrorHandler() {
        return onErrorHandler;
    }

    @Nullable
    public String getOnSuccessHandler() {
        return onSuccessHandler;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the parameters, or null when params is null; an unset handler
        // prints as 'null' inside the quotes.
        return "BackgroundJobDescriptor{" +
                "handler='" + handler + '\'' +
                ", onErrorHandler='" + onErrorHandler + '\'' +
                ", onSuccessHandler='" + onSuccessHandler + '\'' +
                ", params=" + Arrays.toString(params) +
                ", timeout=" + timeout +
                '}';
    }

    public static final class BackgroundJobDescriptorBuilder {
        private final String handler;
        private final Object[] params;

        private String onErrorHandler;
        private String onSuccessHandler;
        private int timeout = 0;

        BackgroundJobDescriptorBuilder(String handler, Object[] params) {
            this.handler = handler;
            this.params = params;
        }

        /**
         * Each setter returns the builder for chaining, and calling one twice keeps the last
         * value; an unset handler stays null in the built descriptor.
         */
        public BackgroundJobDescriptorBuilder onErrorHandler(String onErrorHandler) {
            this.onErrorHandler = onErrorHandler;

            return this;
        }

        public BackgroundJobDescriptorBuilder onSuccessHandler(String onSuccessHandler) {
            this.onSuccessHandler = onSuccessHandler;

            return this;
        }

        public BackgroundJobDescriptorBuilder timeout(int timeout) {
            this.timeout = timeout;

            return this;
        }

        /**
         * Each call makes a new descriptor from the builder's current state, so several
         * descriptors built from one builder share the same params array.
         */
        public BackgroundJobDescriptor build() {
            return new BackgroundJobDescriptor(handler, onErrorHandler, onSuccessHandler, params, timeout);
        }
    }
}
