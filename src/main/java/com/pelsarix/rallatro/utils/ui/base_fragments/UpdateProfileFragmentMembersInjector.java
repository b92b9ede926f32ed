/*
 * Fills a ProfileFormFragment's two injected fields. injectMembers takes one value from each
 * provider stored at construction and passes them to static setters, view model first and ad
 * display checker second. Those setters assign the fields directly, so the fields must stay
 * visible from this package.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel;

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
public final class UpdateProfileFragmentMembersInjector implements MembersInjector<ProfileFormFragment> {
  private final Provider<UserRegistrationViewModel> viewModelProvider;

  private final Provider<AdDisplayChecker> googleAdsLogicProvider;

  public UpdateProfileFragmentMembersInjector(
      Provider<UserRegistrationViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
  }

  // Static counterpart of the constructor; returns a new injector over the given providers.
  public static MembersInjector<ProfileFormFragment> create(
      Provider<UserRegistrationViewModel> viewModelProvider,
      Provider<AdDisplayChecker> googleAdsLogicProvider) {
    return new UpdateProfileFragmentMembersInjector(viewModelProvider, googleAdsLogicProvider);
  }

  @Override
  public void injectMembers(ProfileFormFragment instance) {
    // Both providers are queried on every call, so injecting the same fragment twice may replace
    // its values, depending on their bindings.
    injectViewModel(instance, viewModelProvider.get());
    injectGoogleAdsLogic(instance, googleAdsLogicProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.ProfileFormFragment.viewModel")
  public static void injectViewModel(ProfileFormFragment instance,
      UserRegistrationViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  // Static so a single field can be set without an injector; the value is stored as given.
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.ProfileFormFragment.googleAdsLogic")
  public static void injectGoogleAdsLogic(ProfileFormFragment instance,
      AdDisplayChecker googleAdsLogic) {
    instance.googleAdsLogic = googleAdsLogic;
  }
}
