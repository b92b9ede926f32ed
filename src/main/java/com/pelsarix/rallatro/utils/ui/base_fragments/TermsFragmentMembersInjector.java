/*
 * Sets TermsFragment2's RegistrationEventsViewModel field. injectMembers reads the provider given
 * at construction once per call and passes the value to a static setter. That setter assigns the
 * field directly, so the field must stay reachable from this package.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationEventsViewModel;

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
public final class TermsFragmentMembersInjector implements MembersInjector<TermsFragment2> {
  private final Provider<RegistrationEventsViewModel> viewModelProvider;

  public TermsFragmentMembersInjector(Provider<RegistrationEventsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TermsFragment2> create(
      Provider<RegistrationEventsViewModel> viewModelProvider) {
    return new TermsFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TermsFragment2 instance) {
    // A new get() runs for each injected fragment, so sharing depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  // Static so the field can be set without creating an injector.
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragment2.viewModel")
  public static void injectViewModel(TermsFragment2 instance,
      RegistrationEventsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
