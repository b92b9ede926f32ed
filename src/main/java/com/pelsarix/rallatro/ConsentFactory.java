/*
 * Supplies EventLogger by passing an EventsHistoryRepository, resolved again on each get(), to
 * AppComponent.INSTANCE.provideEventRecorder. NetworkFactory supplies that repository type with no
 * inputs.
 */
package com.pelsarix.rallatro;

import app.data.repository.EventsHistoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.EventLogger;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentFactory implements Factory<EventLogger> {
  /**
   * Despite its name, this provider supplies an EventsHistoryRepository.
   */
  private final Provider<EventsHistoryRepository> contextProvider;

  public ConsentFactory(Provider<EventsHistoryRepository> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EventLogger get() {
    return provideEventLogger(contextProvider.get());
  }

  public static ConsentFactory create(Provider<EventsHistoryRepository> contextProvider) {
    return new ConsentFactory(contextProvider);
  }

  public static EventLogger provideEventLogger(EventsHistoryRepository context) {
    // A null from provideEventRecorder is rejected with a NullPointerException instead of reaching
    // the graph.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideEventRecorder(context));
  }
}
