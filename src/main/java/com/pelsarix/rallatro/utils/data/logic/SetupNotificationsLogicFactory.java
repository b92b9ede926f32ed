/*
 * Builds SetupNotificationsLogic objects for Dagger from providers of the active notifications
 * repository, the user repository and a TaskTracker. get() fetches one instance from each, and
 * newInstance() passes them, in that order, to the SetupNotificationsLogic constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.TaskTracker;

import app.data.repository.ActiveNotificationsRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SetupNotificationsLogicFactory implements Factory<SetupNotificationsLogic> {
  private final Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider;

  public SetupNotificationsLogicFactory(
      Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider1,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    this.activeNotificationsRepositoryProvider = activeNotificationsRepositoryProvider;
    // The parameter named userRepositoryProvider1 fills the userRepositoryProvider field. create()
    // passes its own userRepositoryProvider into this position, so both names refer to the same
    // provider.
    this.userRepositoryProvider = userRepositoryProvider1;
    this.lastSchedulerTasksRunRecordLogicProvider = lastSchedulerTasksRunRecordLogicProvider;
  }

  @Override
  public SetupNotificationsLogic get() {
    // Each call makes a new SetupNotificationsLogic and asks the three providers once, left to
    // right. A provider that throws stops the build.
    return newInstance(activeNotificationsRepositoryProvider.get(), userRepositoryProvider.get(), lastSchedulerTasksRunRecordLogicProvider.get());
  }

  public static SetupNotificationsLogicFactory create(
      Provider<ActiveNotificationsRepository> activeNotificationsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    return new SetupNotificationsLogicFactory(activeNotificationsRepositoryProvider, userRepositoryProvider, lastSchedulerTasksRunRecordLogicProvider);
  }

  /**
   * For direct use with instances that already exist; the TaskTracker goes last.
   */
  public static SetupNotificationsLogic newInstance(
      ActiveNotificationsRepository activeNotificationsRepository, UserRepository userRepository,
      TaskTracker lastSchedulerTasksRunRecordLogic) {
    return new SetupNotificationsLogic(activeNotificationsRepository, userRepository, lastSchedulerTasksRunRecordLogic);
  }
}
