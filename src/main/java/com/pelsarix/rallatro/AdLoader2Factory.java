/*
 * Supplies the AdLoader2 binding from AppComponent.INSTANCE.provideGoogleAdsRepository and throws
 * NullPointerException on a null result.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdLoader2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdLoader2Factory implements Factory<AdLoader2> {
  @Override
  public AdLoader2 get() {
    return provideAdLoader2();
  }

  public static AdLoader2Factory create() {
    // Every caller gets the same lazily built instance, since the factory has no inputs of its
    // own.
    return InstanceHolder.INSTANCE;
  }

  public static AdLoader2 provideAdLoader2() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideGoogleAdsRepository());
  }

  private static final class InstanceHolder {
    private static final AdLoader2Factory INSTANCE = new AdLoader2Factory();
  }
}
