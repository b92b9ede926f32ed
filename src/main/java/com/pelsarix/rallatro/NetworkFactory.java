/*
 * Supplies EventsHistoryRepository, the input that ConsentFactory needs, from the no-argument
 * AppComponent.INSTANCE.provideEventsHistoryRepository. Because there are no inputs, create()
 * hands out one shared factory.
 */
package com.pelsarix.rallatro;

import app.data.repository.EventsHistoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkFactory implements Factory<EventsHistoryRepository> {
  @Override
  public EventsHistoryRepository get() {
    return provideNetwork();
  }

  public static NetworkFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static EventsHistoryRepository provideNetwork() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideEventsHistoryRepository());
  }

  /**
   * The JVM builds INSTANCE once, when create() first touches the holder.
   */
  private static final class SingletonHolder {
    private static final NetworkFactory INSTANCE = new NetworkFactory();
  }
}
