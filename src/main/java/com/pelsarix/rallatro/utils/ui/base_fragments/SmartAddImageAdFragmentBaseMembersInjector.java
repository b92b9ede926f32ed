/*
 * Injects SmartAddImageAdFragmentBase's viewModel: injectMembers asks the stored provider for an
 * AdsViewModel on every call and passes it to the static injectViewModel, which does the
 * assignment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragmentBase;

import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SmartAddImageAdFragmentBaseMembersInjector implements MembersInjector<SmartAddImageAdFragmentBase> {
  private final Provider<AdsViewModel> viewModelProvider;

  public SmartAddImageAdFragmentBaseMembersInjector(Provider<AdsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<SmartAddImageAdFragmentBase> create(
      Provider<AdsViewModel> viewModelProvider) {
    return new SmartAddImageAdFragmentBaseMembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SmartAddImageAdFragmentBase instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Can be called on its own with a value already in hand; the annotation string names the field
   * written, and there is no null check.
   */
  @InjectedFieldSignature("com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddImageAdFragmentBase.viewModel")
  public static void injectViewModel(SmartAddImageAdFragmentBase instance, AdsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
