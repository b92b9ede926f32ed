/*
 * Builds the TaskTracker from the configuration, user and task-record repositories. get() resolves
 * the three stored providers and passes their values to provideInstance. provideInstance asks
 * AppComponent.INSTANCE.provideSchedulerTaskRunner for the tracker and throws NullPointerException
 * on a null result. Nothing is cached, so each get() goes through AppComponent.INSTANCE again.
 */
package com.pelsarix.rallatro;

import rallatro.api.TaskTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.SchedulerTaskRecordRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<TaskTracker> {
  private final Provider<RallaTroConfigurationRepository> settingsProvider;

  private final Provider<UserRepository> environmentProvider;

  private final Provider<SchedulerTaskRecordRepository> notifierProvider;

  public ConfigFactory(Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<UserRepository> environmentProvider,
      Provider<SchedulerTaskRecordRepository> notifierProvider) {
    this.settingsProvider = settingsProvider;
    this.environmentProvider = environmentProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public TaskTracker get() {
    // The providers are read in the order settings, environment, notifier. If one throws, the
    // later ones are not read and no tracker is made.
    return provideInstance(settingsProvider.get(), environmentProvider.get(), notifierProvider.get());
  }

  public static ConfigFactory create(Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<UserRepository> environmentProvider,
      Provider<SchedulerTaskRecordRepository> notifierProvider) {
    // Each call makes a separate factory that holds the given providers; none of them is resolved
    // here.
    return new ConfigFactory(settingsProvider, environmentProvider, notifierProvider);
  }

  public static TaskTracker provideInstance(RallaTroConfigurationRepository settings,
      UserRepository environment, SchedulerTaskRecordRepository notifier) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideSchedulerTaskRunner(settings, environment, notifier));
  }
}
