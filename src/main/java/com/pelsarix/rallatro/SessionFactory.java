/*
 * Builds AdsManager from eight dependencies, the widest set among these factories. The constructor
 * and create() only store providers. get() resolves all eight and hands them to provideInstance,
 * which forwards them unchanged to AppComponent.INSTANCE.provideAdsLogic and throws
 * NullPointerException if that returns null. Two inputs share the simple name
 * AdsHistoryRepository: the rallatro.api one is imported and the app.data.repository one is
 * written fully qualified.
 */
package com.pelsarix.rallatro;

import rallatro.api.AdsHistoryRepository;
import rallatro.api.AdsManager;
import rallatro.api.GoogleAdManager;
import rallatro.api.TaskTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.data.repository.AdsRepository;
import app.data.repository.AllowedTypesRepository;
import app.data.repository.DownloadedAdsRecordRepository;
import app.data.repository.UserRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionFactory implements Factory<AdsManager> {
  private final Provider<AdsRepository> schedulerProvider;

  /**
   * This is the imported rallatro.api.AdsHistoryRepository, the type PipelineFactory produces;
   * clockProvider below holds the data-layer type with the same simple name.
   */
  private final Provider<AdsHistoryRepository> pipelineProvider;

  /**
   * The data-layer AdsHistoryRepository, the type ClockFactory supplies. It and pipelineProvider
   * are passed to provideAdsLogic as separate arguments.
   */
  private final Provider<app.data.repository.AdsHistoryRepository> clockProvider;

  private final Provider<AllowedTypesRepository> gatewayProvider;

  private final Provider<DownloadedAdsRecordRepository> routerProvider;

  private final Provider<UserRepository> environmentProvider;

  private final Provider<GoogleAdManager> loggerProvider;

  private final Provider<TaskTracker> configProvider;

  public SessionFactory(Provider<AdsRepository> schedulerProvider,
      Provider<AdsHistoryRepository> pipelineProvider,
      Provider<app.data.repository.AdsHistoryRepository> clockProvider,
      Provider<AllowedTypesRepository> gatewayProvider,
      Provider<DownloadedAdsRecordRepository> routerProvider,
      Provider<UserRepository> environmentProvider, Provider<GoogleAdManager> loggerProvider,
      Provider<TaskTracker> configProvider) {
    this.schedulerProvider = schedulerProvider;
    this.pipelineProvider = pipelineProvider;
    this.clockProvider = clockProvider;
    this.gatewayProvider = gatewayProvider;
    this.routerProvider = routerProvider;
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AdsManager get() {
    // All eight providers are read in parameter order before AppComponent.INSTANCE is touched. If
    // one throws, the later providers are not read and no AdsManager is built.
    return provideInstance(schedulerProvider.get(), pipelineProvider.get(), clockProvider.get(), gatewayProvider.get(), routerProvider.get(), environmentProvider.get(), loggerProvider.get(), configProvider.get());
  }

  public static SessionFactory create(Provider<AdsRepository> schedulerProvider,
      Provider<AdsHistoryRepository> pipelineProvider,
      Provider<app.data.repository.AdsHistoryRepository> clockProvider,
      Provider<AllowedTypesRepository> gatewayProvider,
      Provider<DownloadedAdsRecordRepository> routerProvider,
      Provider<UserRepository> environmentProvider, Provider<GoogleAdManager> loggerProvider,
      Provider<TaskTracker> configProvider) {
    // Makes a new factory per call; no provider is resolved until get() runs.
    return new SessionFactory(schedulerProvider, pipelineProvider, clockProvider, gatewayProvider, routerProvider, environmentProvider, loggerProvider, configProvider);
  }

  public static AdsManager provideInstance(AdsRepository scheduler, AdsHistoryRepository pipeline,
      app.data.repository.AdsHistoryRepository clock, AllowedTypesRepository gateway,
      DownloadedAdsRecordRepository router, UserRepository environment, GoogleAdManager logger,
      TaskTracker config) {
    // The arguments go through in this method's parameter order: scheduler, pipeline, clock,
    // gateway, router, environment, logger, config. A null AppComponent.INSTANCE fails here with
    // NullPointerException before provideAdsLogic is called.
    return Preconditions.checkNotNullFromProvides(AppComponent.INSTANCE.provideAdsLogic(scheduler, pipeline, clock, gateway, router, environment, logger, config));
  }
}
