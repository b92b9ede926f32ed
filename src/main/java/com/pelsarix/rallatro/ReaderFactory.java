/*
 * Supplies ReferralRepository. Both get() and the static provideInstance() take it from
 * AppComponent.INSTANCE.provideReferralRepository() and let checkNotNullFromProvides turn a null
 * into NullPointerException.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.ReferralRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReaderFactory implements Factory<ReferralRepository> {
  @Override
  public ReferralRepository get() {
    return provideInstance();
  }

  public static ReaderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReferralRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideReferralRepository());
  }

  private static final class InstanceHolder {
    /**
     * The JVM creates this once, on the first create() call, and create() returns it from then on.
     */
    private static final ReaderFactory INSTANCE = new ReaderFactory();
  }
}
