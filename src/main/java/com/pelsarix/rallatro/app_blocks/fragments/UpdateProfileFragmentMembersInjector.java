/*
 * Dagger members injector for UpdateProfileFragment: it holds three providers and, in
 * injectMembers, pulls one value from each and assigns it to the fragment. The view model and ad
 * checker go through static helpers of the same-named injector in the base_fragments package,
 * while the analytics value is set by this class's own static method.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UpdateProfileFragmentMembersInjector implements MembersInjector<UpdateProfileFragment> {
  private final Provider<UserRegistrationViewModel> viewModelProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public UpdateProfileFragmentMembersInjector(Provider<UserRegistrationViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<UpdateProfileFragment> create(
      Provider<UserRegistrationViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new UpdateProfileFragmentMembersInjector(viewModelProvider, googleAdsLogicProvider, firebaseAnalyticsProvider);
  }

  /**
   * Providers are asked on every call, so each injection receives whatever they return at that
   * moment; the order is view model, ad checker, analytics.
   */
  @Override
  public void injectMembers(UpdateProfileFragment instance) {
    com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragmentMembersInjector.injectViewModel(instance, viewModelProvider.get());
    com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragmentMembersInjector.injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Writes the field named in the annotation directly, which needs that field to be non-private
   * and visible from this package.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(UpdateProfileFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
