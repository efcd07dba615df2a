/*
 * Dagger factory for BslJobHandler. get pulls an encoder and a converter from their providers and
 * builds a new handler, while newInstance builds one from dependencies that are already resolved.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder;
import com.e1c.g5rt.appengine.core.scheduledjob.runtime.ScheduledJobConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BslJobHandlerFactory implements Factory<BslJobHandler> {
  private final Provider<IBslHandlerEncoder> handlerEncoderProvider;

  private final Provider<ScheduledJobConverter> converterProvider;

  public BslJobHandlerFactory(Provider<IBslHandlerEncoder> handlerEncoderProvider,
      Provider<ScheduledJobConverter> converterProvider) {
    this.handlerEncoderProvider = handlerEncoderProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public BslJobHandler get() {
    // The factory caches nothing, so every call constructs a separate handler. Any reuse of one
    // instance would have to come from whatever holds this factory.
    return newInstance(handlerEncoderProvider.get(), converterProvider.get());
  }

  public static BslJobHandlerFactory create(
      Provider<IBslHandlerEncoder> handlerEncoderProvider,
      Provider<ScheduledJobConverter> converterProvider) {
    return new BslJobHandlerFactory(handlerEncoderProvider, converterProvider);
  }

  public static BslJobHandler newInstance(
      IBslHandlerEncoder handlerEncoder, ScheduledJobConverter converter) {
    return new BslJobHandler(handlerEncoder, converter);
  }
}
