/*
 * Fills the three injected fields of an AdsListFragment. injectMembers pulls one value from each
 * provider held since construction and writes it through the matching static setter, in the order
 * view model, ad selector, ad display checker. The static setters assign the fields directly, so
 * those fields must stay non-private and reachable from this package.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import rallatro.api.AdSelector;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternalAdsFragmentMembersInjector implements MembersInjector<AdsListFragment> {
  private final Provider<AdsViewModel2> viewModelProvider;

  private final Provider<AdSelector> adsDisplayLogicProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  public InternalAdsFragmentMembersInjector(Provider<AdsViewModel2> viewModelProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.adsDisplayLogicProvider = adsDisplayLogicProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  // Static equivalent of the constructor; each call returns a new injector over the same
  // providers.
  public static MembersInjector<AdsListFragment> create(Provider<AdsViewModel2> viewModelProvider,
      Provider<AdSelector> adsDisplayLogicProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    return new InternalAdsFragmentMembersInjector(viewModelProvider, adsDisplayLogicProvider, googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(AdsListFragment instance) {
    // get() is called on every injection, so whether two fragments share an instance depends on
    // each provider's binding, not on this class.
    injectViewModel(instance, viewModelProvider.get());
    injectAdsDisplayLogic(instance, adsDisplayLogicProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment.viewModel")
  public static void injectViewModel(AdsListFragment instance, AdsViewModel2 viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment.adsDisplayLogic")
  public static void injectAdsDisplayLogic(AdsListFragment instance, AdSelector adsDisplayLogic) {
    instance.adsDisplayLogic = adsDisplayLogic;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(AdsListFragment instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }
}
