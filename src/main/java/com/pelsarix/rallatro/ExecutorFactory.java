/*
 * Supplies AdViewTriggerEventsRepository, the type BuilderFactory reads through executorProvider,
 * by calling AppComponent.INSTANCE.provideAdViewTriggerEventsRepository(). get() and
 * provideInstance() share that path and its null check.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AdViewTriggerEventsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExecutorFactory implements Factory<AdViewTriggerEventsRepository> {
  @Override
  public AdViewTriggerEventsRepository get() {
    return provideInstance();
  }

  public static ExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdViewTriggerEventsRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdViewTriggerEventsRepository());
  }

  private static final class InstanceHolder {
    /**
     * Built once, lazily, when create() first touches InstanceHolder, so no factory object exists
     * until a caller asks for one.
     */
    private static final ExecutorFactory INSTANCE = new ExecutorFactory();
  }
}
