/*
 * Creates ConfigurationLoader values. The constructor and create() store three providers, and
 * get() draws one value from each. provideInstance asks
 * AppComponent.INSTANCE.provideAppConfigLogic for the loader and lets a null result raise
 * NullPointerException.
 */
package com.pelsarix.rallatro;

import rallatro.api.ConfigurationLoader;
import rallatro.api.TaskTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * Builds ConfigurationLoader from RallaTroConfigurationRepository, UserRepository and TaskTracker.
 * Nothing is cached here, so every get() reaches AppComponent.INSTANCE again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParserFactory implements Factory<ConfigurationLoader> {
  private final Provider<RallaTroConfigurationRepository> settingsProvider;

  private final Provider<UserRepository> environmentProvider;

  private final Provider<TaskTracker> configProvider;

  public ParserFactory(Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    this.settingsProvider = settingsProvider;
    this.environmentProvider = environmentProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ConfigurationLoader get() {
    // Providers are asked in the order settings, environment, config. If one throws, the later
    // providers and AppComponent.INSTANCE are not reached.
    return provideInstance(settingsProvider.get(), environmentProvider.get(), configProvider.get());
  }

  public static ParserFactory create(Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    // Returns a new object per call, because each one carries its own providers, unlike the
    // field-less factories that hand out a shared holder instance.
    return new ParserFactory(settingsProvider, environmentProvider, configProvider);
  }

  /**
   * Throws NullPointerException if AppComponent.INSTANCE or its result is null.
   */
  public static ConfigurationLoader provideInstance(RallaTroConfigurationRepository settings,
      UserRepository environment, TaskTracker config) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAppConfigLogic(settings, environment, config));
  }
}
