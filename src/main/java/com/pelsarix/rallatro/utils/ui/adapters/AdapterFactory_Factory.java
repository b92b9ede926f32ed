/*
 * Builds AdsAdapter objects for Dagger. get() asks the held provider for an AdSelector on every
 * call and passes it to newInstance. So each call returns a new adapter, while whether the
 * selector is shared between adapters depends on that provider's binding. create and the
 * constructor only keep the provider.
 */
package com.pelsarix.rallatro.utils.ui.adapters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.AdSelector;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdapterFactory_Factory implements Factory<AdsAdapter> {
  private final Provider<AdSelector> providerProvider;

  public AdapterFactory_Factory(Provider<AdSelector> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public AdsAdapter get() {
    return newInstance(providerProvider.get());
  }

  public static AdapterFactory_Factory create(Provider<AdSelector> providerProvider) {
    return new AdapterFactory_Factory(providerProvider);
  }

  public static AdsAdapter newInstance(AdSelector provider) {
    return new AdsAdapter(provider);
  }
}
