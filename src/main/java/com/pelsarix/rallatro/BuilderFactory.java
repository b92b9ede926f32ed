/*
 * Builds an AdViewTriggerRepository from four dependencies. The constructor and create() only
 * store one provider per dependency. get() draws one value from each provider and passes the
 * values to the static provideInstance. provideInstance forwards them to
 * AppComponent.INSTANCE.provideAdViewTriggerEventsLogic and rejects a null result.
 */
package com.pelsarix.rallatro;

import rallatro.api.AdViewTriggerRepository;
import rallatro.api.TaskTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AdViewTriggerEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * Supplies AdViewTriggerRepository by handing four dependencies to AppComponent.INSTANCE. The
 * factory holds only providers and caches no result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuilderFactory implements Factory<AdViewTriggerRepository> {
  private final Provider<RallaTroConfigurationRepository> settingsProvider;

  private final Provider<AdViewTriggerEventsRepository> executorProvider;

  private final Provider<UserRepository> environmentProvider;

  private final Provider<TaskTracker> configProvider;

  public BuilderFactory(Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<AdViewTriggerEventsRepository> executorProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    // The providers are stored without a null check, so a null provider only fails when get()
    // first calls it.
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
    this.environmentProvider = environmentProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AdViewTriggerRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in the order settings,
    // executor, environment, config. If one throws, the later providers and AppComponent.INSTANCE
    // are not reached. Every call asks all four providers again.
    return provideInstance(settingsProvider.get(), executorProvider.get(), environmentProvider.get(), configProvider.get());
  }

  public static BuilderFactory create(
      Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<AdViewTriggerEventsRepository> executorProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    // Each call makes a new factory, because this one carries its own providers, unlike the
    // field-less factories here that share one holder instance.
    return new BuilderFactory(settingsProvider, executorProvider, environmentProvider, configProvider);
  }

  /**
   * Static so callers that already hold the four dependencies can build the repository without a
   * factory. Throws NullPointerException if AppComponent.INSTANCE is null or the returned
   * repository is null.
   */
  public static AdViewTriggerRepository provideInstance(
      RallaTroConfigurationRepository settings, AdViewTriggerEventsRepository executor,
      UserRepository environment, TaskTracker config) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdViewTriggerEventsLogic(settings, executor, environment, config));
  }
}
