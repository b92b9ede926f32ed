/*
 * Injects two fields of a BaseActivity. injectMembers takes a LockScreenAdViewModel and an
 * AdDisplayChecker from the held providers, asking each provider once per call, and writes them
 * directly into viewModel and googleAdsLogic. Each static inject method sets one field and can be
 * called alone with a value already in hand.
 */
package com.pelsarix.rallatro.utils.ui.base_activities;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.ui.viewmodels.LockScreenAdViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OverlayActivityBase_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<LockScreenAdViewModel> viewModelProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  public OverlayActivityBase_MembersInjector(Provider<LockScreenAdViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<LockScreenAdViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    return new OverlayActivityBase_MembersInjector(viewModelProvider, googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The fields are filled in this order. If the first provider throws, neither field is written;
    // if the second throws, viewModel is already set and googleAdsLogic is not.
    injectViewModel(instance, viewModelProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity.viewModel")
  public static void injectViewModel(BaseActivity instance, LockScreenAdViewModel viewModel) {
    // The field is written directly, so BaseActivity.viewModel must not be private.
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity.googleAdsLogic")
  public static void injectGoogleAdsLogic(BaseActivity instance,
      AdDisplayChecker googleAdsLogic) {
    // This is also a direct field write, so BaseActivity.googleAdsLogic must be reachable from
    // this package.
    instance.googleAdsLogic = googleAdsLogic;
  }
}
