/*
 * Wires the app's dependency graph for Hilt. Each provider maps one interface from
 * app.data.repository or rallatro.api to one concrete class and builds it with a plain constructor
 * call. Storage-side repositories take no arguments. Logic classes take repositories and other
 * logic bindings as parameters, which Dagger resolves by type before calling the provider. No
 * provider carries a scope annotation, so every injection point gets a freshly built object and
 * its whole subgraph is rebuilt as well. The deepest chain starts at SchedulerTaskRunner, runs
 * through the ads classes and ends at AdsDisplayLogic, which is exposed as AdSelector.
 */
package com.pelsarix.rallatro

import android.content.Context
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImpl
import com.pelsarix.rallatro.utils.data.logic.AdsLogic
import com.pelsarix.rallatro.utils.data.logic.AppConfigLogic
import com.pelsarix.rallatro.utils.data.logic.DemoAdsIdleLogic
import com.pelsarix.rallatro.utils.data.logic.EventRecorder
import com.pelsarix.rallatro.utils.data.logic.PermissionHistoryLogic
import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImpl
import com.pelsarix.rallatro.utils.data.logic.SchedulerTaskRunner
import com.pelsarix.rallatro.utils.data.logic.SetupNotificationsLogic
import com.pelsarix.rallatro.utils.data.logic.TransactionEventsSender
import com.pelsarix.rallatro.utils.data.logic.UserActionEventsLogic
import com.pelsarix.rallatro.utils.data.logic.UserEligibilityLogic
import com.pelsarix.rallatro.utils.data.repositories.DefaultActiveNotificationsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdViewTriggerEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdsHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAllowedTypesRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultAutoStartPermissionScreenRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultCitiesRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultConfigurationRallaTroRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultCountryCodeRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultDemoAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultDisplayAlgorithmRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultDownloadedAdsRecordsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultEventsHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultFCMTokenRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultGenericRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultGoogleAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultGoogleBannerAdUtilRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultImpressionTagsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultInterestsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultLastInterstitialDownloadDateRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultLastSchedulerTasksRunRecordRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultPermissionHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultPushNotificationInfoRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultReferralRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultRegistrationEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultScreenUnlockForegroundServiceRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserActionEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserEligibilityRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.data.repository.ActiveNotificationsRepository
import app.data.repository.AdGroupRepository
import app.data.repository.AdLoader2
import app.data.repository.AdViewTriggerEventsRepository
import app.data.repository.AdsHistoryRepository
import app.data.repository.AdsRepository
import app.data.repository.AllowedTypesRepository
import app.data.repository.AutoStartPermissionRepository
import app.data.repository.CitiesRepository
import app.data.repository.CountryCodeRepository
import app.data.repository.DisplayAlgorithmRepository
import app.data.repository.DownloadedAdsRecordRepository
import app.data.repository.EventsHistoryRepository
import app.data.repository.FcmTokenRepository
import app.data.repository.GoogleBannerAdRepository
import app.data.repository.ImpressionTagRepository
import app.data.repository.InterestsRepository
import app.data.repository.InterstitialDownloadRepository
import app.data.repository.InternetAvailabilityChecker
import app.data.repository.PermissionsHistoryRepository
import app.data.repository.PushNotificationRepository
import app.data.repository.ReferralRepository
import app.data.repository.RegistrationEventsRepository
import app.data.repository.ScreenUnlockServiceHolder
import app.data.repository.SchedulerTaskRecordRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserActionEventsRepository
import app.data.repository.UserEligibilityRepository
import app.data.repository.UserRepository
import rallatro.api.ActiveNotificationsApi as ActiveNotificationsApi2
import rallatro.api.AdSelector
import rallatro.api.AdViewTriggerRepository
import rallatro.api.AdsHistoryRepository as AdsHistoryLogic
import rallatro.api.AdsManager
import rallatro.api.ConfigurationLoader
import rallatro.api.DemoAdsLogic
import rallatro.api.EligibilityApi
import rallatro.api.EventLogger
import rallatro.api.GoogleAdManager
import rallatro.api.PermissionsHistoryRepository as PermissionHistoryApi
import rallatro.api.PushNotificationApi
import rallatro.api.RegistrationEventsRepository as RegistrationEventsLogic
import rallatro.api.TaskTracker
import rallatro.api.UserActionEventsRepository as UserActionEventsApi
import rallatro.api.UserApi as UserApi2

// Hilt module binding the default repository and logic implementations as singleton-scoped dependencies.
@Module
@InstallIn(SingletonComponent::class)
object AppComponent {

    /**
     * The AdLoader2 binding is a parameter only of provideAdDisplayChecker in this module.
     */
    @Provides
    fun provideGoogleAdsRepository(): AdLoader2 = DefaultGoogleAdsRepository()

    /**
     * Like AdLoader2, GoogleBannerAdRepository is consumed here only by AdDisplayChecker. Every
     * AdDisplayChecker built gets its own DefaultGoogleBannerAdUtilRepository.
     */
    @Provides
    fun provideGoogleBannerAdUtilRepository(): GoogleBannerAdRepository = DefaultGoogleBannerAdUtilRepository()

    @Provides
    fun provideImpressionTagsRepository(): ImpressionTagRepository = DefaultImpressionTagsRepository()

    @Provides
    fun provideInterestsRepository(): InterestsRepository = DefaultInterestsRepository()

    /**
     * Feeds only AdDisplayChecker. Since the binding is unscoped, the checker reached through
     * AdsLogic and the checker built directly for AdsDisplayLogic each hold a separate instance.
     */
    @Provides
    fun provideLastInterstitialDownloadDateRepository(): InterstitialDownloadRepository =
        DefaultLastInterstitialDownloadDateRepository()

    /**
     * SchedulerTaskRunner is exposed as TaskTracker and injected into eight logic providers, where
     * the parameter is named lastSchedulerTasksRunRecordLogic. Each of those providers receives
     * its own runner, so state kept in one runner's fields is not seen by the others. The runner's
     * three constructor arguments are also built fresh for each runner.
     */
    @Provides
    fun provideSchedulerTaskRunner(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordRepository: SchedulerTaskRecordRepository
    ): TaskTracker = SchedulerTaskRunner(
        configurationRallaTroRepository,
        userRepository,
        lastSchedulerTasksRunRecordRepository
    )


    /**
     * Consumed only by SchedulerTaskRunner, so the number of record repositories created always
     * equals the number of TaskTracker injections.
     */
    @Provides
    fun provideLastSchedulerTasksRunRecordRepository(): SchedulerTaskRecordRepository =
        DefaultLastSchedulerTasksRunRecordRepository()

    /**
     * PermissionHistoryApi is an import alias for rallatro.api.PermissionsHistoryRepository. The
     * alias is needed because app.data.repository has a type with the same simple name, which this
     * provider takes as its first parameter. Swapping the two types would bind the wrong interface
     * or fail to compile.
     */
    @Provides
    fun providePermissionHistoryLogic(
        permissionHistoryRepository: PermissionsHistoryRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskTracker
    ): PermissionHistoryApi = PermissionHistoryLogic(
        permissionHistoryRepository,
        userRepository,
        lastSchedulerTasksRunRecordLogic
    )

    /**
     * Its only consumer in this module is PermissionHistoryLogic.
     */
    @Provides
    fun providePermissionHistoryRepository(): PermissionsHistoryRepository =
        DefaultPermissionHistoryRepository()

    /**
     * Unlike most logic providers, this one takes no TaskTracker and no configuration repository.
     * Building a PushNotificationApi therefore creates only two repository objects.
     */
    @Provides
    fun providePushNotificationInfoLogic(
        pushNotificationInfoRepository: PushNotificationRepository,
        userRepository: UserRepository
    ): PushNotificationApi =
        PushNotificationInfoLogic(
            pushNotificationInfoRepository,
            userRepository
        )

    @Provides
    fun providePushNotificationInfoRepository(): PushNotificationRepository =
        DefaultPushNotificationInfoRepository()

    @Provides
    fun provideReferralRepository(): ReferralRepository = DefaultReferralRepository()

    /**
     * The returned type, RegistrationEventsLogic, is the alias for
     * rallatro.api.RegistrationEventsRepository, while the second parameter is the
     * app.data.repository type of the same name. This binding is then injected into
     * provideRegistrationLogic, so requesting UserApi2 also builds a TransactionEventsSender with
     * its own TaskTracker.
     */
    @Provides
    fun provideTransactionEventsSender(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        registrationEventsRepository: RegistrationEventsRepository,
        lastSchedulerTasksRunRecordLogic: TaskTracker,
        userRepository: UserRepository
    ): RegistrationEventsLogic = TransactionEventsSender(
        configurationRallaTroRepository,
        registrationEventsRepository,
        lastSchedulerTasksRunRecordLogic,
        userRepository
    )

    /**
     * Reaches the rest of the graph only through TransactionEventsSender.
     */
    @Provides
    fun provideRegistrationEventsRepository(): RegistrationEventsRepository =
        DefaultRegistrationEventsRepository()

    @Provides
    fun provideScreenUnlockServiceHolder(): ScreenUnlockServiceHolder =
        DefaultScreenUnlockForegroundServiceRepository()

    /**
     * UserActionEventsApi aliases rallatro.api.UserActionEventsRepository. The second parameter is
     * the data-layer interface with the same simple name, so the provider bridges the two layers.
     */
    @Provides
    fun provideUserActionEventsLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userActionEventsRepository: UserActionEventsRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskTracker
    ): UserActionEventsApi
    = UserActionEventsLogic(
        configurationRallaTroRepository, userActionEventsRepository, userRepository,
        lastSchedulerTasksRunRecordLogic
    )

    @Provides
    fun provideUserActionEventsRepository(): UserActionEventsRepository =
        DefaultUserActionEventsRepository()

    /**
     * Takes no TaskTracker, so no SchedulerTaskRunner is built for an EligibilityApi request.
     */
    @Provides
    fun provideUserEligibilityLogic(
        userEligibilityRepository: UserEligibilityRepository,
        userRepository: UserRepository
    ): EligibilityApi = UserEligibilityLogic(userEligibilityRepository, userRepository)

    @Provides
    fun provideUserEligibilityRepository(): UserEligibilityRepository =
        DefaultUserEligibilityRepository()

    /**
     * The InternetAvailabilityChecker comes from provideGenericRepository, so this parameter is a
     * DefaultGenericRepository. The registration events binding is the TransactionEventsSender
     * built by provideTransactionEventsSender.
     */
    @Provides
    fun provideRegistrationLogic(
        genericRepository: InternetAvailabilityChecker,
        userRepository: UserRepository,
        registrationEventsLogic: RegistrationEventsLogic
    ): UserApi2 = RegistrationLogicImpl(
        genericRepository,
        userRepository,
        registrationEventsLogic
    )

    /**
     * Almost every logic provider here takes a UserRepository. Each one receives a separate
     * DefaultUserRepository because the binding is unscoped.
     */
    @Provides
    fun provideUserRepository(): UserRepository = DefaultUserRepository()

    @Provides
    fun provideAppContext(@ApplicationContext context: Context): Context = context

    /**
     * Returned as ActiveNotificationsApi2, the alias for rallatro.api.ActiveNotificationsApi.
     */
    @Provides
    fun provideSetupNotificationsLogic(
        activeNotificationsRepository: ActiveNotificationsRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskTracker
    ): ActiveNotificationsApi2 =
        SetupNotificationsLogic(
            activeNotificationsRepository,
            userRepository,
            lastSchedulerTasksRunRecordLogic
        )

    @Provides
    fun provideActiveNotificationsRepository(): ActiveNotificationsRepository =
        DefaultActiveNotificationsRepository()

    /**
     * Exposes the logic class under the rallatro.api type AdViewTriggerRepository, while the
     * data-layer AdViewTriggerEventsRepository is passed in as its storage.
     */
    @Provides
    fun provideAdViewTriggerEventsLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        adViewTriggerEventsRepository: AdViewTriggerEventsRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskTracker
    ): AdViewTriggerRepository
    = AdViewTriggerEventsLogic(
        configurationRallaTroRepository,
        adViewTriggerEventsRepository,
        userRepository,
        lastSchedulerTasksRunRecordLogic
    )

    @Provides
    fun provideAdViewTriggerEventsRepository(): AdViewTriggerEventsRepository =
        DefaultAdViewTriggerEventsRepository()

    /**
     * The AdGroupRepository argument is a DefaultDemoAdsRepository, as bound by
     * provideDemoAdsRepository. The class receives two TaskTracker-related objects: its own runner
     * and, indirectly, none other. It also receives a configuration repository separate from the
     * one inside that runner.
     */
    @Provides
    fun provideAdsHistoryLogic(
        adsHistoryRepository: AdsHistoryRepository,
        adsRepository: AdsRepository,
        demoAdsRepository: AdGroupRepository,
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        lastSchedulerTasksRunRecordLogic: TaskTracker,
        userRepository: UserRepository,
    ): AdsHistoryLogic
    = AdsHistoryLogicImpl(
        adsHistoryRepository,
        adsRepository,
        demoAdsRepository,
        configurationRallaTroRepository,
        lastSchedulerTasksRunRecordLogic,
        userRepository
    )

    /**
     * Injected into AdsHistoryLogicImpl, AdsLogic and AdsDisplayLogic, each getting a distinct
     * DefaultAdsHistoryRepository.
     */
    @Provides
    fun provideAdsHistoryRepository(): AdsHistoryRepository = DefaultAdsHistoryRepository()

    /**
     * AdsLogic needs both history types: the logic-level AdsHistoryLogic built by
     * provideAdsHistoryLogic and the data-level AdsHistoryRepository. It also needs a
     * GoogleAdManager, so one AdsManager request builds an AdsHistoryLogicImpl, an
     * AdDisplayChecker and two SchedulerTaskRunners: one for itself and one inside the history
     * logic.
     */
    @Provides
    fun provideAdsLogic(
        adsRepository: AdsRepository,
        adsHistoryLogic: AdsHistoryLogic,
        adsHistoryRepository: AdsHistoryRepository,
        allowedTypesRepository: AllowedTypesRepository,
        downloadedAdsRecordsRepository: DownloadedAdsRecordRepository,
        userRepository: UserRepository,
        googleAdsLogic: GoogleAdManager,
        lastSchedulerTasksRunRecordLogic: TaskTracker
    ): AdsManager
    = AdsLogic(
        adsRepository,
        adsHistoryLogic,
        adsHistoryRepository, allowedTypesRepository,
        downloadedAdsRecordsRepository,
        userRepository,
        googleAdsLogic,
        lastSchedulerTasksRunRecordLogic
    )

    /**
     * Consumed by AdsHistoryLogicImpl, AdsLogic and AdsDisplayLogic.
     */
    @Provides
    fun provideAdsRepository(): AdsRepository = DefaultAdsRepository()

    @Provides
    fun provideAllowedTypesRepository(): AllowedTypesRepository = DefaultAllowedTypesRepository()

    @Provides
    fun provideAutoStartPermissionRepository(): AutoStartPermissionRepository =
        DefaultAutoStartPermissionScreenRepository()

    @Provides
    fun provideCitiesRepository(): CitiesRepository = DefaultCitiesRepository()

    /**
     * Returned as ConfigurationLoader. Like the other scheduler-aware logic classes, it takes the
     * configuration repository, the user repository and its own TaskTracker.
     */
    @Provides
    fun provideAppConfigLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userRepository: UserRepository,
        lastSchedulerTasksRunRecordLogic: TaskTracker
    ): ConfigurationLoader = AppConfigLogic(
            configurationRallaTroRepository,
            userRepository,
            lastSchedulerTasksRunRecordLogic
        )

    /**
     * The RallaTroConfigurationRepository binding feeds most logic providers in this module. Each
     * of them receives a new DefaultConfigurationRallaTroRepository.
     */
    @Provides
    fun provideRallaTroConfigurationRepository(): RallaTroConfigurationRepository =
        DefaultConfigurationRallaTroRepository()

    @Provides
    fun provideCountryCodeRepository(): CountryCodeRepository = DefaultCountryCodeRepository()

    /**
     * Building one AdSelector creates seven DefaultConfigurationRallaTroRepository objects.
     * AdsDisplayLogic gets one directly, DemoAdsIdleLogic one and its AdDisplayChecker one. Inside
     * AdsLogic, AdsHistoryLogicImpl gets one, plus one for its SchedulerTaskRunner; AdsLogic's own
     * AdDisplayChecker gets one; and AdsLogic's own runner gets one.
     */
    @Provides
    fun provideAdSelector(
        adsHistoryRepository: AdsHistoryRepository,
        adsRepository: AdsRepository,
        demoAdsRepository: AdGroupRepository,
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        userRepository: UserRepository,
        eventsHistoryLogic: EventLogger,
        demoAdsLogic: DemoAdsLogic,
        googleAdsLogic: GoogleAdManager,
        adsLogic: AdsManager,
        displayAlgorithmRepository: DisplayAlgorithmRepository
    ): AdSelector
    = AdsDisplayLogic(
        adsHistoryRepository,
        adsRepository,
        demoAdsRepository,
        configurationRallaTroRepository,
        userRepository,
        eventsHistoryLogic,
        demoAdsLogic,
        googleAdsLogic,
        adsLogic,
        displayAlgorithmRepository
    )

    /**
     * Depends only on the configuration repository.
     */
    @Provides
    fun provideDemoAdsIdleLogic(
        configurationRallaTroRepository: RallaTroConfigurationRepository
    ): DemoAdsLogic = DemoAdsIdleLogic(
            configurationRallaTroRepository
        )

    /**
     * The AdGroupRepository interface is filled by DefaultDemoAdsRepository. Consumers name the
     * parameter demoAdsRepository.
     */
    @Provides
    fun provideDemoAdsRepository(): AdGroupRepository = DefaultDemoAdsRepository()

    @Provides
    fun provideDisplayAlgorithmRepository(): DisplayAlgorithmRepository = DefaultDisplayAlgorithmRepository()

    @Provides
    fun provideDownloadedAdsRecordsRepository(): DownloadedAdsRecordRepository = DefaultDownloadedAdsRecordsRepository()

    /**
     * EventRecorder is exposed as EventLogger, and AdsDisplayLogic is its only consumer in this
     * module.
     */
    @Provides
    fun provideEventRecorder(
        eventsHistoryRepository: EventsHistoryRepository
    ): EventLogger = EventRecorder(eventsHistoryRepository)

    @Provides
    fun provideEventsHistoryRepository(): EventsHistoryRepository = DefaultEventsHistoryRepository()

    @Provides
    fun provideFcmTokenRepository(): FcmTokenRepository = DefaultFCMTokenRepository()

    /**
     * getInstance returns Firebase's own process-wide instance. This binding therefore yields the
     * same analytics object at every injection point even though the provider is unscoped.
     */
    @Provides
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    /**
     * Injected into RegistrationLogicImpl as its genericRepository parameter.
     */
    @Provides
    fun provideGenericRepository(): InternetAvailabilityChecker = DefaultGenericRepository()


    /**
     * AdDisplayChecker is exposed as GoogleAdManager and consumed by AdsLogic and AdsDisplayLogic.
     * Adding a parameter here that depends back on AdsManager or AdSelector would form a cycle,
     * which Dagger rejects at compile time.
     */
    @Provides
    fun provideAdDisplayChecker(
        configurationRallaTroRepository: RallaTroConfigurationRepository,
        googleAdsRepository: AdLoader2,
        lastInterstitialDownloadDateRepository: InterstitialDownloadRepository,
        googleBannerAdUtilRepository: GoogleBannerAdRepository
    ): GoogleAdManager
    = AdDisplayChecker(
        configurationRallaTroRepository,
        googleAdsRepository,
        lastInterstitialDownloadDateRepository,
        googleBannerAdUtilRepository
    )

}
