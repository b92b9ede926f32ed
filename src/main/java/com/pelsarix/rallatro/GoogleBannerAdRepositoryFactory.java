/*
 * Supplies GoogleBannerAdRepository from AppComponent.INSTANCE.provideGoogleBannerAdUtilRepository
 * and throws NullPointerException when that returns null.
 */
package com.pelsarix.rallatro;

import app.data.repository.GoogleBannerAdRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleBannerAdRepositoryFactory implements Factory<GoogleBannerAdRepository> {
  @Override
  public GoogleBannerAdRepository get() {
    // Delegates to the static method, which callers can also use without a factory.
    return provideGoogleBannerAdRepository();
  }

  public static GoogleBannerAdRepositoryFactory create() {
    // The factory holds no state, so the single instance in InstanceHolder is shared.
    return InstanceHolder.INSTANCE;
  }

  public static GoogleBannerAdRepository provideGoogleBannerAdRepository() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideGoogleBannerAdUtilRepository());
  }

  private static final class InstanceHolder {
    private static final GoogleBannerAdRepositoryFactory INSTANCE = new GoogleBannerAdRepositoryFactory();
  }
}
