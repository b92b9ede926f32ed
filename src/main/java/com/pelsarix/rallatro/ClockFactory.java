package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AdsHistoryRepository;

/**
 * Supplies app.data.repository.AdsHistoryRepository, the type that PipelineFactory and SessionFactory read
 * through clockProvider. Has no state, so one instance is shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClockFactory implements Factory<AdsHistoryRepository> {
  @Override
  public AdsHistoryRepository get() {
    return provideInstance();
  }

  public static ClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsHistoryRepository provideInstance() {
    // A null from adsHistoryRepository() fails here.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdsHistoryRepository());
  }

  private static final class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();
  }
}
