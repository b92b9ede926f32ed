/*
 * Keeps two providers, and on each injectMembers call hands one value from each to a static setter
 * that assigns the matching BannerAdFragment field. Either static setter can also be called alone
 * with a value obtained elsewhere.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills viewModel and googleAdsLogic on BannerAdFragment. Every injectMembers call asks
 * both providers again.
 */
@QualifierMetadata
@DaggerGenerated
public final class GoogleBannerAdFragmentBaseMembersInjector implements MembersInjector<BannerAdFragment> {
  private final Provider<AdsViewModel> viewModelProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  public GoogleBannerAdFragmentBaseMembersInjector(Provider<AdsViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  /**
   * Does the same as the constructor, with the two providers in the same order, and returns the
   * result as the MembersInjector interface.
   */
  public static MembersInjector<BannerAdFragment> create(
      Provider<AdsViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    return new GoogleBannerAdFragmentBaseMembersInjector(viewModelProvider, googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(BannerAdFragment instance) {
    // viewModel is written before googleAdsLogic, so if the second provider throws, the fragment
    // is left with only viewModel newly set.
    injectViewModel(instance, viewModelProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  /**
   * The annotation string names the field written below; the value is assigned with no null check.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.BannerAdFragment.viewModel")
  public static void injectViewModel(BannerAdFragment instance, AdsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same pattern for the ad display checker field, which is matched by its annotation string.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.BannerAdFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(BannerAdFragment instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }
}
