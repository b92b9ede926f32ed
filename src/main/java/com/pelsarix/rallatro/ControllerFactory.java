package com.pelsarix.rallatro;

import rallatro.api.RegistrationEventsRepository;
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
 * Turns the app.data.repository.RegistrationEventsRepository from modelProvider into an
 * rallatro.api.RegistrationEventsRepository, alongside settings, TaskTracker and UserRepository. The shared
 * simple name is why the data type is fully qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ControllerFactory implements Factory<RegistrationEventsRepository> {
  private final Provider<RallaTroConfigurationRepository> settingsProvider;

  private final Provider<app.data.repository.RegistrationEventsRepository> modelProvider;

  private final Provider<TaskTracker> configProvider;

  private final Provider<UserRepository> environmentProvider;

  public ControllerFactory(Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<app.data.repository.RegistrationEventsRepository> modelProvider,
      Provider<TaskTracker> configProvider, Provider<UserRepository> environmentProvider) {
    this.settingsProvider = settingsProvider;
    this.modelProvider = modelProvider;
    this.configProvider = configProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public RegistrationEventsRepository get() {
    // Providers are read in parameter order on each call. If a provider throws, the call stops
    // before AppComponent.INSTANCE is read.
    return provideInstance(settingsProvider.get(), modelProvider.get(), configProvider.get(), environmentProvider.get());
  }

  public static ControllerFactory create(
      Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<app.data.repository.RegistrationEventsRepository> modelProvider,
      Provider<TaskTracker> configProvider, Provider<UserRepository> environmentProvider) {
    return new ControllerFactory(settingsProvider, modelProvider, configProvider, environmentProvider);
  }

  /**
   * Static so the repository can be built from dependencies already in hand. Throws
   * NullPointerException if AppComponent.INSTANCE or its result is null.
   */
  public static RegistrationEventsRepository provideInstance(
      RallaTroConfigurationRepository settings, app.data.repository.RegistrationEventsRepository model,
      TaskTracker config, UserRepository environment) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideTransactionEventsSender(settings, model, config, environment));
  }
}
