/*
 * Supplies InterestsRepository by asking AppComponent.INSTANCE.provideInterestsRepository(). The
 * result passes through Dagger's checkNotNullFromProvides, which throws NullPointerException on
 * null. The factory keeps no copy, so each call asks again.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.InterestsRepository;

/**
 * Has no state, so one shared instance serves every caller. Both get() and provideInstance()
 * delegate to AppComponent.INSTANCE.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory implements Factory<InterestsRepository> {
  @Override
  public InterestsRepository get() {
    return provideInstance();
  }

  public static ServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterestsRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideInterestsRepository());
  }

  private static final class InstanceHolder {
    /**
     * Built by the JVM the first time create() loads InstanceHolder, and never replaced after
     * that.
     */
    private static final ServiceFactory INSTANCE = new ServiceFactory();
  }
}
