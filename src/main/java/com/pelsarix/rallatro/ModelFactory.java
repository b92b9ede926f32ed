/*
 * Supplies the data-layer RegistrationEventsRepository by calling
 * AppComponent.INSTANCE.provideRegistrationEventsRepository() from both get() and the static
 * provideInstance(). Dagger's checkNotNullFromProvides turns a null result into
 * NullPointerException.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.RegistrationEventsRepository;

/**
 * Supplies app.data.repository.RegistrationEventsRepository through registrationEventsStore(). This is the input
 * ControllerFactory reads via modelProvider. One instance is shared.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModelFactory implements Factory<RegistrationEventsRepository> {
  @Override
  public RegistrationEventsRepository get() {
    return provideInstance();
  }

  public static ModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationEventsRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideRegistrationEventsRepository());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class is initialized on the first create() call, so the JVM builds this
     * single instance lazily and exactly once.
     */
    private static final ModelFactory INSTANCE = new ModelFactory();
  }
}
