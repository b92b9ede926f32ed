/*
 * Supplies DownloadedAdsRecordRepository from
 * AppComponent.INSTANCE.provideDownloadedAdsRecordsRepository, which takes no inputs. create()
 * returns one shared factory, and get() just forwards to provideThreadPool().
 */
package com.pelsarix.rallatro;

import app.data.repository.DownloadedAdsRecordRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ThreadPoolFactory implements Factory<DownloadedAdsRecordRepository> {
  @Override
  public DownloadedAdsRecordRepository get() {
    return provideThreadPool();
  }

  public static ThreadPoolFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static DownloadedAdsRecordRepository provideThreadPool() {
    // A null result is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideDownloadedAdsRecordsRepository());
  }

  /**
   * The holder class is loaded, and INSTANCE built, only when create() first reads it.
   */
  private static final class SingletonHolder {
    private static final ThreadPoolFactory INSTANCE = new ThreadPoolFactory();
  }
}
