/*
 * Injects a SignupBaseFragment's RegistrationViewModel2 by handing one provider value per call to
 * the static setter. The setter assigns the field directly, so the field must stay reachable from
 * this package.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationViewModel2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets SignupBaseFragment's view model from the provider given at construction.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SignupFragmentMembersInjector implements MembersInjector<SignupBaseFragment> {
  private final Provider<RegistrationViewModel2> viewModelProvider;

  public SignupFragmentMembersInjector(Provider<RegistrationViewModel2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  // Same as calling the constructor, but returns the injector typed as MembersInjector.
  public static MembersInjector<SignupBaseFragment> create(
      Provider<RegistrationViewModel2> viewModelProvider) {
    return new SignupFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SignupBaseFragment instance) {
    // Each call reads the provider again, so injecting one fragment twice may replace its view
    // model, depending on the binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SignupBaseFragment.viewModel")
  public static void injectViewModel(SignupBaseFragment instance,
      RegistrationViewModel2 viewModel) {
    instance.viewModel = viewModel;
  }
}
