/*
 * Holds an AdsViewModel provider and an AdDisplayChecker provider, and for each injectMembers call
 * draws one value from each and writes them through two static setters. Each setter assigns a
 * single NativeAdFragment field, so either one can be used without an injector instance.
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
 * Fills viewModel and googleAdsLogic on NativeAdFragment. The two providers come in
 * the same order in the constructor and in create.
 */
@QualifierMetadata
@DaggerGenerated
public final class GoogleNonBannerAdFragmentBaseMembersInjector implements MembersInjector<NativeAdFragment> {
  /**
   * Asked again on every injectMembers call; nothing here stores its result.
   */
  private final Provider<AdsViewModel> viewModelProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  public GoogleNonBannerAdFragmentBaseMembersInjector(Provider<AdsViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  public static MembersInjector<NativeAdFragment> create(
      Provider<AdsViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    return new GoogleNonBannerAdFragmentBaseMembersInjector(viewModelProvider, googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(NativeAdFragment instance) {
    // Fields are set in this order, so a throw from googleAdsLogicProvider leaves viewModel newly
    // set and googleAdsLogic at its earlier value.
    injectViewModel(instance, viewModelProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  /**
   * The annotation string identifies the target field by its full name, and the value is assigned
   * without a null check.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.NativeAdFragment.viewModel")
  public static void injectViewModel(NativeAdFragment instance, AdsViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Writes the ad display checker field named in the annotation string.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.NativeAdFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(NativeAdFragment instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }
}
