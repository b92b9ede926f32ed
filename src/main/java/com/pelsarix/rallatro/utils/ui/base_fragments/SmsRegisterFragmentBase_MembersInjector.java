/*
 * Supplies a SmsVerificationFragment with its SmsVerificationViewModel. injectMembers gets a value
 * from the held provider on every call and passes it to injectViewModel, which sets viewModel on
 * the given instance. Both create and the constructor only keep the provider for later calls.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.SmsVerificationViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmsRegisterFragmentBase_MembersInjector implements MembersInjector<SmsVerificationFragment> {
  private final Provider<SmsVerificationViewModel> viewModelProvider;

  public SmsRegisterFragmentBase_MembersInjector(
      Provider<SmsVerificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SmsVerificationFragment> create(
      Provider<SmsVerificationViewModel> viewModelProvider) {
    return new SmsRegisterFragmentBase_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SmsVerificationFragment instance) {
    // Calling this again replaces the field with the provider's next value. Whether that is the
    // same view model depends on the provider's binding.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SmsVerificationFragment.viewModel")
  public static void injectViewModel(SmsVerificationFragment instance,
      SmsVerificationViewModel viewModel) {
    // The field is assigned directly, so SmsVerificationFragment.viewModel must not be private.
    instance.viewModel = viewModel;
  }
}
