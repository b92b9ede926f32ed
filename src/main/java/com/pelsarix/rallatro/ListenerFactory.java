package com.pelsarix.rallatro;

import api.PermissionsHistoryRepository;
import rallatro.api.TaskTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * Turns the data.PermissionsHistoryRepository from adapterProvider into an
 * api.PermissionsHistoryRepository. The shared simple name forces the fully qualified form.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenerFactory implements Factory<PermissionsHistoryRepository> {
  private final Provider<data.PermissionsHistoryRepository> adapterProvider;

  private final Provider<UserRepository> environmentProvider;

  private final Provider<TaskTracker> configProvider;

  public ListenerFactory(Provider<data.PermissionsHistoryRepository> adapterProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    this.adapterProvider = adapterProvider;
    this.environmentProvider = environmentProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PermissionsHistoryRepository get() {
    // Providers are read fresh on every call. This factory keeps no instance between calls.
    return provideInstance(adapterProvider.get(), environmentProvider.get(), configProvider.get());
  }

  public static ListenerFactory create(
      Provider<data.PermissionsHistoryRepository> adapterProvider,
      Provider<UserRepository> environmentProvider, Provider<TaskTracker> configProvider) {
    return new ListenerFactory(adapterProvider, environmentProvider, configProvider);
  }

  /**
   * Throws NullPointerException if AppComponent.instance or the returned repository is null.
   */
  public static PermissionsHistoryRepository provideInstance(
      data.PermissionsHistoryRepository adapter, UserRepository environment,
      TaskTracker config) {
    return Preconditions.checkNotNullFromProvides(AppComponent.instance.permissionsHistoryRepository(adapter, environment, config));
  }
}
