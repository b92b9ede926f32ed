/*
 * Supplies TutorialIntroFragment with a RegistrationEventsViewModel2. injectMembers asks the
 * provider for an instance and hands it to the static setter, which assigns the field. create and
 * the constructor only keep the provider, so no view model is fetched until injection runs.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationEventsViewModel2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Writes the viewModel field of TutorialIntroFragment directly, so that field must not be
 * private.
 */
@DaggerGenerated
@QualifierMetadata
public final class FinishIntroInfoFragmentBaseMembersInjector implements MembersInjector<TutorialIntroFragment> {
  private final Provider<RegistrationEventsViewModel2> viewModelProvider;

  public FinishIntroInfoFragmentBaseMembersInjector(
      Provider<RegistrationEventsViewModel2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TutorialIntroFragment> create(
      Provider<RegistrationEventsViewModel2> viewModelProvider) {
    return new com.pelsarix.rallatro.utils.ui.base_fragments.FinishIntroInfoFragmentBaseMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TutorialIntroFragment instance) {
    // get is called on every injection, so whether two fragments share one view model depends on
    // how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.TutorialIntroFragment.viewModel")
  public static void injectViewModel(TutorialIntroFragment instance,
      RegistrationEventsViewModel2 viewModel) {
    instance.viewModel = viewModel;
  }
}
