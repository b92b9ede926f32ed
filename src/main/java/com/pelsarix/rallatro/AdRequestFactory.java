/*
 * Supplies EligibilityApi by passing a UserEligibilityRepository and a UserRepository to
 * AppComponent.INSTANCE.provideUserEligibilityLogic. Both are held as providers and resolved again
 * on every get(), so the factory keeps no instance of its own.
 */
package com.pelsarix.rallatro;

import app.data.repository.UserEligibilityRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.EligibilityApi;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdRequestFactory implements Factory<EligibilityApi> {
  /**
   * DispatcherFactory provides this same type with no inputs, from
   * AppComponent.INSTANCE.provideUserEligibilityRepository.
   */
  private final Provider<UserEligibilityRepository> settingsProvider;

  private final Provider<UserRepository> preferencesProvider;

  public AdRequestFactory(Provider<UserEligibilityRepository> settingsProvider,
      Provider<UserRepository> preferencesProvider) {
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EligibilityApi get() {
    // The settings provider is resolved before the preferences provider.
    return provideEligibilityApi(settingsProvider.get(), preferencesProvider.get());
  }

  public static AdRequestFactory create(Provider<UserEligibilityRepository> settingsProvider,
      Provider<UserRepository> preferencesProvider) {
    return new AdRequestFactory(settingsProvider, preferencesProvider);
  }

  public static EligibilityApi provideEligibilityApi(UserEligibilityRepository settings,
      UserRepository preferences) {
    // A null from the module becomes a NullPointerException, never a null EligibilityApi.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideUserEligibilityLogic(settings, preferences));
  }
}
