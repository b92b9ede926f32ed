/*
 * Builds UserRegistrationViewModel objects from twelve injected providers covering user, ad,
 * configuration, event, city, interest, connectivity and referral dependencies. The constructor
 * and the static create method only store the twelve Provider references, so nothing is resolved
 * while the factory is being built. Each get call asks every provider for a value, in field order,
 * and hands the results to newInstance, which calls the view-model constructor. The fields hold
 * providers rather than instances, so whether two get calls share a repository object depends on
 * how each provider is bound, not on this class.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.AdViewTriggerRepository;
import rallatro.api.AdsManager;
import rallatro.api.ConfigurationLoader;
import rallatro.api.UserActionEventsRepository;
import rallatro.api.UserApi;
import app.data.repository.AdGroupRepository;
import app.data.repository.CitiesRepository;
import app.data.repository.InterestsRepository;
import app.data.repository.InternetAvailabilityChecker;
import app.data.repository.ReferralRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, so this factory declares neither a
 * scope nor any qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderDozenViewModelFactory implements Factory<UserRegistrationViewModel> {
  private final Provider<UserRepository> userRepository;

  private final Provider<UserApi> userLogic;

  private final Provider<AdsManager> adsLogic;

  private final Provider<ConfigurationLoader> configurationRallaTroLogic;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  private final Provider<AdGroupRepository> demoAdsRepository;

  private final Provider<UserActionEventsRepository> userActionEventsLogic;

  private final Provider<AdViewTriggerRepository> adViewTriggerEventsLogic;

  private final Provider<CitiesRepository> citiesRepository;

  private final Provider<InterestsRepository> interestsRepository;

  /**
   * Holds an InternetAvailabilityChecker provider under the name genericRepository, and that name
   * is reused for the matching parameter of create, newInstance and the view-model constructor
   * call.
   */
  private final Provider<InternetAvailabilityChecker> genericRepository;

  private final Provider<ReferralRepository> referralRepository;

  /**
   * Parameters are stored without checks, so a null provider is accepted here and fails with a
   * NullPointerException only at the first get call that dereferences it.
   */
  public ProviderDozenViewModelFactory(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic, Provider<AdsManager> adsLogic,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<AdGroupRepository> demoAdsRepository,
      Provider<UserActionEventsRepository> userActionEventsLogic,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<CitiesRepository> citiesRepository,
      Provider<InterestsRepository> interestsRepository,
      Provider<InternetAvailabilityChecker> genericRepository,
      Provider<ReferralRepository> referralRepository) {
    this.userRepository = userRepository;
    this.userLogic = userLogic;
    this.adsLogic = adsLogic;
    this.configurationRallaTroLogic = configurationRallaTroLogic;
    this.configurationRallaTroRepository = configurationRallaTroRepository;
    this.demoAdsRepository = demoAdsRepository;
    this.userActionEventsLogic = userActionEventsLogic;
    this.adViewTriggerEventsLogic = adViewTriggerEventsLogic;
    this.citiesRepository = citiesRepository;
    this.interestsRepository = interestsRepository;
    this.genericRepository = genericRepository;
    this.referralRepository = referralRepository;
  }

  /**
   * Resolves all twelve providers on every call, so each call yields a new
   * UserRegistrationViewModel; Java evaluates arguments left to right, so if one provider throws,
   * the later providers are never asked and no view model is built. The twelve argument types are
   * all distinct, so a reordering that breaks the match with newInstance fails to compile rather
   * than quietly swapping dependencies.
   */
  @Override
  public UserRegistrationViewModel get() {
    return newInstance(userRepository.get(), userLogic.get(), adsLogic.get(), configurationRallaTroLogic.get(), configurationRallaTroRepository.get(), demoAdsRepository.get(), userActionEventsLogic.get(), adViewTriggerEventsLogic.get(), citiesRepository.get(), interestsRepository.get(), genericRepository.get(), referralRepository.get());
  }

  /**
   * Static alternative to the constructor with the same twelve parameters in the same order; it
   * returns a new factory on every call and keeps nothing between calls.
   */
  public static ProviderDozenViewModelFactory create(Provider<UserRepository> userRepository,
      Provider<UserApi> userLogic, Provider<AdsManager> adsLogic,
      Provider<ConfigurationLoader> configurationRallaTroLogic,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository,
      Provider<AdGroupRepository> demoAdsRepository,
      Provider<UserActionEventsRepository> userActionEventsLogic,
      Provider<AdViewTriggerRepository> adViewTriggerEventsLogic,
      Provider<CitiesRepository> citiesRepository,
      Provider<InterestsRepository> interestsRepository,
      Provider<InternetAvailabilityChecker> genericRepository,
      Provider<ReferralRepository> referralRepository) {
    return new ProviderDozenViewModelFactory(userRepository, userLogic, adsLogic, configurationRallaTroLogic, configurationRallaTroRepository, demoAdsRepository, userActionEventsLogic, adViewTriggerEventsLogic, citiesRepository, interestsRepository, genericRepository, referralRepository);
  }

  /**
   * Builds a view model from already-resolved dependencies, with no providers involved, and get
   * delegates here. Nothing is validated, so any null passed in reaches the
   * UserRegistrationViewModel constructor unchanged.
   */
  public static UserRegistrationViewModel newInstance(UserRepository userRepository,
      UserApi userLogic, AdsManager adsLogic,
      ConfigurationLoader configurationRallaTroLogic,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      AdGroupRepository demoAdsRepository, UserActionEventsRepository userActionEventsLogic,
      AdViewTriggerRepository adViewTriggerEventsLogic, CitiesRepository citiesRepository,
      InterestsRepository interestsRepository, InternetAvailabilityChecker genericRepository,
      ReferralRepository referralRepository) {
    return new UserRegistrationViewModel(userRepository, userLogic, adsLogic, configurationRallaTroLogic, configurationRallaTroRepository, demoAdsRepository, userActionEventsLogic, adViewTriggerEventsLogic, citiesRepository, interestsRepository, genericRepository, referralRepository);
  }
}
