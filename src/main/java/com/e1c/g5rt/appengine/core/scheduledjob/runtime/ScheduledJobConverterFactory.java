/*
 * Dagger factory for ScheduledJobConverter. create wraps a provider of BackgroundJobSerializer.
 * Each get call fetches a serializer from that provider and builds a new converter through
 * newInstance, so every call yields a separate converter. newInstance can also build one directly
 * from a serializer already at hand.
 */
package com.e1c.g5rt.appengine.core.scheduledjob.runtime;

import com.e1c.g5rt.appengine.core.backgroundjob.BackgroundJobSerializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ScheduledJobConverterFactory implements Factory<ScheduledJobConverter> {
  private final Provider<BackgroundJobSerializer> deserializerProvider;

  public ScheduledJobConverterFactory(Provider<BackgroundJobSerializer> deserializerProvider) {
    this.deserializerProvider = deserializerProvider;
  }

  @Override
  public ScheduledJobConverter get() {
    return newInstance(deserializerProvider.get());
  }

  public static ScheduledJobConverterFactory create(
      Provider<BackgroundJobSerializer> deserializerProvider) {
    return new ScheduledJobConverterFactory(deserializerProvider);
  }

  public static ScheduledJobConverter newInstance(BackgroundJobSerializer deserializer) {
    return new ScheduledJobConverter(deserializer);
  }
}
