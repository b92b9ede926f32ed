/*
 * Supplies EligibilityHelper instances from three providers: the RallaTroConfigurationRepository,
 * a ConfigurationLoader and an EligibilityApi. The constructor and create only store the
 * providers. Every get call resolves all three in field order and passes them through newInstance
 * to the EligibilityHelper constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.ConfigurationLoader;
import rallatro.api.EligibilityApi;
import app.data.repository.RallaTroConfigurationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderTripleViewModelFactory implements Factory<EligibilityHelper> {
  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  private final Provider<ConfigurationLoader> configurationRallaTroLogic;

  /**
   * Holds an EligibilityApi provider under the name userEligibilityLogic; it is the third and last
   * argument in every parameter list below.
   */
  private final Provider<EligibilityApi> userEligibilityLogic;

  public ProviderTripleViewModelFactory(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<EligibilityApi> userEligibilityLogic) {
    this.configurationRallaTroRepository = configurationRallaTroRepository;
    this.configurationRallaTroLogic = configurationRallaTroLogic;
    this.userEligibilityLogic = userEligibilityLogic;
  }

  /**
   * No instance is cached here, so each call yields a new EligibilityHelper; a provider that
   * throws stops the call before the later providers are asked.
   */
  @Override
  public EligibilityHelper get() {
    return newInstance(configurationRallaTroRepository.get(), configurationRallaTroLogic.get(), userEligibilityLogic.get());
  }

  public static ProviderTripleViewModelFactory create(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<EligibilityApi> userEligibilityLogic) {
    return new ProviderTripleViewModelFactory(configurationRallaTroRepository, configurationRallaTroLogic, userEligibilityLogic);
  }

  /**
   * Forwards the three resolved dependencies unchanged to the EligibilityHelper constructor.
   */
  public static EligibilityHelper newInstance(
      RallaTroConfigurationRepository configurationRallaTroRepository,
      ConfigurationLoader configurationRallaTroLogic, EligibilityApi userEligibilityLogic) {
    return new EligibilityHelper(configurationRallaTroRepository, configurationRallaTroLogic, userEligibilityLogic);
  }
}
