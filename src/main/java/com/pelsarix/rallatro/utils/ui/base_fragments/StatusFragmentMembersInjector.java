/*
 * Injects a PermissionStatusFragment's PermissionsViewModel. injectMembers fetches one value from
 * the provider held since construction and passes it to the static setter, which writes
 * instance.viewModel directly.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsViewModel;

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
public final class StatusFragmentMembersInjector implements MembersInjector<PermissionStatusFragment> {
  private final Provider<PermissionsViewModel> viewModelProvider;

  public StatusFragmentMembersInjector(Provider<PermissionsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  // Equivalent to the constructor, returned as a MembersInjector.
  public static MembersInjector<PermissionStatusFragment> create(
      Provider<PermissionsViewModel> viewModelProvider) {
    return new StatusFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PermissionStatusFragment instance) {
    // The provider is asked anew for each injection, so whether fragments share one view model
    // depends on its binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  // Callable alone to set the field without an injector instance.
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.PermissionStatusFragment.viewModel")
  public static void injectViewModel(PermissionStatusFragment instance,
      PermissionsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
