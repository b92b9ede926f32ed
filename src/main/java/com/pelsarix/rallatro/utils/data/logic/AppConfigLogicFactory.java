/*
 * Builds AppConfigLogic objects for Dagger from providers of the configuration repository, the
 * user repository and a TaskTracker. get() fetches one of each, in that order, and passes them to
 * newInstance(), which calls the AppConfigLogic constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.TaskTracker;

import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AppConfigLogicFactory implements Factory<AppConfigLogic> {
  private final Provider<RallaTroConfigurationRepository> configurationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provides the TaskTracker passed third, named lastRunRecordLogic here.
   */
  private final Provider<TaskTracker> lastRunRecordLogicProvider;

  public AppConfigLogicFactory(Provider<RallaTroConfigurationRepository> configurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskTracker> lastRunRecordLogicProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.lastRunRecordLogicProvider = lastRunRecordLogicProvider;
  }

  @Override
  public AppConfigLogic get() {
    // Every call makes a new AppConfigLogic and asks each provider once. An exception from a
    // provider ends the call before the later providers are asked.
    return newInstance(configurationRepositoryProvider.get(), userRepositoryProvider.get(), lastRunRecordLogicProvider.get());
  }

  public static AppConfigLogicFactory create(
      Provider<RallaTroConfigurationRepository> configurationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskTracker> lastRunRecordLogicProvider) {
    return new AppConfigLogicFactory(configurationRepositoryProvider, userRepositoryProvider, lastRunRecordLogicProvider);
  }

  /**
   * Can be used without providers when the three dependencies are already at hand.
   */
  public static AppConfigLogic newInstance(
      RallaTroConfigurationRepository configurationRepository, UserRepository userRepository,
      TaskTracker lastRunRecordLogic) {
    return new AppConfigLogic(configurationRepository, userRepository, lastRunRecordLogic);
  }
}
