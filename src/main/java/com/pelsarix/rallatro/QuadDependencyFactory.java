/*
 * Builds GoogleAdManager from four dependencies. get() pulls a RallaTroConfigurationRepository, an
 * AdLoader2, an InterstitialDownloadRepository and a GoogleBannerAdRepository from their providers
 * and passes them, in that order, to AppComponent.INSTANCE.provideAdDisplayChecker. A null result
 * throws NullPointerException. Because the factory holds providers, each create() makes a new one.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdLoader2;
import app.data.repository.GoogleBannerAdRepository;
import app.data.repository.InterstitialDownloadRepository;
import app.data.repository.RallaTroConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.GoogleAdManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuadDependencyFactory implements Factory<GoogleAdManager> {
  /**
   * The four providers are stored unresolved, so their values are fetched only when get() runs.
   */
  private final Provider<RallaTroConfigurationRepository> firstProvider;

  private final Provider<AdLoader2> secondProvider;

  private final Provider<InterstitialDownloadRepository> thirdProvider;

  private final Provider<GoogleBannerAdRepository> fourthProvider;

  public QuadDependencyFactory(Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<AdLoader2> secondProvider, Provider<InterstitialDownloadRepository> thirdProvider,
      Provider<GoogleBannerAdRepository> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public GoogleAdManager get() {
    // Argument order must match provideGoogleAdManager's parameters; the four types differ, so a
    // swap fails to compile.
    return provideGoogleAdManager(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static QuadDependencyFactory create(
      Provider<RallaTroConfigurationRepository> firstProvider,
      Provider<AdLoader2> secondProvider, Provider<InterstitialDownloadRepository> thirdProvider,
      Provider<GoogleBannerAdRepository> fourthProvider) {
    return new QuadDependencyFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static GoogleAdManager provideGoogleAdManager(RallaTroConfigurationRepository configurationRepository,
      AdLoader2 adLoader, InterstitialDownloadRepository interstitialDownloadRepository,
      GoogleBannerAdRepository bannerAdRepository) {
    // The module method is named provideAdDisplayChecker, but its result is what this factory
    // returns as the GoogleAdManager binding.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdDisplayChecker(configurationRepository,
        adLoader, interstitialDownloadRepository, bannerAdRepository));
  }
}
