/*
 * Supplies SchedulerTaskRecordRepository, the input ConfigFactory reads through notifierProvider,
 * by calling AppComponent.INSTANCE.provideLastSchedulerTasksRunRecordRepository(). get() defers to
 * provideInstance(), which throws NullPointerException on a null result.
 */
package com.pelsarix.rallatro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.SchedulerTaskRecordRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotifierFactory implements Factory<SchedulerTaskRecordRepository> {
  @Override
  public SchedulerTaskRecordRepository get() {
    return provideInstance();
  }

  public static NotifierFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SchedulerTaskRecordRepository provideInstance() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideLastSchedulerTasksRunRecordRepository());
  }

  private static final class InstanceHolder {
    /**
     * One field-less instance, created when create() first loads InstanceHolder and returned by
     * every later call.
     */
    private static final NotifierFactory INSTANCE = new NotifierFactory();
  }
}
