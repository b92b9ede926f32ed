/*
 * Supplies DemoAdsLogic to the dependency graph. It hands a RallaTroConfigurationRepository to
 * AppComponent.INSTANCE.provideDemoAdsIdleLogic. Wiring code calls create() with a provider, get()
 * resolves that provider, and provideAdCache makes the actual call.
 */
package com.pelsarix.rallatro;

import app.data.repository.RallaTroConfigurationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.DemoAdsLogic;

import javax.inject.Provider;

/**
 * Builds DemoAdsLogic from a RallaTroConfigurationRepository. Each get() asks the provider again
 * and keeps no result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdCacheFactory implements Factory<DemoAdsLogic> {
  private final Provider<RallaTroConfigurationRepository> contextProvider;

  public AdCacheFactory(Provider<RallaTroConfigurationRepository> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DemoAdsLogic get() {
    return provideAdCache(contextProvider.get());
  }

  public static AdCacheFactory create(Provider<RallaTroConfigurationRepository> contextProvider) {
    return new AdCacheFactory(contextProvider);
  }

  public static DemoAdsLogic provideAdCache(RallaTroConfigurationRepository context) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideDemoAdsIdleLogic(context));
  }
}
