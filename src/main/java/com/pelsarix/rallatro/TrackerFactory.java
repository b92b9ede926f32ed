/*
 * Supplies DisplayAlgorithmRepository, one of the ten inputs of AdRepositoryFactory, from the
 * no-argument AppComponent.INSTANCE.provideDisplayAlgorithmRepository. create() returns one shared
 * factory.
 */
package com.pelsarix.rallatro;

import app.data.repository.DisplayAlgorithmRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackerFactory implements Factory<DisplayAlgorithmRepository> {
  @Override
  public DisplayAlgorithmRepository get() {
    return provideTracker();
  }

  public static TrackerFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static DisplayAlgorithmRepository provideTracker() {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideDisplayAlgorithmRepository());
  }

  /**
   * Built once on the first create(), and every later call reuses it.
   */
  private static final class SingletonHolder {
    private static final TrackerFactory INSTANCE = new TrackerFactory();
  }
}
