/*
 * Supplies UserApi by forwarding an InternetAvailabilityChecker, a UserRepository and a
 * RegistrationEventsRepository to AppComponent.INSTANCE.provideRegistrationLogic. Wiring code
 * calls create() with three providers. get() then resolves them left to right and hands the values
 * to provideUserApi, which can also be used with instances that are already built.
 */
package com.pelsarix.rallatro;

import app.data.repository.InternetAvailabilityChecker;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.RegistrationEventsRepository;
import rallatro.api.UserApi;

import javax.inject.Provider;

/**
 * Builds UserApi from three dependencies. The factory stores only the providers and resolves all
 * three again on every get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdSessionFactory implements Factory<UserApi> {
  private final Provider<InternetAvailabilityChecker> configProvider;

  /**
   * PreferencesFactory supplies this same UserRepository type, reading it from
   * AppComponent.INSTANCE.provideUserRepository.
   */
  private final Provider<UserRepository> preferencesProvider;

  private final Provider<RegistrationEventsRepository> loaderProvider;

  public AdSessionFactory(Provider<InternetAvailabilityChecker> configProvider,
      Provider<UserRepository> preferencesProvider,
      Provider<RegistrationEventsRepository> loaderProvider) {
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.loaderProvider = loaderProvider;
  }

  @Override
  public UserApi get() {
    return provideUserApi(configProvider.get(), preferencesProvider.get(), loaderProvider.get());
  }

  public static AdSessionFactory create(Provider<InternetAvailabilityChecker> configProvider,
      Provider<UserRepository> preferencesProvider,
      Provider<RegistrationEventsRepository> loaderProvider) {
    return new AdSessionFactory(configProvider, preferencesProvider, loaderProvider);
  }

  public static UserApi provideUserApi(InternetAvailabilityChecker config,
      UserRepository preferences, RegistrationEventsRepository loader) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so get() either
    // returns a non-null UserApi or throws.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideRegistrationLogic(config, preferences, loader));
  }
}
