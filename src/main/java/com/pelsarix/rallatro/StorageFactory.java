/*
 * Supplies InterstitialDownloadRepository by delegating to
 * AppComponent.INSTANCE.provideLastInterstitialDownloadDateRepository(). get() and
 * provideInstance() follow the same path, and a null value is rejected with NullPointerException.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.InterstitialDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory implements Factory<InterstitialDownloadRepository> {
  @Override
  public InterstitialDownloadRepository get() {
    return provideInstance();
  }

  public static StorageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterstitialDownloadRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideLastInterstitialDownloadDateRepository());
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating this shared instance until create() first reads it, and the
     * JVM runs that initialization once.
     */
    private static final StorageFactory INSTANCE = new StorageFactory();
  }
}
