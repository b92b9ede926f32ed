/*
 * Sets the AdsViewModel field of a BaseAdFragment. injectMembers gets one value from the provider
 * held since construction and passes it to the static setter, which assigns instance.viewModel
 * directly.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel;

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
public final class SmartAddVideoAdFragmentMembersInjector implements MembersInjector<BaseAdFragment> {
  private final Provider<AdsViewModel> viewModelProvider;

  public SmartAddVideoAdFragmentMembersInjector(Provider<AdsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BaseAdFragment> create(
      Provider<AdsViewModel> viewModelProvider) {
    return new SmartAddVideoAdFragmentMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseAdFragment instance) {
    // Provider.get() is called anew for every fragment injected, so sharing across fragments
    // depends on the binding behind the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddVideoAdFragmentBase.viewModel")
  public static void injectViewModel(BaseAdFragment instance, AdsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
