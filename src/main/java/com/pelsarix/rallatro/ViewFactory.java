/*
 * Supplies ScreenUnlockServiceHolder from
 * AppComponent.INSTANCE.provideScreenUnlockServiceHolder(). get() simply forwards to the static
 * provideInstance(), so both routes share one null check.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.ScreenUnlockServiceHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewFactory implements Factory<ScreenUnlockServiceHolder> {
  @Override
  public ScreenUnlockServiceHolder get() {
    return provideInstance();
  }

  public static ViewFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScreenUnlockServiceHolder provideInstance() {
    // A null ScreenUnlockServiceHolder is rejected with NullPointerException.
    // AppComponent.INSTANCE must be set before this runs.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideScreenUnlockServiceHolder());
  }

  private static final class InstanceHolder {
    /**
     * Created on the first create() call, when the JVM initializes InstanceHolder; every later
     * create() returns this same object.
     */
    private static final ViewFactory INSTANCE = new ViewFactory();
  }
}
