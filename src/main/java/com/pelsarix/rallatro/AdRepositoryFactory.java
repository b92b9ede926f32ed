/*
 * Supplies AdSelector from ten dependencies, the most of any factory here: ad history, ads, ad
 * groups, configuration, user, event logging, demo-ads logic, Google ad manager, ads manager and
 * display algorithm. create() stores one provider per dependency. get() resolves all ten in
 * constructor order, and provideAdSelector passes them unchanged to
 * AppComponent.INSTANCE.provideAdSelector. The factory caches nothing, so every get() resolves
 * every dependency again.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdGroupRepository;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.DisplayAlgorithmRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.AdSelector;
import rallatro.api.AdsManager;
import rallatro.api.DemoAdsLogic;
import rallatro.api.EventLogger;
import rallatro.api.GoogleAdManager;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdRepositoryFactory implements Factory<AdSelector> {
  /**
   * Field names such as configProvider or clockProvider do not match the types they supply; this
   * one supplies AdsHistoryRepository. Read the type, not the name, when rewiring.
   */
  private final Provider<AdsHistoryRepository> configProvider;

  private final Provider<AdsRepository> settingsProvider;

  private final Provider<AdGroupRepository> clockProvider;

  private final Provider<RallaTroConfigurationRepository> networkProvider;

  private final Provider<UserRepository> preferencesProvider;

  private final Provider<EventLogger> loaderProvider;

  /**
   * AdCacheFactory builds this DemoAdsLogic type from RallaTroConfigurationRepository. The
   * configuration repository can therefore reach the selector both directly and through this
   * input.
   */
  private final Provider<DemoAdsLogic> requestProvider;

  private final Provider<GoogleAdManager> sessionProvider;

  private final Provider<AdsManager> trackerProvider;

  private final Provider<DisplayAlgorithmRepository> dispatcherProvider;

  public AdRepositoryFactory(Provider<AdsHistoryRepository> configProvider,
      Provider<AdsRepository> settingsProvider, Provider<AdGroupRepository> clockProvider,
      Provider<RallaTroConfigurationRepository> networkProvider,
      Provider<UserRepository> preferencesProvider, Provider<EventLogger> loaderProvider,
      Provider<DemoAdsLogic> requestProvider, Provider<GoogleAdManager> sessionProvider,
      Provider<AdsManager> trackerProvider,
      Provider<DisplayAlgorithmRepository> dispatcherProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.preferencesProvider = preferencesProvider;
    this.loaderProvider = loaderProvider;
    this.requestProvider = requestProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AdSelector get() {
    // All ten providers are resolved on every call. If any of them throws, the selector is not
    // built and the remaining providers are not asked.
    return provideAdSelector(configProvider.get(), settingsProvider.get(), clockProvider.get(), networkProvider.get(), preferencesProvider.get(), loaderProvider.get(), requestProvider.get(), sessionProvider.get(), trackerProvider.get(), dispatcherProvider.get());
  }

  public static AdRepositoryFactory create(Provider<AdsHistoryRepository> configProvider,
      Provider<AdsRepository> settingsProvider, Provider<AdGroupRepository> clockProvider,
      Provider<RallaTroConfigurationRepository> networkProvider,
      Provider<UserRepository> preferencesProvider, Provider<EventLogger> loaderProvider,
      Provider<DemoAdsLogic> requestProvider, Provider<GoogleAdManager> sessionProvider,
      Provider<AdsManager> trackerProvider,
      Provider<DisplayAlgorithmRepository> dispatcherProvider) {
    return new AdRepositoryFactory(configProvider, settingsProvider, clockProvider, networkProvider, preferencesProvider, loaderProvider, requestProvider, sessionProvider, trackerProvider, dispatcherProvider);
  }

  /**
   * Each argument goes to the same position in AppComponent.INSTANCE.provideAdSelector. The result
   * is null-checked, so a null from the module surfaces here as a NullPointerException.
   */
  public static AdSelector provideAdSelector(AdsHistoryRepository config,
      AdsRepository settings, AdGroupRepository clock, RallaTroConfigurationRepository network,
      UserRepository preferences, EventLogger loader, DemoAdsLogic request,
      GoogleAdManager session, AdsManager tracker, DisplayAlgorithmRepository dispatcher) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdSelector(config, settings, clock, network, preferences, loader, request, session, tracker, dispatcher));
  }
}
