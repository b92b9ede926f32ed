/*
 * Builds UserActionEventsLogic objects for Dagger from providers of the configuration repository,
 * the user action events repository, the user repository and a TaskTracker. The constructor or
 * create() stores the four providers. get() draws one instance from each, and newInstance() passes
 * them, in field order, to the UserActionEventsLogic constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.TaskTracker;

import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserActionEventsRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserActionEventsLogicFactory implements Factory<UserActionEventsLogic> {
  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  private final Provider<UserActionEventsRepository> userActionEventsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provides the TaskTracker passed as the fourth and last argument.
   */
  private final Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider;

  public UserActionEventsLogicFactory(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<UserActionEventsRepository> userActionEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.userActionEventsRepositoryProvider = userActionEventsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.lastSchedulerTasksRunRecordLogicProvider = lastSchedulerTasksRunRecordLogicProvider;
  }

  @Override
  public UserActionEventsLogic get() {
    // Each call builds a new UserActionEventsLogic. The providers are asked left to right, so if
    // the user action events provider throws, the user repository and TaskTracker providers are
    // never asked.
    return newInstance(configurationRallaTroRepositoryProvider.get(), userActionEventsRepositoryProvider.get(), userRepositoryProvider.get(), lastSchedulerTasksRunRecordLogicProvider.get());
  }

  public static UserActionEventsLogicFactory create(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<UserActionEventsRepository> userActionEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    // Returns a separate factory each time it is called.
    return new UserActionEventsLogicFactory(configurationRallaTroRepositoryProvider, userActionEventsRepositoryProvider, userRepositoryProvider, lastSchedulerTasksRunRecordLogicProvider);
  }

  /**
   * Lets a caller build the object from instances that already exist, without any provider. It
   * does nothing beyond the constructor call.
   */
  public static UserActionEventsLogic newInstance(
      RallaTroConfigurationRepository configurationRallaTroRepository,
      UserActionEventsRepository userActionEventsRepository, UserRepository userRepository,
      TaskTracker lastSchedulerTasksRunRecordLogic) {
    return new UserActionEventsLogic(configurationRallaTroRepository, userActionEventsRepository, userRepository, lastSchedulerTasksRunRecordLogic);
  }
}
