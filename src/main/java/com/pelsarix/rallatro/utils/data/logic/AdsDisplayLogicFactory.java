/*
 * Builds AdsDisplayLogic objects for Dagger from ten providers: ad history, ads, ad groups,
 * configuration, user data, event logging, demo ads, Google ads, the AdsManager and the display
 * algorithm repository. The constructor or create() stores the providers. get() asks each provider
 * for one instance and passes the ten results, in field order, to newInstance(), which calls the
 * AdsDisplayLogic constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.AdsManager;
import rallatro.api.DemoAdsLogic;
import rallatro.api.EventLogger;
import rallatro.api.GoogleAdManager;

import app.data.repository.AdGroupRepository;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.DisplayAlgorithmRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdsDisplayLogicFactory implements Factory<AdsDisplayLogic> {
  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  /**
   * Provides an AdGroupRepository, handed on as the third constructor argument under the name
   * demoAdsRepository.
   */
  private final Provider<AdGroupRepository> demoAdsRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provides the EventLogger passed as the sixth argument, named eventsHistoryLogic in
   * newInstance().
   */
  private final Provider<EventLogger> eventsHistoryLogicProvider;

  /**
   * The demo, Google and general ad managers come from three separate providers and fill the
   * seventh, eighth and ninth arguments in that order.
   */
  private final Provider<DemoAdsLogic> demoAdsLogicProvider;

  private final Provider<GoogleAdManager> googleAdsLogicProvider;

  private final Provider<AdsManager> adsLogicProvider;

  private final Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider;

  public AdsDisplayLogicFactory(
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<AdGroupRepository> demoAdsRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventLogger> eventsHistoryLogicProvider,
      Provider<DemoAdsLogic> demoAdsLogicProvider,
      Provider<GoogleAdManager> googleAdsLogicProvider, Provider<AdsManager> adsLogicProvider,
      Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider) {
    this.adsHistoryRepositoryProvider = adsHistoryRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.demoAdsRepositoryProvider = demoAdsRepositoryProvider;
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventsHistoryLogicProvider = eventsHistoryLogicProvider;
    this.demoAdsLogicProvider = demoAdsLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.adsLogicProvider = adsLogicProvider;
    this.displayAlgorithmRepositoryProvider = displayAlgorithmRepositoryProvider;
  }

  @Override
  public AdsDisplayLogic get() {
    // Java evaluates these ten get() calls left to right, so the providers are asked in
    // declaration order. If the fifth one (the user repository) throws, the last five are never
    // asked and nothing is built. Every call yields a new AdsDisplayLogic, because newInstance()
    // always uses new.
    return newInstance(adsHistoryRepositoryProvider.get(), adsRepositoryProvider.get(), demoAdsRepositoryProvider.get(), configurationRallaTroRepositoryProvider.get(), userRepositoryProvider.get(), eventsHistoryLogicProvider.get(), demoAdsLogicProvider.get(), googleAdsLogicProvider.get(), adsLogicProvider.get(), displayAlgorithmRepositoryProvider.get());
  }

  /**
   * Static form of the constructor that makes a fresh factory over the same ten providers on each
   * call.
   */
  public static AdsDisplayLogicFactory create(
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<AdGroupRepository> demoAdsRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventLogger> eventsHistoryLogicProvider,
      Provider<DemoAdsLogic> demoAdsLogicProvider,
      Provider<GoogleAdManager> googleAdsLogicProvider, Provider<AdsManager> adsLogicProvider,
      Provider<DisplayAlgorithmRepository> displayAlgorithmRepositoryProvider) {
    return new AdsDisplayLogicFactory(adsHistoryRepositoryProvider, adsRepositoryProvider, demoAdsRepositoryProvider, configurationRallaTroRepositoryProvider, userRepositoryProvider, eventsHistoryLogicProvider, demoAdsLogicProvider, googleAdsLogicProvider, adsLogicProvider, displayAlgorithmRepositoryProvider);
  }

  /**
   * Takes instances that are already built. Its parameter order is the one the AdsDisplayLogic
   * constructor expects and must stay in step with it.
   */
  public static AdsDisplayLogic newInstance(AdsHistoryRepository adsHistoryRepository,
      AdsRepository adsRepository, AdGroupRepository demoAdsRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      UserRepository userRepository, EventLogger eventsHistoryLogic, DemoAdsLogic demoAdsLogic,
      GoogleAdManager googleAdsLogic, AdsManager adsLogic,
      DisplayAlgorithmRepository displayAlgorithmRepository) {
    return new AdsDisplayLogic(adsHistoryRepository, adsRepository, demoAdsRepository, configurationRallaTroRepository, userRepository, eventsHistoryLogic, demoAdsLogic, googleAdsLogic, adsLogic, displayAlgorithmRepository);
  }
}
