/*
 * Supplies ActiveNotificationsRepository from
 * AppComponent.INSTANCE.provideActiveNotificationsRepository and throws NullPointerException if
 * that returns null. The factory has no inputs, so one shared factory serves all callers.
 */
package com.pelsarix.rallatro;

import app.data.repository.ActiveNotificationsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveNotificationsRepositoryFactory implements Factory<ActiveNotificationsRepository> {
  @Override
  public ActiveNotificationsRepository get() {
    // Each call reaches the module method again; this factory keeps nothing between calls.
    return provideActiveNotificationsRepository();
  }

  public static ActiveNotificationsRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActiveNotificationsRepository provideActiveNotificationsRepository() {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideActiveNotificationsRepository());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first loads InstanceHolder.
     */
    private static final ActiveNotificationsRepositoryFactory INSTANCE = new ActiveNotificationsRepositoryFactory();
  }
}
