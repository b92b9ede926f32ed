/*
 * Builds AdsHistoryLogicImpl objects for Dagger from six providers: the ad history, ads, ad group
 * and configuration repositories, a TaskTracker and the user repository. The constructor and
 * create() only store the providers. get() fetches one instance from each and hands them to
 * newInstance(), which calls the AdsHistoryLogicImpl constructor with the same six values in the
 * same order.
 */
package com.pelsarix.rallatro.utils.data.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import rallatro.api.TaskTracker;

import app.data.repository.AdGroupRepository;
import app.data.repository.AdsHistoryRepository;
import app.data.repository.AdsRepository;
import app.data.repository.RallaTroConfigurationRepository;
import app.data.repository.UserRepository;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class AdsHistoryLogicImplFactory implements Factory<AdsHistoryLogicImpl> {
  private final Provider<AdsHistoryRepository> adsHistoryRepositoryProvider;

  private final Provider<AdsRepository> adsRepositoryProvider;

  /**
   * Provides an AdGroupRepository, passed as the third argument under the name demoAdsRepository.
   */
  private final Provider<AdGroupRepository> demoAdsRepositoryProvider;

  private final Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider;

  /**
   * Here the TaskTracker comes fifth, before the user repository, whereas several other factories
   * place it last. The order must match this class's constructor.
   */
  private final Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AdsHistoryLogicImplFactory(Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<AdGroupRepository> demoAdsRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.adsHistoryRepositoryProvider = adsHistoryRepositoryProvider;
    this.adsRepositoryProvider = adsRepositoryProvider;
    this.demoAdsRepositoryProvider = demoAdsRepositoryProvider;
    this.configurationRallaTroRepositoryProvider = configurationRallaTroRepositoryProvider;
    this.lastSchedulerTasksRunRecordLogicProvider = lastSchedulerTasksRunRecordLogicProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AdsHistoryLogicImpl get() {
    // Each call asks the six providers once, left to right, and returns a new AdsHistoryLogicImpl.
    // Three calls therefore make eighteen provider requests and three objects. If a provider
    // throws, the later ones are skipped.
    return newInstance(adsHistoryRepositoryProvider.get(), adsRepositoryProvider.get(), demoAdsRepositoryProvider.get(), configurationRallaTroRepositoryProvider.get(), lastSchedulerTasksRunRecordLogicProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Returns a new factory on every call and does not cache one.
   */
  public static AdsHistoryLogicImplFactory create(
      Provider<AdsHistoryRepository> adsHistoryRepositoryProvider,
      Provider<AdsRepository> adsRepositoryProvider,
      Provider<AdGroupRepository> demoAdsRepositoryProvider,
      Provider<RallaTroConfigurationRepository> configurationRallaTroRepositoryProvider,
      Provider<TaskTracker> lastSchedulerTasksRunRecordLogicProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AdsHistoryLogicImplFactory(adsHistoryRepositoryProvider, adsRepositoryProvider, demoAdsRepositoryProvider, configurationRallaTroRepositoryProvider, lastSchedulerTasksRunRecordLogicProvider, userRepositoryProvider);
  }

  /**
   * Can be called directly with instances that already exist. The sixth parameter, userRepository,
   * follows the TaskTracker.
   */
  public static AdsHistoryLogicImpl newInstance(AdsHistoryRepository adsHistoryRepository,
      AdsRepository adsRepository, AdGroupRepository demoAdsRepository,
      RallaTroConfigurationRepository configurationRallaTroRepository,
      TaskTracker lastSchedulerTasksRunRecordLogic, UserRepository userRepository) {
    return new AdsHistoryLogicImpl(adsHistoryRepository, adsRepository, demoAdsRepository, configurationRallaTroRepository, lastSchedulerTasksRunRecordLogic, userRepository);
  }
}
