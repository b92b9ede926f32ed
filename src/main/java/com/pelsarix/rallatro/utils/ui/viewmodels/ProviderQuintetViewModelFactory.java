/*
 * Supplies AdsViewModel instances from five providers: an AdSelector, an AdsHistoryRepository, a
 * GoogleAdManager, an AdLoader2 and the RallaTroConfigurationRepository. The constructor and
 * create only hold the providers. Each get call resolves all five in field order and forwards them
 * through newInstance to the AdsViewModel constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.AdSelector;
import rallatro.api.AdsHistoryRepository;
import rallatro.api.GoogleAdManager;
import app.data.repository.AdLoader2;
import app.data.repository.RallaTroConfigurationRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderQuintetViewModelFactory implements Factory<AdsViewModel> {
  private final Provider<AdSelector> adsDisplayLogic;

  private final Provider<AdsHistoryRepository> adsHistoryLogic;

  /**
   * This field holds a GoogleAdManager provider and the next one, googleAdsRepository, holds an
   * AdLoader2 provider; the field names differ from the type names, so match by type when editing
   * the parameter lists.
   */
  private final Provider<GoogleAdManager> googleAdsLogic;

  private final Provider<AdLoader2> googleAdsRepository;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepository;

  public ProviderQuintetViewModelFactory(Provider<AdSelector> adsDisplayLogic,
      Provider<AdsHistoryRepository> adsHistoryLogic, Provider<GoogleAdManager> googleAdsLogic,
      Provider<AdLoader2> googleAdsRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository) {
    this.adsDisplayLogic = adsDisplayLogic;
    this.adsHistoryLogic = adsHistoryLogic;
    this.googleAdsLogic = googleAdsLogic;
    this.googleAdsRepository = googleAdsRepository;
    this.configurationRallaTroRepository = configurationRallaTroRepository;
  }

  /**
   * Each call builds a new AdsViewModel from freshly requested dependencies, and whether those
   * dependencies are shared between view models depends on the bindings behind the providers. If
   * one provider throws, the later ones are not asked.
   */
  @Override
  public AdsViewModel get() {
    return newInstance(adsDisplayLogic.get(), adsHistoryLogic.get(), googleAdsLogic.get(), googleAdsRepository.get(), configurationRallaTroRepository.get());
  }

  public static ProviderQuintetViewModelFactory create(Provider<AdSelector> adsDisplayLogic,
      Provider<AdsHistoryRepository> adsHistoryLogic, Provider<GoogleAdManager> googleAdsLogic,
      Provider<AdLoader2> googleAdsRepository,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepository) {
    return new ProviderQuintetViewModelFactory(adsDisplayLogic, adsHistoryLogic, googleAdsLogic, googleAdsRepository, configurationRallaTroRepository);
  }

  /**
   * Parameter order mirrors the AdsViewModel constructor call below.
   */
  public static AdsViewModel newInstance(AdSelector adsDisplayLogic,
      AdsHistoryRepository adsHistoryLogic, GoogleAdManager googleAdsLogic,
      AdLoader2 googleAdsRepository, RallaTroConfigurationRepository configurationRallaTroRepository) {
    return new AdsViewModel(adsDisplayLogic, adsHistoryLogic, googleAdsLogic, googleAdsRepository, configurationRallaTroRepository);
  }
}
