package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.EligibilityHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes BonusFragmentBase.viewModel, which is typed EligibilityHelper. Every injectMembers call
 * asks the provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class BonusFragmentBaseMembersInjector implements MembersInjector<BonusFragmentBase> {
  private final Provider<EligibilityHelper> viewModelProvider;

  public BonusFragmentBaseMembersInjector(Provider<EligibilityHelper> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BonusFragmentBase> create(
      Provider<EligibilityHelper> viewModelProvider) {
    return new BonusFragmentBaseMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BonusFragmentBase instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static and a direct field write, so the field must not be private.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentBase.viewModel")
  public static void injectViewModel(BonusFragmentBase instance,
      EligibilityHelper viewModel) {
    instance.viewModel = viewModel;
  }
}
