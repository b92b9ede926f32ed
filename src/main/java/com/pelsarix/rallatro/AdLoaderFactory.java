/*
 * Supplies rallatro.api.UserActionEventsRepository by resolving four providers and passing their
 * values to AppComponent.INSTANCE.provideUserActionEventsLogic. The graph wires the factory
 * through create(). get() resolves all four providers on each call. The static provide method does
 * the only real work, so it can also be called directly with instances that are already built.
 */
package com.pelsarix.rallatro;

import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.TaskTracker;
import rallatro.api.UserActionEventsRepository;

import javax.inject.Provider;

/**
 * Produces rallatro.api.UserActionEventsRepository but consumes app.data.repository.UserActionEventsRepository. They
 * share a simple name but are different types, which is why the second is written fully qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdLoaderFactory implements Factory<UserActionEventsRepository> {
  private final Provider<RallaTroConfigurationRepository> contextProvider;

  /**
   * Holds the app.data.repository type, not the rallatro.api type this factory produces, so the
   * field name does not describe its content.
   */
  private final Provider<app.data.repository.UserActionEventsRepository> clockProvider;

  private final Provider<UserRepository> preferencesProvider;

  private final Provider<TaskTracker> sessionProvider;

  public AdLoaderFactory(Provider<RallaTroConfigurationRepository> contextProvider,
      Provider<app.data.repository.UserActionEventsRepository> clockProvider,
      Provider<UserRepository> preferencesProvider, Provider<TaskTracker> sessionProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public UserActionEventsRepository get() {
    // Providers are resolved left to right in the order context, clock, preferences, session. If
    // one of them throws, the later ones are never asked and nothing is built.
    return provideUserActionEventsRepository(contextProvider.get(), clockProvider.get(), preferencesProvider.get(), sessionProvider.get());
  }

  public static AdLoaderFactory create(Provider<RallaTroConfigurationRepository> contextProvider,
      Provider<app.data.repository.UserActionEventsRepository> clockProvider,
      Provider<UserRepository> preferencesProvider, Provider<TaskTracker> sessionProvider) {
    return new AdLoaderFactory(contextProvider, clockProvider, preferencesProvider, sessionProvider);
  }

  public static UserActionEventsRepository provideUserActionEventsRepository(
      RallaTroConfigurationRepository context, app.data.repository.UserActionEventsRepository clock,
      UserRepository preferences, TaskTracker session) {
    // A null from the module becomes a NullPointerException here instead of being handed to the
    // graph.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideUserActionEventsLogic(context, clock, preferences, session));
  }
}
