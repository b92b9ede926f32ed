/*
 * Supplies the InternetAvailabilityChecker binding by returning what
 * AppComponent.INSTANCE.provideGenericRepository returns, and throws NullPointerException for
 * null.
 */
package com.pelsarix.rallatro;

import app.data.repository.InternetAvailabilityChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InternetAvailabilityCheckerFactory implements Factory<InternetAvailabilityChecker> {
  @Override
  public InternetAvailabilityChecker get() {
    // No inputs are needed, so get() simply forwards to the static provider on each call.
    return provideInternetAvailabilityChecker();
  }

  public static InternetAvailabilityCheckerFactory create() {
    // Class initialization runs once, so all callers share one factory.
    return InstanceHolder.INSTANCE;
  }

  public static InternetAvailabilityChecker provideInternetAvailabilityChecker() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideGenericRepository());
  }

  private static final class InstanceHolder {
    private static final InternetAvailabilityCheckerFactory INSTANCE = new InternetAvailabilityCheckerFactory();
  }
}
