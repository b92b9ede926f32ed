/*
 * Supplies RallaTroConfigurationRepository from
 * AppComponent.INSTANCE.provideRallaTroConfigurationRepository(). get() defers to the static
 * provideInstance(), so both routes share one null check and throw NullPointerException if
 * AppComponent.INSTANCE or its result is null.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.RallaTroConfigurationRepository;

/**
 * Supplies RallaTroConfigurationRepository, which several factories here read through
 * settingsProvider. Has no state, so create() shares one instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsFactory implements Factory<RallaTroConfigurationRepository> {
  @Override
  public RallaTroConfigurationRepository get() {
    return provideInstance();
  }

  public static SettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RallaTroConfigurationRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideRallaTroConfigurationRepository());
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily on the first create() call by the holder-class idiom, so no factory
     * object exists before then.
     */
    private static final SettingsFactory INSTANCE = new SettingsFactory();
  }
}
