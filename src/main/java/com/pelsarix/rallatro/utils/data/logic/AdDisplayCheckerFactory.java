/*
 * Builds AdDisplayChecker objects for Dagger from four providers: the configuration repository, an
 * AdLoader2, the interstitial download repository and the banner ad repository. The constructor or
 * create() stores the providers. get() pulls one instance from each and passes them to
 * newInstance(), which calls the AdDisplayChecker constructor, so newInstance() also works
 * directly with dependencies that already exist.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.AdLoader2;
import app.data.repository.GoogleBannerAdRepository;
import app.data.repository.InterstitialDownloadRepository;
import app.data.repository.RallaTroConfigurationRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdDisplayCheckerFactory implements Factory<AdDisplayChecker> {
  private final Provider<RallaTroConfigurationRepository> rallaTroConfigRepositoryProvider;

  /**
   * Provides the AdLoader2 passed as the second constructor argument.
   */
  private final Provider<AdLoader2> googleAdsRepositoryProvider;

  private final Provider<InterstitialDownloadRepository> lastInterstitialDownloadDateRepositoryProvider;

  private final Provider<GoogleBannerAdRepository> googleBannerAdUtilRepositoryProvider;

  public AdDisplayCheckerFactory(
      Provider<RallaTroConfigurationRepository> rallaTroConfigRepositoryProvider,
      Provider<AdLoader2> googleAdsRepositoryProvider,
      Provider<InterstitialDownloadRepository> lastInterstitialDownloadDateRepositoryProvider,
      Provider<GoogleBannerAdRepository> googleBannerAdUtilRepositoryProvider) {
    this.rallaTroConfigRepositoryProvider = rallaTroConfigRepositoryProvider;
    this.googleAdsRepositoryProvider = googleAdsRepositoryProvider;
    this.lastInterstitialDownloadDateRepositoryProvider = lastInterstitialDownloadDateRepositoryProvider;
    this.googleBannerAdUtilRepositoryProvider = googleBannerAdUtilRepositoryProvider;
  }

  @Override
  public AdDisplayChecker get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order. If
    // one throws, the later ones are not asked and no checker is made. Each call builds a new
    // checker, so two calls give two objects and make eight provider requests.
    return newInstance(rallaTroConfigRepositoryProvider.get(), googleAdsRepositoryProvider.get(), lastInterstitialDownloadDateRepositoryProvider.get(), googleBannerAdUtilRepositoryProvider.get());
  }

  public static AdDisplayCheckerFactory create(
      Provider<RallaTroConfigurationRepository> rallaTroConfigRepositoryProvider,
      Provider<AdLoader2> googleAdsRepositoryProvider,
      Provider<InterstitialDownloadRepository> lastInterstitialDownloadDateRepositoryProvider,
      Provider<GoogleBannerAdRepository> googleBannerAdUtilRepositoryProvider) {
    return new AdDisplayCheckerFactory(rallaTroConfigRepositoryProvider, googleAdsRepositoryProvider, lastInterstitialDownloadDateRepositoryProvider, googleBannerAdUtilRepositoryProvider);
  }

  /**
   * Argument order must match the AdDisplayChecker constructor: configuration, AdLoader2,
   * interstitial download, then banner.
   */
  public static AdDisplayChecker newInstance(
      RallaTroConfigurationRepository rallaTroConfigRepository, AdLoader2 googleAdsRepository,
      InterstitialDownloadRepository lastInterstitialDownloadDateRepository,
      GoogleBannerAdRepository googleBannerAdUtilRepository) {
    return new AdDisplayChecker(rallaTroConfigRepository, googleAdsRepository, lastInterstitialDownloadDateRepository, googleBannerAdUtilRepository);
  }
}
