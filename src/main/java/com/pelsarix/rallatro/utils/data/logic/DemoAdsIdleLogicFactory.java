/*
 * Builds DemoAdsIdleLogic objects for Dagger from a single configuration repository provider.
 * get() asks it for an instance, and newInstance() passes that instance to the DemoAdsIdleLogic
 * constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.RallaTroConfigurationRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DemoAdsIdleLogicFactory implements Factory<DemoAdsIdleLogic> {
  private final Provider<RallaTroConfigurationRepository> configurationRepositoryProvider;

  public DemoAdsIdleLogicFactory(
      Provider<RallaTroConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public DemoAdsIdleLogic get() {
    // A new DemoAdsIdleLogic is built on every call. Whether the repository inside it is shared
    // depends on the binding behind the provider.
    return newInstance(configurationRepositoryProvider.get());
  }

  public static DemoAdsIdleLogicFactory create(
      Provider<RallaTroConfigurationRepository> configurationRepositoryProvider) {
    return new DemoAdsIdleLogicFactory(configurationRepositoryProvider);
  }

  public static DemoAdsIdleLogic newInstance(
      RallaTroConfigurationRepository configurationRepository) {
    return new DemoAdsIdleLogic(configurationRepository);
  }
}
