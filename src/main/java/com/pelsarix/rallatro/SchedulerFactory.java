/*
 * Supplies AdsRepository, which SessionFactory reads through schedulerProvider, from
 * AppComponent.INSTANCE.provideAdsRepository(), raising NullPointerException on a null result.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AdsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SchedulerFactory implements Factory<AdsRepository> {
  @Override
  public AdsRepository get() {
    return provideInstance();
  }

  public static SchedulerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdsRepository());
  }

  private static final class InstanceHolder {
    /**
     * Made once, the first time create() reads InstanceHolder.
     */
    private static final SchedulerFactory INSTANCE = new SchedulerFactory();
  }
}
