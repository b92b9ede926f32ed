/*
 * Builds AdsLogic objects for Dagger from eight providers: the ads repository, two ad history
 * repositories of different types, the allowed types, downloaded ad records and user repositories,
 * a GoogleAdManager and a TaskTracker. The constructor and create() store the providers. get()
 * draws one instance from each, and newInstance() passes them unchanged to the AdsLogic
 * constructor.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.GoogleAdManager;
import rallatro.api.TaskTracker;

import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.AllowedTypesRepository;
import app.data.repository.DownloadedAdsRecordRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdsLogicFactory implements Factory<AdsLogic> {
  private final Provider<AdsRepository> adsRepositoryProvider;

  /**
   * Both rallatro.api.AdsHistoryRepository and AdsHistoryRepository are injected. They are separate
   * dependencies and must stay in second and third position respectively.
   */
  private final Provider<rallatro.api.AdsHistoryRepository> adsHistoryRepositoryApiProvider;

  /**
   * The unqualified name AdsHistoryRepository resolves to the app.data.repository import. That is
   * why the other history type is written out with its full rallatro.api name.
   */
  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AllowedTypesRepository> allowedTypesRepositoryProvider;

  /**
   * Provides the DownloadedAdsRecordRepository passed fifth, named downloadedAdsRecordsRepository
   * in newInstance().
   */
  private final Provider<DownloadedAdsRecordRepository> downloadedAdsRecordsRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provides the GoogleAdManager passed as the seventh argument.
   */
  private final Provider<GoogleAdManager> googleAdsLogicProvider;

  /**
   * Provides the TaskTracker that closes the argument list.
   */
  private final Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider;

  public AdsLogicFactory(Provider<AdsRepository> adsRepositoryProvider,
      Provider<rallatro.api.AdsHistoryRepository> adsHistoryRepositoryApiProvider,
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AllowedTypesRepository> allowedTypesRepositoryProvider,
      Provider<DownloadedAdsRecordRepository> downloadedAdsRecordsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleAdManager> googleAdsLogicProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.adsHistoryRepositoryApiProvider = adsHistoryRepositoryApiProvider;
    this.adsHistoryRepositoryProvider = adsHistoryRepositoryProvider;
    this.allowedTypesRepositoryProvider = allowedTypesRepositoryProvider;
    this.downloadedAdsRecordsRepositoryProvider = downloadedAdsRecordsRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.googleAdsLogicProvider = googleAdsLogicProvider;
    this.lastSchedulerTasksRunRecordLogicProvider = lastSchedulerTasksRunRecordLogicProvider;
  }

  @Override
  public AdsLogic get() {
    // The providers are asked left to right in field order. If the allowed types provider throws,
    // the four after it are not asked and no AdsLogic is built. Each successful call returns a new
    // object, since newInstance() always calls new.
    return newInstance(adsRepositoryProvider.get(), adsHistoryRepositoryApiProvider.get(), adsHistoryRepositoryProvider.get(), allowedTypesRepositoryProvider.get(), downloadedAdsRecordsRepositoryProvider.get(), userRepositoryProvider.get(), googleAdsLogicProvider.get(), lastSchedulerTasksRunRecordLogicProvider.get());
  }

  /**
   * Builds a fresh factory on each call. It is the static form of the constructor and takes the
   * providers in the same order.
   */
  public static AdsLogicFactory create(Provider<AdsRepository> adsRepositoryProvider,
      Provider<rallatro.api.AdsHistoryRepository> adsHistoryRepositoryApiProvider,
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AllowedTypesRepository> allowedTypesRepositoryProvider,
      Provider<DownloadedAdsRecordRepository> downloadedAdsRecordsRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<GoogleAdManager> googleAdsLogicProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider) {
    return new AdsLogicFactory(adsRepositoryProvider, adsHistoryRepositoryApiProvider, adsHistoryRepositoryProvider, allowedTypesRepositoryProvider, downloadedAdsRecordsRepositoryProvider, userRepositoryProvider, googleAdsLogicProvider, lastSchedulerTasksRunRecordLogicProvider);
  }

  /**
   * Takes instances that already exist, for calls made outside Dagger. Each parameter goes
   * straight to the AdsLogic constructor in the listed order.
   */
  public static AdsLogic newInstance(AdsRepository adsRepository,
      rallatro.api.AdsHistoryRepository adsHistoryRepositoryApi,
      AdsHistoryRepository adsHistoryRepository,
      AllowedTypesRepository allowedTypesRepository,
      DownloadedAdsRecordRepository downloadedAdsRecordsRepository,
      UserRepository userRepository, GoogleAdManager googleAdsLogic,
      TaskTracker lastSchedulerTasksRunRecordLogic) {
    return new AdsLogic(adsRepository, adsHistoryRepositoryApi, adsHistoryRepository, allowedTypesRepository, downloadedAdsRecordsRepository, userRepository, googleAdsLogic, lastSchedulerTasksRunRecordLogic);
  }
}
