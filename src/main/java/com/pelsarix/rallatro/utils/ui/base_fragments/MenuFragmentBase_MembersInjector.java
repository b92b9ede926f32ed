/*
 * Fills TabbedBaseFragment.viewModel with a UserViewModel from the held provider. injectMembers
 * asks the provider once per call and hands the value to the static injectViewModel, which other
 * code can also call alone with a view model it already has.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.UserViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MenuFragmentBase_MembersInjector implements MembersInjector<TabbedBaseFragment> {
  private final Provider<UserViewModel> viewModelProvider;

  public MenuFragmentBase_MembersInjector(Provider<UserViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TabbedBaseFragment> create(
      Provider<UserViewModel> viewModelProvider) {
    return new MenuFragmentBase_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TabbedBaseFragment instance) {
    // Any earlier value is overwritten, so injecting the same fragment twice leaves whatever the
    // provider returned on the second call.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.TabbedBaseFragment.viewModel")
  public static void injectViewModel(TabbedBaseFragment instance, UserViewModel viewModel) {
    // The field is written directly, so TabbedBaseFragment.viewModel must not be private.
    instance.viewModel = viewModel;
  }
}
