/*
 * Builds SchedulerTaskRunner objects for Dagger from providers of the configuration repository,
 * the user repository and a SchedulerTaskRecordRepository. get() asks each provider once, in that
 * order, and newInstance() passes the three instances to the SchedulerTaskRunner constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.data.repository.SchedulerTaskRecordRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class SchedulerTaskRunnerFactory implements Factory<SchedulerTaskRunner> {
  private final Provider<RallaTroConfigurationRepository> configurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Unlike the factories that take a TaskTracker, this one takes a SchedulerTaskRecordRepository
   * directly, as the third argument.
   */
  private final Provider<SchedulerTaskRecordRepository> lastSchedulerTasksRunRecordRepositoryProvider;

  public SchedulerTaskRunnerFactory(
      Provider<RallaTroConfigurationRepository> configurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerTaskRecordRepository> lastSchedulerTasksRunRecordRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.lastSchedulerTasksRunRecordRepositoryProvider = lastSchedulerTasksRunRecordRepositoryProvider;
  }

  @Override
  public SchedulerTaskRunner get() {
    // Produces a new SchedulerTaskRunner on each call, so two calls mean six provider requests. A
    // throwing provider stops the call before the later providers are reached.
    return newInstance(configurationRepositoryProvider.get(), userRepositoryProvider.get(), lastSchedulerTasksRunRecordRepositoryProvider.get());
  }

  public static SchedulerTaskRunnerFactory create(
      Provider<RallaTroConfigurationRepository> configurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SchedulerTaskRecordRepository> lastSchedulerTasksRunRecordRepositoryProvider) {
    // Returns a new factory on every call.
    return new SchedulerTaskRunnerFactory(configurationRepositoryProvider, userRepositoryProvider, lastSchedulerTasksRunRecordRepositoryProvider);
  }

  /**
   * Takes dependencies that are already built. Its parameter order matches the constructor and the
   * provider fields.
   */
  public static SchedulerTaskRunner newInstance(
      RallaTroConfigurationRepository configurationRepository, UserRepository userRepository,
      SchedulerTaskRecordRepository lastSchedulerTasksRunRecordRepository) {
    return new SchedulerTaskRunner(configurationRepository, userRepository, lastSchedulerTasksRunRecordRepository);
  }
}
