/*
 * Supplies ReferralViewModel instances from four providers: an InternetAvailabilityChecker kept
 * under the name genericRepository, the RallaTroConfigurationRepository, a ReferralRepository and
 * a CountryCodeRepository. The constructor and create only keep the providers. On every call, get
 * resolves each of them in field order and forwards the four results through newInstance to the
 * view-model constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.CountryCodeRepository;
import app.data.repository.InternetAvailabilityChecker;
import app.data.repository.ReferralRepository;
import app.data.repository.RallaTroConfigurationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderQuartetDViewModelFactory implements Factory<ReferralViewModel> {
  /**
   * The name genericRepository is reused unchanged as the parameter name in the constructor,
   * create and newInstance, although its type is InternetAvailabilityChecker.
   */
  private final Provider<InternetAvailabilityChecker> genericRepository;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  private final Provider<ReferralRepository> referralRepository;

  private final Provider<CountryCodeRepository> countryCodeRepository;

  public ProviderQuartetDViewModelFactory(Provider<InternetAvailabilityChecker> genericRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ReferralRepository> referralRepository,
      Provider<CountryCodeRepository> countryCodeRepository) {
    this.genericRepository = genericRepository;
    this.configurationRallaTroRepository = configurationRallaTroRepository;
    this.referralRepository = referralRepository;
    this.countryCodeRepository = countryCodeRepository;
  }

  /**
   * Nothing is cached here, so two get calls produce two view models; a provider that throws
   * aborts the call before the later ones are resolved.
   */
  @Override
  public ReferralViewModel get() {
    return newInstance(genericRepository.get(), configurationRallaTroRepository.get(), referralRepository.get(), countryCodeRepository.get());
  }

  public static ProviderQuartetDViewModelFactory create(
      Provider<InternetAvailabilityChecker> genericRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<ReferralRepository> referralRepository,
      Provider<CountryCodeRepository> countryCodeRepository) {
    return new ProviderQuartetDViewModelFactory(genericRepository, configurationRallaTroRepository, referralRepository, countryCodeRepository);
  }

  /**
   * Argument order is checker, configuration, referral, country code, the same order as the
   * ReferralViewModel constructor call below.
   */
  public static ReferralViewModel newInstance(InternetAvailabilityChecker genericRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      ReferralRepository referralRepository, CountryCodeRepository countryCodeRepository) {
    return new ReferralViewModel(genericRepository, configurationRallaTroRepository, referralRepository, countryCodeRepository);
  }
}
