/*
 * Supplies LockScreenAdViewModel instances from a single AdSelector provider, resolving it afresh
 * on every get call and passing it through newInstance to the view-model constructor.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import rallatro.api.AdSelector;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProviderSingleViewModelFactory implements Factory<LockScreenAdViewModel> {
  private final Provider<AdSelector> adsDisplayLogic;

  public ProviderSingleViewModelFactory(Provider<AdSelector> adsDisplayLogic) {
    this.adsDisplayLogic = adsDisplayLogic;
  }

  /**
   * Each call returns a new view model; whether those view models share one AdSelector depends on
   * the provider's binding.
   */
  @Override
  public LockScreenAdViewModel get() {
    return newInstance(adsDisplayLogic.get());
  }

  public static ProviderSingleViewModelFactory create(Provider<AdSelector> adsDisplayLogic) {
    return new ProviderSingleViewModelFactory(adsDisplayLogic);
  }

  public static LockScreenAdViewModel newInstance(AdSelector adsDisplayLogic) {
    return new LockScreenAdViewModel(adsDisplayLogic);
  }
}
