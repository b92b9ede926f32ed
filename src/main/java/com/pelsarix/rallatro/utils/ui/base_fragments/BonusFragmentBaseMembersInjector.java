/*
 * Pairs one held provider with a static field setter: injectMembers draws an EligibilityHelper
 * from the provider and passes it to injectViewModel, which does the assignment and can also be
 * called alone when the value is already in hand.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.EligibilityHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes EligibilityHistoryFragment.viewModel, which is typed EligibilityHelper. Every injectMembers call
 * asks the provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class BonusFragmentBaseMembersInjector implements MembersInjector<EligibilityHistoryFragment> {
  private final Provider<EligibilityHelper> viewModelProvider;

  public BonusFragmentBaseMembersInjector(Provider<EligibilityHelper> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Gives the same result as the constructor, but returns the MembersInjector interface so callers
   * never depend on the concrete class.
   */
  public static MembersInjector<EligibilityHistoryFragment> create(
      Provider<EligibilityHelper> viewModelProvider) {
    return new BonusFragmentBaseMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(EligibilityHistoryFragment instance) {
    // Whatever the provider returns, including null, is written as is, because nothing here checks
    // the value.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation string names the exact field this setter writes, and the plain assignment needs
   * that field to be visible from this package.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.EligibilityHistoryFragment.viewModel")
  public static void injectViewModel(EligibilityHistoryFragment instance,
      EligibilityHelper viewModel) {
    instance.viewModel = viewModel;
  }
}
