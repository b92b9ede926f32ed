/*
 * Supplies AdGroupRepository from AppComponent.INSTANCE.provideDemoAdsRepository. That method
 * takes no inputs, so the factory needs no providers and create() hands out one shared instance.
 */
package com.pelsarix.rallatro;

import app.data.repository.AdGroupRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ClockFactory2 implements Factory<AdGroupRepository> {
  @Override
  public AdGroupRepository get() {
    return provideClock();
  }

  public static ClockFactory2 create() {
    return SingletonHolder.INSTANCE;
  }

  public static AdGroupRepository provideClock() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideDemoAdsRepository());
  }

  /**
   * The holder class is initialized once, on the first create() call, so every call returns the
   * same factory.
   */
  private static final class SingletonHolder {
    private static final ClockFactory2 INSTANCE = new ClockFactory2();
  }
}
