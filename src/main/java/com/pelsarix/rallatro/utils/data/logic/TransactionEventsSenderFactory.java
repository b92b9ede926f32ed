/*
 * Builds TransactionEventsSender objects for Dagger from providers of the configuration
 * repository, the registration events repository, a TaskTracker and the user repository. get()
 * takes one instance from each in that order, and newInstance() hands them to the
 * TransactionEventsSender constructor. create() is the static form of the constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.TaskTracker;

import app.data.repository.RegistrationEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TransactionEventsSenderFactory implements Factory<TransactionEventsSender> {
  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  /**
   * Provides the app.data.repository RegistrationEventsRepository imported here. It is a different
   * type from the rallatro.api one with the same simple name that RegistrationLogicImpl takes.
   */
  private final Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider;

  /**
   * Provides the TaskTracker passed as the third argument.
   */
  private final Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TransactionEventsSenderFactory(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.registrationEventsRepositoryProvider = registrationEventsRepositoryProvider;
    this.lastSchedulerTasksRunRecordLogicProvider = lastSchedulerTasksRunRecordLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TransactionEventsSender get() {
    // Every call yields a new TransactionEventsSender and asks each provider once. If the
    // TaskTracker provider fails, the user repository provider is never asked.
    return newInstance(configurationRallaTroRepositoryProvider.get(), registrationEventsRepositoryProvider.get(), lastSchedulerTasksRunRecordLogicProvider.get(), userRepositoryProvider.get());
  }

  public static TransactionEventsSenderFactory create(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<RegistrationEventsRepository> registrationEventsRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TransactionEventsSenderFactory(configurationRallaTroRepositoryProvider, registrationEventsRepositoryProvider, lastSchedulerTasksRunRecordLogicProvider, userRepositoryProvider);
  }

  /**
   * Parameter order, with the TaskTracker third and the user repository last, must match the
   * constructor.
   */
  public static TransactionEventsSender newInstance(
      RallaTroConfigurationRepository configurationRallaTroRepository,
      RegistrationEventsRepository registrationEventsRepository,
      TaskTracker lastSchedulerTasksRunRecordLogic, UserRepository userRepository) {
    return new TransactionEventsSender(configurationRallaTroRepository, registrationEventsRepository, lastSchedulerTasksRunRecordLogic, userRepository);
  }
}
