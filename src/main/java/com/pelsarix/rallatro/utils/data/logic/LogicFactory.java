/*
 * Builds a PermissionHistoryLogic from three providers: a permissions-history repository, a user
 * repository and a task tracker. The providers are stored at construction and are not called until
 * get() runs. Each get() call asks all three providers again and builds a new
 * PermissionHistoryLogic through newInstance, so any reuse of the dependencies depends on how the
 * providers are scoped.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.TaskTracker;
import app.data.repository.PermissionsHistoryRepository;
import app.data.repository.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogicFactory implements Factory<PermissionHistoryLogic> {
  private final Provider<PermissionsHistoryRepository> firstProvider;

  private final Provider<UserRepository> secondProvider;

  private final Provider<TaskTracker> thirdProvider;

  public LogicFactory(Provider<PermissionsHistoryRepository> firstProvider,
      Provider<UserRepository> secondProvider, Provider<TaskTracker> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public PermissionHistoryLogic get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static LogicFactory create(Provider<PermissionsHistoryRepository> firstProvider,
      Provider<UserRepository> secondProvider, Provider<TaskTracker> thirdProvider) {
    return new LogicFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Shared construction path used by get(); a caller that already holds the three dependencies can
   * call it directly without providers.
   */
  public static PermissionHistoryLogic newInstance(PermissionsHistoryRepository repository,
      UserRepository userRepository, TaskTracker tracker) {
    return new PermissionHistoryLogic(repository, userRepository, tracker);
  }
}
