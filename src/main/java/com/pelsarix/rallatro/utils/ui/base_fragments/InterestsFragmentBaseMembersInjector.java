/*
 * Injects one field of InterestsFragment2: injectMembers draws a UserRegistrationViewModel2 from
 * the stored provider and passes it to the static setter, which can also be called directly with a
 * value in hand.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes InterestsFragment2.viewModel with a UserRegistrationViewModel2. Every injectMembers
 * call asks the provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class InterestsFragmentBaseMembersInjector implements MembersInjector<InterestsFragment2> {
  private final Provider<UserRegistrationViewModel2> viewModelProvider;

  public InterestsFragmentBaseMembersInjector(
      Provider<UserRegistrationViewModel2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Equivalent to the constructor; the return type keeps the concrete class behind the
   * MembersInjector interface.
   */
  public static MembersInjector<InterestsFragment2> create(
      Provider<UserRegistrationViewModel2> viewModelProvider) {
    return new InterestsFragmentBaseMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InterestsFragment2 instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation string names the field this setter writes, and the plain assignment requires
   * that field to be visible within this package.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragment2.viewModel")
  public static void injectViewModel(InterestsFragment2 instance,
      UserRegistrationViewModel2 viewModel) {
    instance.viewModel = viewModel;
  }
}
