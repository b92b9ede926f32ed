/*
 * Builds AdViewTriggerEventsLogic objects for Dagger from providers of the configuration
 * repository, the ad-view trigger events repository, the user repository and a TaskTracker. get()
 * takes one instance from each provider in that order and hands them to newInstance(), which calls
 * the constructor. create() is the static form of the constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.TaskTracker;

import app.data.repository.AdViewTriggerEventsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdViewTriggerEventsLogicFactory implements Factory<AdViewTriggerEventsLogic> {
  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  private final Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the TaskTracker that becomes the fourth constructor argument.
   */
  private final Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider;

  public AdViewTriggerEventsLogicFactory(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.adViewTriggerEventsRepositoryProvider = adViewTriggerEventsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.lastSchedulerTasksRunRecordLogicProvider = lastSchedulerTasksRunRecordLogicProvider;
  }

  @Override
  public AdViewTriggerEventsLogic get() {
    // Each call makes one new AdViewTriggerEventsLogic and asks each of the four providers once. A
    // provider that throws stops the build before the later providers are asked.
    return newInstance(configurationRallaTroRepositoryProvider.get(), adViewTriggerEventsRepositoryProvider.get(), userRepositoryProvider.get(), lastSchedulerTasksRunRecordLogicProvider.get());
  }

  public static AdViewTriggerEventsLogicFactory create(
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<AdViewTriggerEventsRepository> adViewTriggerEventsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    return new AdViewTriggerEventsLogicFactory(configurationRallaTroRepositoryProvider, adViewTriggerEventsRepositoryProvider, userRepositoryProvider, lastSchedulerTasksRunRecordLogicProvider);
  }

  /**
   * Builds the object without providers, from instances that already exist. Parameter order
   * mirrors the constructor and the provider fields.
   */
  public static AdViewTriggerEventsLogic newInstance(
      RallaTroConfigurationRepository configurationRallaTroRepository,
      AdViewTriggerEventsRepository adViewTriggerEventsRepository,
      UserRepository userRepository, TaskTracker lastSchedulerTasksRunRecordLogic) {
    return new AdViewTriggerEventsLogic(configurationRallaTroRepository, adViewTriggerEventsRepository, userRepository, lastSchedulerTasksRunRecordLogic);
  }
}
