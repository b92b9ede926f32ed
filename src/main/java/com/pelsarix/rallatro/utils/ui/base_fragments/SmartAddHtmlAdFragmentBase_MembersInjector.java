/*
 * Injects an AdsViewModel into a SmartAddHtmlAdFragmentBase. injectMembers takes one from the held
 * provider on every call and passes it to the static injectViewModel. That method can also be
 * called alone with a view model already in hand.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.app_blocks.fragments.SmartAddHtmlAdFragmentBase;

import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartAddHtmlAdFragmentBase_MembersInjector implements MembersInjector<SmartAddHtmlAdFragmentBase> {
  private final Provider<AdsViewModel> viewModelProvider;

  public SmartAddHtmlAdFragmentBase_MembersInjector(Provider<AdsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SmartAddHtmlAdFragmentBase> create(
      Provider<AdsViewModel> viewModelProvider) {
    return new SmartAddHtmlAdFragmentBase_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SmartAddHtmlAdFragmentBase instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddHtmlAdFragmentBase.viewModel")
  public static void injectViewModel(SmartAddHtmlAdFragmentBase instance,
      AdsViewModel viewModel) {
    // Plain field write, so viewModel must be reachable from this package. A null returned by the
    // provider is stored as it is.
    instance.viewModel = viewModel;
  }
}
