/*
 * Supplies FcmTokenRepository from the no-argument
 * AppComponent.INSTANCE.provideFcmTokenRepository. It therefore holds no providers, and create()
 * hands out one shared factory.
 */
package com.pelsarix.rallatro;

import app.data.repository.FcmTokenRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class SchedulerFactory2 implements Factory<FcmTokenRepository> {
  @Override
  public FcmTokenRepository get() {
    return provideScheduler();
  }

  public static SchedulerFactory2 create() {
    return SingletonHolder.INSTANCE;
  }

  public static FcmTokenRepository provideScheduler() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideFcmTokenRepository());
  }

  /**
   * Initialized once, on the first create().
   */
  private static final class SingletonHolder {
    private static final SchedulerFactory2 INSTANCE = new SchedulerFactory2();
  }
}
