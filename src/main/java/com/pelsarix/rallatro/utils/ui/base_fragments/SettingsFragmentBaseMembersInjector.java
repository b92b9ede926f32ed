/*
 * Holds three providers, and for each injectMembers call draws a fresh value from every one and
 * passes it to the matching static setter. Each setter assigns one ProfileUpdateFragment field and
 * can be called alone with a value obtained elsewhere. The constructor and create take the
 * providers in the same order in which the fields are written.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills viewModel, firebaseAnalytics and googleAdsLogic on ProfileUpdateFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class SettingsFragmentBaseMembersInjector implements MembersInjector<ProfileUpdateFragment> {
  private final Provider<RegistrationViewModel> viewModelProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  /**
   * Each provider has a distinct type, so passing them in the wrong order fails to compile instead
   * of filling the wrong field.
   */
  public SettingsFragmentBaseMembersInjector(Provider<RegistrationViewModel> viewModelProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  public static MembersInjector<ProfileUpdateFragment> create(
      Provider<RegistrationViewModel> viewModelProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    return new SettingsFragmentBaseMembersInjector(viewModelProvider, firebaseAnalyticsProvider, googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(ProfileUpdateFragment instance) {
    // Fields are written in this fixed order, so if a later provider throws, the earlier fields
    // keep their new values and the rest keep their old ones.
    injectViewModel(instance, viewModelProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  /**
   * Writes the field named in the annotation string, with no null check on the value.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.ProfileUpdateFragment.viewModel")
  public static void injectViewModel(ProfileUpdateFragment instance, RegistrationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Same for the analytics field, matched by its annotation string.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.ProfileUpdateFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(ProfileUpdateFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * Same for the ad display checker field.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.ProfileUpdateFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(ProfileUpdateFragment instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }
}
