/*
 * Builds EventRecorder objects for Dagger from one EventsHistoryRepository provider. get() takes
 * an instance from it, and newInstance() hands that instance to the EventRecorder constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.EventsHistoryRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class EventRecorderFactory implements Factory<EventRecorder> {
  private final Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider;

  public EventRecorderFactory(Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider) {
    this.eventsHistoryRepositoryProvider = eventsHistoryRepositoryProvider;
  }

  @Override
  public EventRecorder get() {
    // Each call yields a new EventRecorder and asks the provider once. If the provider throws, no
    // recorder is made.
    return newInstance(eventsHistoryRepositoryProvider.get());
  }

  public static EventRecorderFactory create(
      Provider<EventsHistoryRepository> eventsHistoryRepositoryProvider) {
    return new EventRecorderFactory(eventsHistoryRepositoryProvider);
  }

  public static EventRecorder newInstance(EventsHistoryRepository eventsHistoryRepository) {
    return new EventRecorder(eventsHistoryRepository);
  }
}
