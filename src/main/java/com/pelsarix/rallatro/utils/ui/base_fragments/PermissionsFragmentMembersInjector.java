/*
 * Injects PermissionsFragment2's view model. injectMembers takes one value from the provider
 * passed at construction and assigns it through the static setter. That setter writes the field
 * directly, so the field must stay visible from this package.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionEventViewModel;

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
public final class PermissionsFragmentMembersInjector implements MembersInjector<PermissionsFragment2> {
  private final Provider<PermissionEventViewModel> viewModelProvider;

  public PermissionsFragmentMembersInjector(
      Provider<PermissionEventViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PermissionsFragment2> create(
      Provider<PermissionEventViewModel> viewModelProvider) {
    return new PermissionsFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PermissionsFragment2 instance) {
    // A fresh get() runs for each injected fragment; whether the instance is shared is up to the
    // provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  // Static so callers can set the field without an injector instance.
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragment2.viewModel")
  public static void injectViewModel(PermissionsFragment2 instance,
      PermissionEventViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
