/*
 * Builds the rallatro.api.PermissionsHistoryRepository from the data-layer repository of the same
 * simple name, plus UserRepository and TaskTracker. get() resolves the three providers.
 * provideInstance then passes the values to AppComponent.INSTANCE.providePermissionHistoryLogic
 * and rejects a null result with NullPointerException. The factory keeps only providers, so every
 * get() returns whatever that call yields.
 */
package com.pelsarix.rallatro;

import rallatro.api.PermissionsHistoryRepository;
import rallatro.api.TaskTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * Turns the app.data.repository.PermissionsHistoryRepository from adapterProvider into an
 * rallatro.api.PermissionsHistoryRepository. The shared simple name forces the fully qualified form.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenerFactory implements Factory<PermissionsHistoryRepository> {
  /**
   * Holds the data-layer type; the return type of get() is the rallatro.api type imported at the
   * top.
   */
  private final Provider<app.data.repository.PermissionsHistoryRepository> adapterProvider;

  private final Provider<UserRepository> environmentProvider;

  private final Provider<TaskTracker> configProvider;

  public ListenerFactory(Provider<app.data.repository.PermissionsHistoryRepository> adapterProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    this.adapterProvider = adapterProvider;
    this.environmentProvider = environmentProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PermissionsHistoryRepository get() {
    // Arguments are evaluated left to right, so adapter is read first and config last. A provider
    // that throws ends the call before AppComponent.INSTANCE is read.
    return provideInstance(adapterProvider.get(), environmentProvider.get(), configProvider.get());
  }

  public static ListenerFactory create(
      Provider<app.data.repository.PermissionsHistoryRepository> adapterProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    // Each call makes a new factory bound to these three providers, and none is resolved until
    // get() runs.
    return new ListenerFactory(adapterProvider, environmentProvider, configProvider);
  }

  /**
   * Throws NullPointerException if AppComponent.INSTANCE or the returned repository is null.
   */
  public static PermissionsHistoryRepository provideInstance(
      app.data.repository.PermissionsHistoryRepository adapter, UserRepository environment,
      TaskTracker config) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.providePermissionHistoryLogic(adapter, environment, config));
  }
}
