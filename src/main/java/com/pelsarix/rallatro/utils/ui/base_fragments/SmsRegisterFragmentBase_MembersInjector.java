package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.SmsVerificationViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmsRegisterFragmentBase_MembersInjector implements MembersInjector<SmsRegisterFragmentBase> {
  private final Provider<SmsVerificationViewModel> viewModelProvider;

  public SmsRegisterFragmentBase_MembersInjector(
      Provider<SmsVerificationViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SmsRegisterFragmentBase> create(
      Provider<SmsVerificationViewModel> viewModelProvider) {
    return new SmsRegisterFragmentBase_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SmsRegisterFragmentBase instance) {
    // Each injection takes an SmsVerificationViewModel from the provider and assigns it.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SmsRegisterFragmentBase.viewModel")
  public static void injectViewModel(SmsRegisterFragmentBase instance,
      SmsVerificationViewModel viewModel) {
    // The field is assigned directly, so SmsRegisterFragmentBase.viewModel must not be private.
    instance.viewModel = viewModel;
  }
}
