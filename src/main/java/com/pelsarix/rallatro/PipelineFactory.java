package com.pelsarix.rallatro;

import rallatro.api.AdsHistoryRepository;
import rallatro.api.TaskTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AdGroupRepository;
import app.data.repository.AdsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

/**
 * Produces rallatro.api.AdsHistoryRepository, which is a different type from the app.data.repository.AdsHistoryRepository
 * it consumes. The shared simple name is why the dependency is written fully qualified throughout.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PipelineFactory implements Factory<AdsHistoryRepository> {
  private final Provider<app.data.repository.AdsHistoryRepository> clockProvider;

  private final Provider<AdsRepository> schedulerProvider;

  private final Provider<AdGroupRepository> profileProvider;

  private final Provider<RallaTroConfigurationRepository> settingsProvider;

  private final Provider<TaskTracker> configProvider;

  private final Provider<UserRepository> environmentProvider;

  public PipelineFactory(Provider<app.data.repository.AdsHistoryRepository> clockProvider,
      Provider<AdsRepository> schedulerProvider, Provider<AdGroupRepository> profileProvider,
      Provider<RallaTroConfigurationRepository> settingsProvider, Provider<TaskTracker> configProvider,
      Provider<UserRepository> environmentProvider) {
    this.clockProvider = clockProvider;
    this.schedulerProvider = schedulerProvider;
    this.profileProvider = profileProvider;
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AdsHistoryRepository get() {
    // All six providers are read in parameter order on every call. Nothing is cached here, so
    // repeated get() calls reach AppComponent.INSTANCE.adsHistory each time.
    return provideInstance(clockProvider.get(), schedulerProvider.get(), profileProvider.get(), settingsProvider.get(), configProvider.get(), environmentProvider.get());
  }

  public static PipelineFactory create(
      Provider<app.data.repository.AdsHistoryRepository> clockProvider,
      Provider<AdsRepository> schedulerProvider, Provider<AdGroupRepository> profileProvider,
      Provider<RallaTroConfigurationRepository> settingsProvider,
      Provider<TaskTracker> configProvider, Provider<UserRepository> environmentProvider) {
    return new PipelineFactory(clockProvider, schedulerProvider, profileProvider, settingsProvider, configProvider, environmentProvider);
  }

  /**
   * Parameter order must follow the parameters of adsHistory. Throws NullPointerException if
   * AppComponent.INSTANCE or its result is null.
   */
  public static AdsHistoryRepository provideInstance(
      app.data.repository.AdsHistoryRepository clock, AdsRepository scheduler,
      AdGroupRepository profile, RallaTroConfigurationRepository settings, TaskTracker config,
      UserRepository environment) {
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdsHistoryLogic(clock, scheduler, profile, settings, config, environment));
  }
}
