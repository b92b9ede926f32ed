/*
 * Supplies AdsViewModel2 instances from four providers: an AdSelector, an AdsManager, an
 * AdsRepository and an InternetAvailabilityChecker stored as genericRepository. Each get call
 * resolves all four in that order and passes them through newInstance to the AdsViewModel2
 * constructor, so every call yields a new view model.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.AdSelector;
import rallatro.api.AdsManager;
import app.data.repository.AdsRepository;
import app.data.repository.InternetAvailabilityChecker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderQuartetViewModelFactory implements Factory<AdsViewModel2> {
  private final Provider<AdSelector> adsDisplayLogic;

  private final Provider<AdsManager> adsLogic;

  private final Provider<AdsRepository> adsRepository;

  private final Provider<InternetAvailabilityChecker> genericRepository;

  public ProviderQuartetViewModelFactory(Provider<AdSelector> adsDisplayLogic,
      Provider<AdsManager> adsLogic, Provider<AdsRepository> adsRepository,
      Provider<InternetAvailabilityChecker> genericRepository) {
    this.adsDisplayLogic = adsDisplayLogic;
    this.adsLogic = adsLogic;
    this.adsRepository = adsRepository;
    this.genericRepository = genericRepository;
  }

  /**
   * Providers are resolved here rather than in the constructor, so building the factory never
   * touches the ad or connectivity dependencies; they are first requested when a view model is
   * needed.
   */
  @Override
  public AdsViewModel2 get() {
    return newInstance(adsDisplayLogic.get(), adsLogic.get(), adsRepository.get(), genericRepository.get());
  }

  public static ProviderQuartetViewModelFactory create(Provider<AdSelector> adsDisplayLogic,
      Provider<AdsManager> adsLogic, Provider<AdsRepository> adsRepository,
      Provider<InternetAvailabilityChecker> genericRepository) {
    return new ProviderQuartetViewModelFactory(adsDisplayLogic, adsLogic, adsRepository, genericRepository);
  }

  /**
   * Forwards its four arguments unchanged and without null checks.
   */
  public static AdsViewModel2 newInstance(AdSelector adsDisplayLogic, AdsManager adsLogic,
      AdsRepository adsRepository, InternetAvailabilityChecker genericRepository) {
    return new AdsViewModel2(adsDisplayLogic, adsLogic, adsRepository, genericRepository);
  }
}
