/*
 * Injects ReferralInvitationsFragment's viewModel: injectMembers draws a ReferralViewModel from
 * the held provider and passes it to the static injectViewModel, which does the assignment and can
 * also be used on its own.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes ReferralInvitationsFragment.viewModel. Every injectMembers call asks the provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReferralFragmentBaseMembersInjector implements MembersInjector<ReferralInvitationsFragment> {
  private final Provider<ReferralViewModel> viewModelProvider;

  public ReferralFragmentBaseMembersInjector(Provider<ReferralViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Gives the same result as the constructor, exposed through the MembersInjector interface.
   */
  public static MembersInjector<ReferralInvitationsFragment> create(
      Provider<ReferralViewModel> viewModelProvider) {
    return new ReferralFragmentBaseMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ReferralInvitationsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation string ties this setter to the named field; the value is written with no null
   * check.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragment.viewModel")
  public static void injectViewModel(ReferralInvitationsFragment instance,
      ReferralViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
