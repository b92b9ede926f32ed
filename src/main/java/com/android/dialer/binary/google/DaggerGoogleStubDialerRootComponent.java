/*
 * Wires the dialer's object graph with Dagger: a Builder takes the one required ContextModule and
 * builds a root component, and the root's constructor fills a set of Provider fields. Each
 * Provider field is a SwitchingProvider whose integer id selects what get() builds. Most of these
 * are wrapped in DoubleCheck, so the object is built once per root and then reused, while the
 * root's private helper methods build a fresh object on every call. Nothing is built until a
 * provider is first asked, so the first get() of a heavy binding such as the call log framework
 * pulls a whole chain of dependencies into being. Feature subcomponent wrappers hold only a back
 * reference to the root, so any number of them share the root's cached singletons.
 */
package com.android.dialer.binary.google;

import android.content.SharedPreferences;
import android.preference.PreferenceActivity;

import com.android.bubble.Bubble;
import com.android.bubble.BubbleComponent;
import com.android.bubble.stub.BubbleStub;
import com.android.dialer.activecalls.ActiveCalls;
import com.android.dialer.activecalls.ActiveCallsComponent;
import com.android.dialer.activecalls.impl.ActiveCallsImpl;
import com.android.dialer.activecalls.impl.ActiveCallsImpl_Factory;
import com.android.dialer.calllog.AnnotatedCallLogMigrator;
import com.android.dialer.calllog.AnnotatedCallLogMigrator_Factory;
import com.android.dialer.calllog.CallLogCacheUpdater;
import com.android.dialer.calllog.CallLogCacheUpdater_Factory;
import com.android.dialer.calllog.CallLogComponent;
import com.android.dialer.calllog.CallLogFramework;
import com.android.dialer.calllog.CallLogFramework_Factory;
import com.android.dialer.calllog.CallLogModule_ProvideCallLogDataSourcesFactory;
import com.android.dialer.calllog.CallLogState;
import com.android.dialer.calllog.ClearMissedCalls;
import com.android.dialer.calllog.ClearMissedCalls_Factory;
import com.android.dialer.calllog.RefreshAnnotatedCallLogWorker;
import com.android.dialer.calllog.RefreshAnnotatedCallLogWorker_Factory;
import com.android.dialer.calllog.config.CallLogConfig;
import com.android.dialer.calllog.config.CallLogConfigComponent;
import com.android.dialer.calllog.config.CallLogConfigImpl;
import com.android.dialer.calllog.database.AnnotatedCallLogDatabaseHelper;
import com.android.dialer.calllog.database.CallLogDatabaseComponent;
import com.android.dialer.calllog.database.CallLogDatabaseModule;
import com.android.dialer.calllog.database.CallLogDatabaseModule_ProvideMaxRowsFactory;
import com.android.dialer.calllog.database.Coalescer;
import com.android.dialer.calllog.database.Coalescer_Factory;
import com.android.dialer.calllog.database.MutationApplier;
import com.android.dialer.calllog.datasources.DataSources;
import com.android.dialer.calllog.datasources.phonelookup.PhoneLookupDataSource;
import com.android.dialer.calllog.datasources.phonelookup.PhoneLookupDataSource_Factory;
import com.android.dialer.calllog.datasources.systemcalllog.SystemCallLogDataSource;
import com.android.dialer.calllog.datasources.systemcalllog.SystemCallLogDataSource_Factory;
import com.android.dialer.calllog.datasources.voicemail.VoicemailDataSource;
import com.android.dialer.calllog.datasources.voicemail.VoicemailDataSource_Factory;
import com.android.dialer.calllog.notifier.RefreshAnnotatedCallLogNotifier;
import com.android.dialer.calllog.notifier.RefreshAnnotatedCallLogNotifier_Factory;
import com.android.dialer.calllog.observer.MarkDirtyObserver;
import com.android.dialer.calllog.ui.CallLogUiComponent;
import com.android.dialer.calllog.ui.RealtimeRowProcessor;
import com.android.dialer.calllog.ui.RealtimeRowProcessor_Factory;
import com.android.dialer.commandline.Command;
import com.android.dialer.commandline.CommandLineComponent;
import com.android.dialer.commandline.CommandLineModule;
import com.android.dialer.commandline.CommandLineModule_AospCommandInjector_Factory;
import com.android.dialer.commandline.CommandLineModule_ProvideCommandSupplierFactory;
import com.android.dialer.commandline.impl.ActiveCallsCommand;
import com.android.dialer.commandline.impl.ActiveCallsCommand_Factory;
import com.android.dialer.commandline.impl.BlockingCommand;
import com.android.dialer.commandline.impl.BlockingCommand_Factory;
import com.android.dialer.commandline.impl.CallCommand;
import com.android.dialer.commandline.impl.CallCommand_Factory;
import com.android.dialer.commandline.impl.Echo;
import com.android.dialer.commandline.impl.Help;
import com.android.dialer.commandline.impl.Help_Factory;
import com.android.dialer.commandline.impl.Version;
import com.android.dialer.commandline.impl.Version_Factory;
import com.android.dialer.common.concurrent.DefaultDialerExecutorFactory;
import com.android.dialer.common.concurrent.DefaultDialerExecutorFactory_Factory;
import com.android.dialer.common.concurrent.DialerExecutorComponent;
import com.android.dialer.common.concurrent.DialerExecutorFactory;
import com.android.dialer.common.concurrent.DialerExecutorModule_ProvideBackgroundExecutorFactory;
import com.android.dialer.common.concurrent.DialerExecutorModule_ProvideLightweightExecutorFactory;
import com.android.dialer.common.concurrent.DialerExecutorModule_ProvideNonUiSerialExecutorServiceFactory;
import com.android.dialer.common.concurrent.DialerExecutorModule_ProvideNonUiThreadPoolFactory;
import com.android.dialer.common.concurrent.DialerExecutorModule_ProvideUiSerialExecutorServiceFactory;
import com.android.dialer.common.concurrent.DialerExecutorModule_ProvideUiThreadExecutorServiceFactory;
import com.android.dialer.common.concurrent.DialerExecutorModule_ProvideUiThreadPoolFactory;
import com.android.dialer.configprovider.ConfigProvider;
import com.android.dialer.configprovider.ConfigProviderComponent;
import com.android.dialer.configprovider.SharedPrefConfigProvider;
import com.android.dialer.configprovider.SharedPrefConfigProvider_Factory;
import com.android.dialer.contacts.ContactsComponent;
import com.android.dialer.contacts.ContactsModule_ProvideContactDisplayPreferencesFactory;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferences;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferencesImpl;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferencesImpl_Factory;
import com.android.dialer.contacts.displaypreference.ContactDisplayPreferencesStub_Factory;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequester;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl;
import com.android.dialer.contacts.hiresphoto.HighResolutionPhotoRequesterImpl_Factory;
import com.android.dialer.duo.Duo;
import com.android.dialer.duo.DuoComponent;
import com.android.dialer.duo.stub.DuoStub;
import com.android.dialer.enrichedcall.EnrichedCallComponent;
import com.android.dialer.enrichedcall.EnrichedCallManager;
import com.android.dialer.enrichedcall.RcsVideoShareFactory;
import com.android.dialer.enrichedcall.stub.StubEnrichedCallModule;
import com.android.dialer.enrichedcall.stub.StubEnrichedCallModule_ProvideEnrichedCallManagerFactory;
import com.android.dialer.enrichedcall.stub.StubEnrichedCallModule_ProvidesRcsVideoShareFactoryFactory;
import com.android.dialer.feedback.FeedbackComponent;
import com.android.dialer.feedback.FeedbackSender;
import com.android.dialer.feedback.stub.StubFeedbackModule;
import com.android.dialer.feedback.stub.StubFeedbackModule_ProvideCallFeedbackListenerFactory;
import com.android.dialer.feedback.stub.StubFeedbackModule_ProvideCallFeedbackSenderFactory;
import com.android.dialer.function.Supplier;
import com.android.dialer.glidephotomanager.GlidePhotoManager;
import com.android.dialer.glidephotomanager.GlidePhotoManagerComponent;
import com.android.dialer.glidephotomanager.impl.GlidePhotoManagerImpl;
import com.android.dialer.inject.ContextModule;
import com.android.dialer.inject.ContextModule_ProvideContextFactory;
import com.android.dialer.metrics.FutureTimer;
import com.android.dialer.metrics.Metrics;
import com.android.dialer.metrics.MetricsComponent;
import com.android.dialer.metrics.StubMetrics;
import com.android.dialer.metrics.StubMetricsInitializer_Factory;
import com.android.dialer.metrics.StubMetrics_Factory;
import com.android.dialer.phonelookup.PhoneLookup;
import com.android.dialer.phonelookup.PhoneLookupComponent;
import com.android.dialer.phonelookup.PhoneLookupModule_ProvidePhoneLookupListFactory;
import com.android.dialer.phonelookup.blockednumber.SystemBlockedNumberPhoneLookup;
import com.android.dialer.phonelookup.blockednumber.SystemBlockedNumberPhoneLookup_Factory;
import com.android.dialer.phonelookup.cequint.CequintPhoneLookup;
import com.android.dialer.phonelookup.cequint.CequintPhoneLookup_Factory;
import com.android.dialer.phonelookup.cnap.CnapPhoneLookup;
import com.android.dialer.phonelookup.cnap.CnapPhoneLookup_Factory;
import com.android.dialer.phonelookup.composite.CompositePhoneLookup;
import com.android.dialer.phonelookup.cp2.Cp2DefaultDirectoryPhoneLookup;
import com.android.dialer.phonelookup.cp2.Cp2DefaultDirectoryPhoneLookup_Factory;
import com.android.dialer.phonelookup.cp2.Cp2ExtendedDirectoryPhoneLookup;
import com.android.dialer.phonelookup.cp2.Cp2ExtendedDirectoryPhoneLookup_Factory;
import com.android.dialer.phonelookup.cp2.MissingPermissionsOperations_Factory;
import com.android.dialer.phonelookup.database.PhoneLookupDatabaseComponent;
import com.android.dialer.phonelookup.database.PhoneLookupHistoryDatabaseHelper;
import com.android.dialer.phonelookup.database.PhoneLookupHistoryDatabaseHelper_Factory;
import com.android.dialer.phonelookup.emergency.EmergencyPhoneLookup;
import com.android.dialer.phonelookup.emergency.EmergencyPhoneLookup_Factory;
import com.android.dialer.phonelookup.spam.SpamPhoneLookup;
import com.android.dialer.phonelookup.spam.SpamPhoneLookup_Factory;
import com.android.dialer.phonenumbergeoutil.PhoneNumberGeoUtil;
import com.android.dialer.phonenumbergeoutil.PhoneNumberGeoUtilComponent;
import com.android.dialer.phonenumbergeoutil.impl.PhoneNumberGeoUtilImpl;
import com.android.dialer.precall.PreCall;
import com.android.dialer.precall.PreCallAction;
import com.android.dialer.precall.PreCallComponent;
import com.android.dialer.precall.impl.CallingAccountSelector;
import com.android.dialer.precall.impl.CallingAccountSelector_Factory;
import com.android.dialer.precall.impl.DuoAction;
import com.android.dialer.precall.impl.DuoAction_Factory;
import com.android.dialer.precall.impl.PreCallImpl;
import com.android.dialer.precall.impl.PreCallImpl_Factory;
import com.android.dialer.precall.impl.PreCallModule_ProvideActionsFactory;
import com.android.dialer.preferredsim.PreferredAccountWorker;
import com.android.dialer.preferredsim.PreferredSimComponent;
import com.android.dialer.preferredsim.impl.PreferredAccountWorkerImpl;
import com.android.dialer.preferredsim.suggestion.SimSuggestionComponent;
import com.android.dialer.preferredsim.suggestion.SuggestionProvider;
import com.android.dialer.preferredsim.suggestion.stub.StubSuggestionProvider;
import com.android.dialer.promotion.Promotion;
import com.android.dialer.promotion.PromotionComponent;
import com.android.dialer.promotion.PromotionManager;
import com.android.dialer.promotion.impl.DuoPromotion_Factory;
import com.android.dialer.promotion.impl.PromotionModule_ProvidePriorityPromotionListFactory;
import com.android.dialer.promotion.impl.RttPromotion;
import com.android.dialer.promotion.impl.RttPromotion_Factory;
import com.android.dialer.simulator.Simulator;
import com.android.dialer.simulator.SimulatorComponent;
import com.android.dialer.simulator.SimulatorConnectionsBank;
import com.android.dialer.simulator.SimulatorEnrichedCall;
import com.android.dialer.simulator.impl.SimulatorConnectionsBankImpl;
import com.android.dialer.simulator.impl.SimulatorImpl_Factory;
import com.android.dialer.simulator.stub.SimulatorEnrichedCallStub;
import com.android.dialer.spam.Spam;
import com.android.dialer.spam.SpamComponent;
import com.android.dialer.spam.SpamSettings;
import com.android.dialer.spam.stub.SpamSettingsStub;
import com.android.dialer.spam.stub.SpamStub;
import com.android.dialer.speeddial.loader.SpeedDialUiItemMutator;
import com.android.dialer.speeddial.loader.UiItemLoaderComponent;
import com.android.dialer.storage.StorageComponent;
import com.android.dialer.storage.StorageModule;
import com.android.dialer.storage.StorageModule_ProvideUnencryptedSharedPrefsFactory;
import com.android.dialer.strictmode.DialerStrictMode;
import com.android.dialer.strictmode.StrictModeComponent;
import com.android.dialer.strictmode.impl.SystemDialerStrictMode_Factory;
import com.android.dialer.theme.base.Theme;
import com.android.dialer.theme.base.ThemeComponent;
import com.android.dialer.theme.base.impl.AospThemeModule;
import com.android.dialer.theme.base.impl.AospThemeModule_ProvideThemeModuleFactory;
import com.android.incallui.call.CallList;
import com.android.incallui.calllocation.CallLocation;
import com.android.incallui.calllocation.CallLocationComponent;
import com.android.incallui.calllocation.impl.CallLocationImpl;
import com.android.incallui.maps.Maps;
import com.android.incallui.maps.MapsComponent;
import com.android.incallui.maps.impl.MapsImpl_Factory;
import com.android.incallui.speakeasy.SpeakEasyCallManager;
import com.android.incallui.speakeasy.SpeakEasyCallManagerStub;
import com.android.incallui.speakeasy.SpeakEasyComponent;
import com.android.incallui.speakeasy.StubSpeakEasyModule_ProvideSpeakEasyChipFactory;
import com.android.incallui.speakeasy.StubSpeakEasyModule_ProvideSpeakEasySettingsActivityFactory;
import com.android.incallui.speakeasy.StubSpeakEasyModule_ProvideSpeakEasySettingsObjectFactory;
import com.android.incallui.speakeasy.StubSpeakEasyModule_ProvideSpeakEasyTextResourceFactory;
import com.android.voicemail.VoicemailClient;
import com.android.voicemail.VoicemailComponent;
import com.android.voicemail.impl.VoicemailModule;
import com.android.voicemail.impl.VoicemailModule_ProvideVoicemailClientFactory;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListeningExecutorService;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * Holds no state of its own: callers start with builder(), and every object lives inside the
 * nested root implementation that build() returns.
 */
@DaggerGenerated
public final class DaggerGoogleStubDialerRootComponent {
  /**
   * Private, so the outer class cannot be instantiated and builder() is the only way in.
   */
  private DaggerGoogleStubDialerRootComponent() {}

  /**
   * Returns a new Builder on each call. Roots built from separate builders keep separate singleton
   * caches, so they share no executors, database helpers or cached preferences objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Hands out the voicemail client from the root's DoubleCheck-wrapped id 31 provider, so every
   * wrapper and every call gets the same client for one root; the client is built from the root's
   * context on the first request.
   */
  private static final class VoicemailComponentImpl extends VoicemailComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final VoicemailComponentImpl voicemailComponentImpl = this;

    private VoicemailComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public VoicemailClient getVoicemailClient() {
      return googleStubDialerRootComponentImpl.provideVoicemailClientProvider.get();
    }
  }

  /**
   * theme() caches nothing on this side: each call goes back to the theme module with the root's
   * context, so callers should not count on getting the same Theme object twice.
   */
  private static final class ThemeComponentImpl extends ThemeComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final ThemeComponentImpl themeComponentImpl = this;

    private ThemeComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Theme theme() {
      return googleStubDialerRootComponentImpl.theme();
    }
  }

  /**
   * Returns the strict-mode object cached under id 30. That object is bound to DialerStrictMode
   * through a raw-typed provider cast in initialize.
   */
  private static final class StrictModeComponentImpl extends StrictModeComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final StrictModeComponentImpl strictModeComponentImpl = this;

    private StrictModeComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public DialerStrictMode getDialerStrictMode() {
      return googleStubDialerRootComponentImpl.bindDialerStrictModeProvider.get();
    }
  }

  /**
   * Exposes the one SharedPreferences cached by id 7. The same object also feeds config, call log
   * state, the notifier, the spam and CP2 lookups and both promotions, so every one of them works
   * on this instance.
   */
  private static final class StorageComponentImpl extends StorageComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final StorageComponentImpl storageComponentImpl = this;

    private StorageComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public SharedPreferences unencryptedSharedPrefs() {
      return googleStubDialerRootComponentImpl.provideUnencryptedSharedPrefsProvider.get();
    }
  }

  /**
   * Never touches the root: the four Optional accessors come straight from static stub module
   * methods, and speakEasyCallManager() returns a new stub object on every call, so no call
   * manager is shared between callers.
   */
  private static final class SpeakEasyComponentImpl extends SpeakEasyComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final SpeakEasyComponentImpl speakEasyComponentImpl = this;

    private SpeakEasyComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Optional<Integer> speakEasyChip() {
      return StubSpeakEasyModule_ProvideSpeakEasyChipFactory.provideSpeakEasyChip();
    }

    @Override
    public Optional<PreferenceActivity> speakEasySettingsActivity() {
      return StubSpeakEasyModule_ProvideSpeakEasySettingsActivityFactory.provideSpeakEasySettingsActivity();
    }

    @Override
    public Optional<Integer> speakEasyTextResource() {
      return StubSpeakEasyModule_ProvideSpeakEasyTextResourceFactory.provideSpeakEasyTextResource();
    }

    @Override
    public Optional<Object> speakEasySettingsObject() {
      return StubSpeakEasyModule_ProvideSpeakEasySettingsObjectFactory.provideSpeakEasySettingsObject();
    }

    @Override
    public SpeakEasyCallManager speakEasyCallManager() {
      return new SpeakEasyCallManagerStub();
    }
  }

  /**
   * spam() builds a new SpamStub on every call, tied to the shared background executor;
   * spamSettings() likewise returns a new settings stub each time, so no instance is shared
   * between callers of this component.
   */
  private static final class SpamComponentImpl extends SpamComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final SpamComponentImpl spamComponentImpl = this;

    private SpamComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Spam spam() {
      return googleStubDialerRootComponentImpl.spamStub();
    }

    @Override
    public SpamSettings spamSettings() {
      return new SpamSettingsStub();
    }
  }

  /**
   * All three accessors read DoubleCheck-wrapped providers (ids 27, 29 and 28), so the simulator,
   * its connections bank and its enriched-call stub are each built once per root and shared by
   * every caller.
   */
  private static final class SimulatorComponentImpl extends SimulatorComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final SimulatorComponentImpl simulatorComponentImpl = this;

    private SimulatorComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Simulator getSimulator() {
      return googleStubDialerRootComponentImpl.bindsSimulatorProvider.get();
    }

    @Override
    public SimulatorConnectionsBank getSimulatorConnectionsBank() {
      return googleStubDialerRootComponentImpl.bindsSimulatorConnectionsBankProvider.get();
    }

    @Override
    public SimulatorEnrichedCall getSimulatorEnrichedCall() {
      return googleStubDialerRootComponentImpl.bindsSimulatorEnrichedCallProvider.get();
    }
  }

  /**
   * Returns the single StubSuggestionProvider cached behind id 26.
   */
  private static final class SimSuggestionComponentImpl extends SimSuggestionComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final SimSuggestionComponentImpl simSuggestionComponentImpl = this;

    private SimSuggestionComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public SuggestionProvider getSuggestionProvider() {
      return googleStubDialerRootComponentImpl.bindSuggestionProvider.get();
    }
  }

  /**
   * The mutator is cached behind id 25. The contact display preferences and photo requester handed
   * to it at its first creation therefore stay with it for the life of the root.
   */
  private static final class UiItemLoaderComponentImpl extends UiItemLoaderComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final UiItemLoaderComponentImpl uiItemLoaderComponentImpl = this;

    private UiItemLoaderComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public SpeedDialUiItemMutator speedDialUiItemMutator() {
      return googleStubDialerRootComponentImpl.speedDialUiItemMutatorProvider.get();
    }
  }

  /**
   * Both methods rebuild the promotion list on each call: promotionManager() wraps a fresh list in
   * a new PromotionManager, and priorityPromotionList() returns another fresh list. Separate calls
   * therefore get separate promotion objects, though these share the root's cached config, Duo and
   * preferences.
   */
  private static final class PromotionComponentImpl extends PromotionComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final PromotionComponentImpl promotionComponentImpl = this;

    private PromotionComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public PromotionManager promotionManager() {
      return new PromotionManager(googleStubDialerRootComponentImpl.immutableListOfPromotion());
    }

    @Override
    public ImmutableList<Promotion> priorityPromotionList() {
      return googleStubDialerRootComponentImpl.immutableListOfPromotion();
    }
  }

  /**
   * Each call builds a new PreferredAccountWorkerImpl from the root context and the shared
   * background executor.
   */
  private static final class PreferredSimComponentImpl extends PreferredSimComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final PreferredSimComponentImpl preferredSimComponentImpl = this;

    private PreferredSimComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public PreferredAccountWorker preferredAccountWorker() {
      return googleStubDialerRootComponentImpl.preferredAccountWorkerImpl();
    }
  }

  /**
   * The two accessors differ in lifetime. createActions() builds a new action list on each call,
   * while getPreCall() returns the id 24 singleton, whose own action list was built once at its
   * first get().
   */
  private static final class PreCallComponentImpl extends PreCallComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final PreCallComponentImpl preCallComponentImpl = this;

    private PreCallComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public ImmutableList<PreCallAction> createActions() {
      return googleStubDialerRootComponentImpl.immutableListOfPreCallAction();
    }

    @Override
    public PreCall getPreCall() {
      return googleStubDialerRootComponentImpl.toProvider3.get();
    }
  }

  /**
   * Returns the id 23 geo util, built on first use and cached per root.
   */
  private static final class PhoneNumberGeoUtilComponentImpl extends PhoneNumberGeoUtilComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final PhoneNumberGeoUtilComponentImpl phoneNumberGeoUtilComponentImpl = this;

    private PhoneNumberGeoUtilComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public PhoneNumberGeoUtil getPhoneNumberGeoUtil() {
      return googleStubDialerRootComponentImpl.bindPhoneNumberGeoUtilProvider.get();
    }
  }

  /**
   * The history database helper is cached behind id 14, so this accessor and every phone lookup
   * data source the root builds share one helper.
   */
  private static final class PhoneLookupDatabaseComponentImpl extends PhoneLookupDatabaseComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final PhoneLookupDatabaseComponentImpl phoneLookupDatabaseComponentImpl = this;

    private PhoneLookupDatabaseComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public PhoneLookupHistoryDatabaseHelper phoneLookupHistoryDatabaseHelper() {
      return googleStubDialerRootComponentImpl.phoneLookupHistoryDatabaseHelperProvider.get();
    }
  }

  /**
   * compositePhoneLookup() caches nothing: each call builds a new CompositePhoneLookup with seven
   * freshly built lookups, so a caller that needs one shared composite must keep the returned
   * instance.
   */
  private static final class PhoneLookupComponentImpl extends PhoneLookupComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final PhoneLookupComponentImpl phoneLookupComponentImpl = this;

    private PhoneLookupComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public CompositePhoneLookup compositePhoneLookup() {
      return googleStubDialerRootComponentImpl.compositePhoneLookup();
    }
  }

  /**
   * futureTimer() and metricsInitializer() build new objects per call. metrics() returns the
   * StubMetrics cached under id 13, and each FutureTimer is handed that same Metrics object.
   */
  private static final class MetricsComponentImpl extends MetricsComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final MetricsComponentImpl metricsComponentImpl = this;

    private MetricsComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public FutureTimer futureTimer() {
      return googleStubDialerRootComponentImpl.futureTimer();
    }

    @Override
    public Metrics metrics() {
      return googleStubDialerRootComponentImpl.stubMetricsProvider.get();
    }

    @Override
    public Metrics.Initializer metricsInitializer() {
      return StubMetricsInitializer_Factory.newInstance();
    }
  }

  /**
   * Returns the id 22 object, reached through a raw Provider field and cached per root.
   */
  private static final class MapsComponentImpl extends MapsComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final MapsComponentImpl mapsComponentImpl = this;

    private MapsComponentImpl(GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Maps getMaps() {
      return googleStubDialerRootComponentImpl.bindMapsProvider.get();
    }
  }

  /**
   * Returns the id 21 GlidePhotoManagerImpl, built once per root with the context from the
   * ContextModule.
   */
  private static final class GlidePhotoManagerComponentImpl extends GlidePhotoManagerComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final GlidePhotoManagerComponentImpl glidePhotoManagerComponentImpl = this;

    private GlidePhotoManagerComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public GlidePhotoManager glidePhotoManager() {
      return googleStubDialerRootComponentImpl.bindGlidePhotoManagerProvider.get();
    }
  }

  /**
   * The sender comes from a static stub module method that takes no arguments. The CallList
   * listener is built per call from the root's context, and neither is cached here.
   */
  private static final class FeedbackComponentImpl extends FeedbackComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final FeedbackComponentImpl feedbackComponentImpl = this;

    private FeedbackComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public FeedbackSender getCallFeedbackSender() {
      return StubFeedbackModule_ProvideCallFeedbackSenderFactory.provideCallFeedbackSender();
    }

    @Override
    public CallList.Listener getCallFeedbackListener() {
      return googleStubDialerRootComponentImpl.listener();
    }
  }

  /**
   * Both objects come from the stub enriched-call module and are cached per root under ids 19 and
   * 20.
   */
  private static final class EnrichedCallComponentImpl extends EnrichedCallComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final EnrichedCallComponentImpl enrichedCallComponentImpl = this;

    private EnrichedCallComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public EnrichedCallManager getEnrichedCallManager() {
      return googleStubDialerRootComponentImpl.provideEnrichedCallManagerProvider.get();
    }

    @Override
    public RcsVideoShareFactory getRcsVideoShareFactory() {
      return googleStubDialerRootComponentImpl.providesRcsVideoShareFactoryProvider.get();
    }
  }

  /**
   * Returns the DuoStub cached under id 9. The system call log data source and every Duo promotion
   * receive this same object.
   */
  private static final class DuoComponentImpl extends DuoComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final DuoComponentImpl duoComponentImpl = this;

    private DuoComponentImpl(GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Duo getDuo() {
      return googleStubDialerRootComponentImpl.bindsDuoProvider.get();
    }
  }

  /**
   * Lifetimes are mixed here. The factory is new per call, while the background, low-priority,
   * lightweight and UI executors are each cached per root, so anything done to one of those
   * executors affects every user of the root.
   */
  private static final class DialerExecutorComponentImpl extends DialerExecutorComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final DialerExecutorComponentImpl dialerExecutorComponentImpl = this;

    private DialerExecutorComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public DialerExecutorFactory dialerExecutorFactory() {
      return googleStubDialerRootComponentImpl.defaultDialerExecutorFactory();
    }

    @Override
    public ListeningExecutorService backgroundExecutor() {
      // Id 4 builds this service by passing the cached id 5 pool to the executor module. The pool
      // returned by lowPriorityThreadPool() is therefore the one given to it.
      return googleStubDialerRootComponentImpl.provideBackgroundExecutorProvider.get();
    }

    @Override
    public ExecutorService lowPriorityThreadPool() {
      return googleStubDialerRootComponentImpl.provideNonUiThreadPoolProvider.get();
    }

    @Override
    public ListeningExecutorService lightweightExecutor() {
      // Id 10 builds the lightweight executor from a UI thread pool obtained from the module at
      // its first get(); no separate field caches that pool.
      return googleStubDialerRootComponentImpl.provideLightweightExecutorProvider.get();
    }

    @Override
    public ListeningExecutorService uiExecutor() {
      return googleStubDialerRootComponentImpl.provideUiThreadExecutorServiceProvider.get();
    }
  }

  /**
   * contactDisplayPreferences() lets the contacts module choose between the real implementation,
   * offered lazily, and a stub. Both accessors build new objects per call.
   */
  private static final class ContactsComponentImpl extends ContactsComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final ContactsComponentImpl contactsComponentImpl = this;

    private ContactsComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public ContactDisplayPreferences contactDisplayPreferences() {
      return googleStubDialerRootComponentImpl.contactDisplayPreferences();
    }

    @Override
    public HighResolutionPhotoRequester highResolutionPhotoLoader() {
      return googleStubDialerRootComponentImpl.highResolutionPhotoRequesterImpl();
    }
  }

  /**
   * Each call builds a new supplier around a new injector that holds six fresh command objects.
   */
  private static final class CommandLineComponentImpl extends CommandLineComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final CommandLineComponentImpl commandLineComponentImpl = this;

    private CommandLineComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Supplier<ImmutableMap<String, Command>> commandSupplier() {
      return googleStubDialerRootComponentImpl.supplierOfImmutableMapOfStringAndCommand();
    }
  }

  /**
   * Returns the SharedPrefConfigProvider cached under id 11 through toProvider2. The CP2 lookups,
   * promotions and call log config read this same config.
   */
  private static final class ConfigProviderComponentImpl extends ConfigProviderComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final ConfigProviderComponentImpl configProviderComponentImpl = this;

    private ConfigProviderComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public ConfigProvider getConfigProvider() {
      return googleStubDialerRootComponentImpl.toProvider2.get();
    }
  }

  /**
   * Each call builds a new RealtimeRowProcessor, each with its own fresh CompositePhoneLookup
   * (seven new lookups) plus the shared UI and background executors.
   */
  private static final class CallLogUiComponentImpl extends CallLogUiComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final CallLogUiComponentImpl callLogUiComponentImpl = this;

    private CallLogUiComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public RealtimeRowProcessor realtimeRowProcessor() {
      return RealtimeRowProcessor_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule), googleStubDialerRootComponentImpl.provideUiThreadExecutorServiceProvider.get(), googleStubDialerRootComponentImpl.provideBackgroundExecutorProvider.get(), googleStubDialerRootComponentImpl.compositePhoneLookup());
    }
  }

  /**
   * The database helper is one per root (id 8), while each coalescer() call builds a new Coalescer
   * with a new FutureTimer.
   */
  private static final class CallLogDatabaseComponentImpl extends CallLogDatabaseComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final CallLogDatabaseComponentImpl callLogDatabaseComponentImpl = this;

    private CallLogDatabaseComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public AnnotatedCallLogDatabaseHelper annotatedCallLogDatabaseHelper() {
      return googleStubDialerRootComponentImpl.annotatedCallLogDatabaseHelperProvider.get();
    }

    @Override
    public Coalescer coalescer() {
      return Coalescer_Factory.newInstance(googleStubDialerRootComponentImpl.provideBackgroundExecutorProvider.get(), googleStubDialerRootComponentImpl.futureTimer());
    }
  }

  /**
   * Each call builds a new CallLogConfigImpl, but all of them wrap the same cached
   * CallLogFramework. The first call therefore forces that framework and its whole dependency
   * chain into existence.
   */
  private static final class CallLogConfigComponentImpl extends CallLogConfigComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final CallLogConfigComponentImpl callLogConfigComponentImpl = this;

    private CallLogConfigComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public CallLogConfig callLogConfig() {
      return googleStubDialerRootComponentImpl.callLogConfigImpl();
    }
  }

  /**
   * The framework, notifier and worker are per-root singletons (ids 2, 6 and 15). Only
   * getClearMissedCalls() builds a new object on each call.
   */
  private static final class CallLogComponentImpl extends CallLogComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final CallLogComponentImpl callLogComponentImpl = this;

    private CallLogComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public CallLogFramework callLogFramework() {
      return googleStubDialerRootComponentImpl.callLogFrameworkProvider.get();
    }

    @Override
    public ClearMissedCalls getClearMissedCalls() {
      return ClearMissedCalls_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule), googleStubDialerRootComponentImpl.provideBackgroundExecutorProvider.get(), googleStubDialerRootComponentImpl.provideUiThreadExecutorServiceProvider.get());
    }

    @Override
    public RefreshAnnotatedCallLogNotifier getRefreshAnnotatedCallLogNotifier() {
      return googleStubDialerRootComponentImpl.refreshAnnotatedCallLogNotifierProvider.get();
    }

    @Override
    public RefreshAnnotatedCallLogWorker getRefreshAnnotatedCallLogWorker() {
      return googleStubDialerRootComponentImpl.refreshAnnotatedCallLogWorkerProvider.get();
    }
  }

  /**
   * Returns a new CallLocationImpl per call and never reads the root.
   */
  private static final class CallLocationComponentImpl extends CallLocationComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final CallLocationComponentImpl callLocationComponentImpl = this;

    private CallLocationComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public CallLocation getCallLocation() {
      return new CallLocationImpl();
    }
  }

  /**
   * Returns the BubbleStub cached under id 1.
   */
  private static final class BubbleComponentImpl extends BubbleComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final BubbleComponentImpl bubbleComponentImpl = this;

    private BubbleComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public Bubble getBubble() {
      return googleStubDialerRootComponentImpl.bindsBubbleProvider.get();
    }
  }

  /**
   * Returns the per-root ActiveCallsImpl from id 0 through toProvider, so every caller gets the
   * same object.
   */
  private static final class ActiveCallsComponentImpl extends ActiveCallsComponent {
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

    private final ActiveCallsComponentImpl activeCallsComponentImpl = this;

    private ActiveCallsComponentImpl(
        GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl) {
      this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;


    }

    @Override
    public ActiveCalls activeCalls() {
      return googleStubDialerRootComponentImpl.toProvider.get();
    }
  }

  /**
   * Owns the ContextModule and every cached binding. The Provider fields hold the handles, the
   * private methods build unscoped objects afresh per call, and the component accessors hand out
   * new lightweight wrappers that point back here.
   */
  private static final class GoogleStubDialerRootComponentImpl implements GoogleStubDialerRootComponent {
    /**
     * Read by nearly every factory through ContextModule_ProvideContextFactory.provideContext, at
     * the moment each object is built rather than at construction.
     */
    private final ContextModule contextModule;

    /**
     * Self reference passed to every SwitchingProvider and subcomponent wrapper so they can reach
     * these fields.
     */
    private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl = this;

    /**
     * activeCallsImplProvider builds a new ActiveCallsImpl on each get(); only toProvider, its
     * DoubleCheck wrapper, caches. The same split holds for the bubble, Duo, config, Glide, maps,
     * geo, pre-call, suggestion, simulator and strict-mode pairs below: code that wants the shared
     * object must read the wrapper field.
     */
    private Provider<ActiveCallsImpl> activeCallsImplProvider;

    private Provider<ActiveCalls> toProvider;

    private Provider<BubbleStub> bubbleStubProvider;

    private Provider<Bubble> bindsBubbleProvider;

    /**
     * Feeds id 4. It is DoubleCheck-wrapped, so the background executor and
     * lowPriorityThreadPool() see one pool.
     */
    private Provider<ExecutorService> provideNonUiThreadPoolProvider;

    private Provider<ListeningExecutorService> provideBackgroundExecutorProvider;

    private Provider<SharedPreferences> provideUnencryptedSharedPrefsProvider;

    private Provider<RefreshAnnotatedCallLogNotifier> refreshAnnotatedCallLogNotifierProvider;

    private Provider<AnnotatedCallLogDatabaseHelper> annotatedCallLogDatabaseHelperProvider;

    private Provider<DuoStub> duoStubProvider;

    private Provider<Duo> bindsDuoProvider;

    private Provider<SystemCallLogDataSource> systemCallLogDataSourceProvider;

    private Provider<ListeningExecutorService> provideLightweightExecutorProvider;

    private Provider<SharedPrefConfigProvider> sharedPrefConfigProvider;

    /**
     * ConfigProvider view of the SharedPrefConfigProvider; the cache lives in this field, not in
     * sharedPrefConfigProvider.
     */
    private Provider<ConfigProvider> toProvider2;

    private Provider<ScheduledExecutorService> provideNonUiSerialExecutorServiceProvider;

    private Provider<StubMetrics> stubMetricsProvider;

    private Provider<PhoneLookupHistoryDatabaseHelper> phoneLookupHistoryDatabaseHelperProvider;

    private Provider<RefreshAnnotatedCallLogWorker> refreshAnnotatedCallLogWorkerProvider;

    private Provider<ListeningExecutorService> provideUiThreadExecutorServiceProvider;

    private Provider<CallLogFramework> callLogFrameworkProvider;

    private Provider<ContactDisplayPreferencesImpl> contactDisplayPreferencesImplProvider;

    private Provider<ScheduledExecutorService> provideUiSerialExecutorServiceProvider;

    private Provider<EnrichedCallManager> provideEnrichedCallManagerProvider;

    private Provider<RcsVideoShareFactory> providesRcsVideoShareFactoryProvider;

    private Provider<GlidePhotoManagerImpl> glidePhotoManagerImplProvider;

    private Provider<GlidePhotoManager> bindGlidePhotoManagerProvider;

    /**
     * Raw-typed, like simulatorImplProvider and systemDialerStrictModeProvider, so the compiler
     * does not tie it to Maps. Correctness rests on id 22 building an object that is a Maps.
     */
    private Provider mapsImplProvider;

    private Provider<Maps> bindMapsProvider;

    private Provider<PhoneNumberGeoUtilImpl> phoneNumberGeoUtilImplProvider;

    private Provider<PhoneNumberGeoUtil> bindPhoneNumberGeoUtilProvider;

    private Provider<PreCallImpl> preCallImplProvider;

    /**
     * Caches the PreCallImpl, whose action list is captured at its first get() and kept for the
     * life of the root.
     */
    private Provider<PreCall> toProvider3;

    private Provider<SpeedDialUiItemMutator> speedDialUiItemMutatorProvider;

    private Provider<StubSuggestionProvider> stubSuggestionProvider;

    private Provider<SuggestionProvider> bindSuggestionProvider;

    private Provider simulatorImplProvider;

    private Provider<Simulator> bindsSimulatorProvider;

    private Provider<SimulatorEnrichedCallStub> simulatorEnrichedCallStubProvider;

    private Provider<SimulatorEnrichedCall> bindsSimulatorEnrichedCallProvider;

    private Provider<SimulatorConnectionsBankImpl> simulatorConnectionsBankImplProvider;

    private Provider<SimulatorConnectionsBank> bindsSimulatorConnectionsBankProvider;

    private Provider systemDialerStrictModeProvider;

    private Provider<DialerStrictMode> bindDialerStrictModeProvider;

    private Provider<VoicemailClient> provideVoicemailClientProvider;

    /**
     * Stores the module before initialize runs, so later get() calls can read it. initialize only
     * creates providers and builds no objects.
     */
    private GoogleStubDialerRootComponentImpl(ContextModule contextModuleParam) {
      this.contextModule = contextModuleParam;
      initialize(contextModuleParam);

    }

    /**
     * Reached through id 2's cached provider. Building the framework creates a DataSources set and
     * the migrator, which forces the id 15 worker singleton. It also makes a new CallLogState and
     * reads the cached UI executor.
     */
    private CallLogFramework callLogFramework() {
      return CallLogFramework_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), dataSources(), annotatedCallLogMigrator(), provideUiThreadExecutorServiceProvider.get(), callLogState());
    }

    /**
     * The migrator receives the cached refresh worker, so the first framework creation also
     * creates that worker together with the worker's own DataSources.
     */
    private AnnotatedCallLogMigrator annotatedCallLogMigrator() {
      return AnnotatedCallLogMigrator_Factory.newInstance(provideUnencryptedSharedPrefsProvider.get(), provideBackgroundExecutorProvider.get(), refreshAnnotatedCallLogWorkerProvider.get());
    }

    /**
     * Unscoped: each call yields new phone lookup and voicemail sources but reuses the cached
     * system call log source (id 3). The framework and the refresh worker each call this once, so
     * they hold different DataSources objects that share one SystemCallLogDataSource.
     */
    private DataSources dataSources() {
      return CallLogModule_ProvideCallLogDataSourcesFactory.provideCallLogDataSources(systemCallLogDataSourceProvider.get(), phoneLookupDataSource(), voicemailDataSource());
    }

    /**
     * Each phone lookup data source gets its own CompositePhoneLookup but the shared history
     * database helper (id 14) and both cached executors.
     */
    private PhoneLookupDataSource phoneLookupDataSource() {
      return PhoneLookupDataSource_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), compositePhoneLookup(), provideBackgroundExecutorProvider.get(), provideLightweightExecutorProvider.get(), phoneLookupHistoryDatabaseHelperProvider.get());
    }

    /**
     * Builds the composite from a new list of seven lookups, a new FutureTimer and a new
     * CallLogState, plus the cached lightweight executor. Only those cached dependencies carry
     * over between calls.
     */
    private CompositePhoneLookup compositePhoneLookup() {
      return new CompositePhoneLookup(ContextModule_ProvideContextFactory.provideContext(contextModule), immutableListOfPhoneLookup(), futureTimer(), callLogState(), provideLightweightExecutorProvider.get());
    }

    /**
     * The lookups are passed to the module in this order: cequint, cnap, the default and extended
     * CP2 directories, emergency, system blocked numbers, then spam. How they are arranged in the
     * returned list is up to the module.
     */
    private ImmutableList<PhoneLookup> immutableListOfPhoneLookup() {
      return PhoneLookupModule_ProvidePhoneLookupListFactory.providePhoneLookupList(cequintPhoneLookup(), cnapPhoneLookup(), cp2DefaultDirectoryPhoneLookup(), cp2ExtendedDirectoryPhoneLookup(), emergencyPhoneLookup(), systemBlockedNumberPhoneLookup(), spamPhoneLookup());
    }

    private CequintPhoneLookup cequintPhoneLookup() {
      return CequintPhoneLookup_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get(), provideLightweightExecutorProvider.get());
    }

    private CnapPhoneLookup cnapPhoneLookup() {
      return CnapPhoneLookup_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get());
    }

    /**
     * Takes the cached preferences and the cached config (toProvider2) alongside the background
     * and lightweight executors, plus its own missingPermissionsOperations() instance.
     */
    private Cp2DefaultDirectoryPhoneLookup cp2DefaultDirectoryPhoneLookup() {
      return Cp2DefaultDirectoryPhoneLookup_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideUnencryptedSharedPrefsProvider.get(), provideBackgroundExecutorProvider.get(), provideLightweightExecutorProvider.get(), toProvider2.get(), missingPermissionsOperations());
    }

    /**
     * Typed as Object here. Each call builds a new instance, so the default and extended CP2
     * lookups never share one.
     */
    private Object missingPermissionsOperations() {
      return MissingPermissionsOperations_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get(), provideLightweightExecutorProvider.get());
    }

    /**
     * Unlike the default-directory lookup, this one also receives the cached non-UI serial
     * ScheduledExecutorService (id 12) and does not take the preferences.
     */
    private Cp2ExtendedDirectoryPhoneLookup cp2ExtendedDirectoryPhoneLookup() {
      return Cp2ExtendedDirectoryPhoneLookup_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get(), provideLightweightExecutorProvider.get(), provideNonUiSerialExecutorServiceProvider.get(), toProvider2.get(), missingPermissionsOperations());
    }

    private EmergencyPhoneLookup emergencyPhoneLookup() {
      return EmergencyPhoneLookup_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get());
    }

    /**
     * Gets its own fresh MarkDirtyObserver, while SystemCallLogDataSource (id 3) gets a different
     * one.
     */
    private SystemBlockedNumberPhoneLookup systemBlockedNumberPhoneLookup() {
      return SystemBlockedNumberPhoneLookup_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get(), markDirtyObserver());
    }

    /**
     * New per call, but every observer is handed the same notifier singleton from id 6, so any
     * notifier state is shared across all observers.
     */
    private MarkDirtyObserver markDirtyObserver() {
      return new MarkDirtyObserver(refreshAnnotatedCallLogNotifierProvider.get());
    }

    /**
     * Builds its own SpamStub through spamStub(), distinct from the one SpamComponentImpl.spam()
     * returns.
     */
    private SpamPhoneLookup spamPhoneLookup() {
      return SpamPhoneLookup_Factory.newInstance(provideBackgroundExecutorProvider.get(), provideLightweightExecutorProvider.get(), provideUnencryptedSharedPrefsProvider.get(), spamStub());
    }

    /**
     * New per call, around the shared background executor.
     */
    private SpamStub spamStub() {
      return new SpamStub(provideBackgroundExecutorProvider.get());
    }

    /**
     * New per call; all timers share the cached StubMetrics and the cached lightweight executor.
     */
    private FutureTimer futureTimer() {
      return new FutureTimer(stubMetricsProvider.get(), provideLightweightExecutorProvider.get());
    }

    /**
     * New per call. The instances are distinct objects but all read and write the same cached
     * SharedPreferences, so any state they keep there is shared.
     */
    private CallLogState callLogState() {
      return new CallLogState(provideUnencryptedSharedPrefsProvider.get(), provideBackgroundExecutorProvider.get());
    }

    private VoicemailDataSource voicemailDataSource() {
      return VoicemailDataSource_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get());
    }

    /**
     * The module receives the Duo action first and the account selector second, and each call
     * builds both anew.
     */
    private ImmutableList<PreCallAction> immutableListOfPreCallAction() {
      return PreCallModule_ProvideActionsFactory.provideActions(duoAction(), callingAccountSelector());
    }

    private DuoAction duoAction() {
      return DuoAction_Factory.newInstance(provideUiThreadExecutorServiceProvider.get());
    }

    /**
     * The selector gets its own PreferredAccountWorkerImpl, separate from the one
     * PreferredSimComponentImpl returns.
     */
    private CallingAccountSelector callingAccountSelector() {
      return CallingAccountSelector_Factory.newInstance(preferredAccountWorkerImpl());
    }

    private PreferredAccountWorkerImpl preferredAccountWorkerImpl() {
      return new PreferredAccountWorkerImpl(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get());
    }

    /**
     * Passes the RTT promotion first and the Duo promotion second to the priority-list module.
     */
    private ImmutableList<Promotion> immutableListOfPromotion() {
      return PromotionModule_ProvidePriorityPromotionListFactory.providePriorityPromotionList(rttPromotion(), duoPromotion());
    }

    private RttPromotion rttPromotion() {
      return RttPromotion_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideUnencryptedSharedPrefsProvider.get(), toProvider2.get());
    }

    /**
     * Returned as Object; it shares the cached config, DuoStub and preferences with the rest of
     * the graph.
     */
    private Object duoPromotion() {
      return DuoPromotion_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), toProvider2.get(), bindsDuoProvider.get(), provideUnencryptedSharedPrefsProvider.get());
    }

    /**
     * Returns a new supplier per call; the command map comes from the module working on the
     * injector below.
     */
    private Supplier<ImmutableMap<String, Command>> supplierOfImmutableMapOfStringAndCommand() {
      return CommandLineModule_ProvideCommandSupplierFactory.provideCommandSupplier(aospCommandInjector());
    }

    /**
     * Six commands go into the injector: help, version, a new Echo, blocking, call and
     * active-calls. Only the blocking command also takes an executor.
     */
    private CommandLineModule.AospCommandInjector aospCommandInjector() {
      return CommandLineModule_AospCommandInjector_Factory.newInstance(help(), version(), new Echo(), blockingCommand(), callCommand(), activeCallsCommand());
    }

    private Help help() {
      return Help_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private Version version() {
      return Version_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private BlockingCommand blockingCommand() {
      return BlockingCommand_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get());
    }

    private CallCommand callCommand() {
      return CallCommand_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    private ActiveCallsCommand activeCallsCommand() {
      return ActiveCallsCommand_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    /**
     * Called only from the id 25 provider, so in practice it runs once per root.
     */
    private SpeedDialUiItemMutator speedDialUiItemMutator() {
      return new SpeedDialUiItemMutator(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get(), contactDisplayPreferences(), highResolutionPhotoRequesterImpl());
    }

    /**
     * Called from refreshAnnotatedCallLogWorker(), which gives the updater its own CallLogState.
     */
    private CallLogCacheUpdater callLogCacheUpdater() {
      return CallLogCacheUpdater_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get(), callLogState());
    }

    /**
     * Requesting the config forces the cached framework (id 2) into being on first use, and with
     * it the refresh worker.
     */
    private CallLogConfigImpl callLogConfigImpl() {
      return new CallLogConfigImpl(ContextModule_ProvideContextFactory.provideContext(contextModule), callLogFrameworkProvider.get(), provideUnencryptedSharedPrefsProvider.get(), toProvider2.get(), provideBackgroundExecutorProvider.get());
    }

    /**
     * One new applier per worker creation.
     */
    private MutationApplier mutationApplier() {
      return new MutationApplier(provideBackgroundExecutorProvider.get());
    }

    /**
     * Called only by id 15. The worker receives a DataSources, MutationApplier, FutureTimer,
     * CallLogState and CallLogCacheUpdater built for it alone. callLogState() runs twice here,
     * once directly and once inside the cache updater, giving two distinct state objects over the
     * same preferences.
     */
    private RefreshAnnotatedCallLogWorker refreshAnnotatedCallLogWorker() {
      return RefreshAnnotatedCallLogWorker_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), dataSources(), provideUnencryptedSharedPrefsProvider.get(), mutationApplier(), futureTimer(), callLogState(), callLogCacheUpdater(), provideBackgroundExecutorProvider.get(), provideLightweightExecutorProvider.get());
    }

    /**
     * Three of the four executors come from cached providers. The UI thread pool is requested from
     * the module on each call, so whether it is shared is up to that module.
     */
    private DefaultDialerExecutorFactory defaultDialerExecutorFactory() {
      return DefaultDialerExecutorFactory_Factory.newInstance(provideNonUiThreadPoolProvider.get(), provideNonUiSerialExecutorServiceProvider.get(), DialerExecutorModule_ProvideUiThreadPoolFactory.provideUiThreadPool(), provideUiSerialExecutorServiceProvider.get());
    }

    /**
     * Called only by id 8; the row limit comes from a static module method.
     */
    private AnnotatedCallLogDatabaseHelper annotatedCallLogDatabaseHelper() {
      return new AnnotatedCallLogDatabaseHelper(ContextModule_ProvideContextFactory.provideContext(contextModule), CallLogDatabaseModule_ProvideMaxRowsFactory.provideMaxRows(), provideBackgroundExecutorProvider.get());
    }

    /**
     * Each call wraps id 17 in a new DoubleCheck.lazy, so the Impl is built only if the module
     * calls get() on that Lazy, and at most once for it. The stub argument is built on every call
     * regardless.
     */
    private ContactDisplayPreferences contactDisplayPreferences() {
      return ContactsModule_ProvideContactDisplayPreferencesFactory.provideContactDisplayPreferences(ContextModule_ProvideContextFactory.provideContext(contextModule), DoubleCheck.lazy(contactDisplayPreferencesImplProvider), ContactDisplayPreferencesStub_Factory.newInstance());
    }

    private HighResolutionPhotoRequesterImpl highResolutionPhotoRequesterImpl() {
      return HighResolutionPhotoRequesterImpl_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(contextModule), provideBackgroundExecutorProvider.get());
    }

    /**
     * Not cached: each call asks the feedback module again with the root's context.
     */
    private CallList.Listener listener() {
      return StubFeedbackModule_ProvideCallFeedbackListenerFactory.provideCallFeedbackListener(ContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    /**
     * Not cached: each call asks the theme module again with the root's context.
     */
    private Theme theme() {
      return AospThemeModule_ProvideThemeModuleFactory.provideThemeModule(ContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    /**
     * Only creates provider objects. No binding is built here, because a SwitchingProvider reads
     * the root's fields only inside get(), so the order of these assignments does not matter.
     * Every field must still be set before the constructor returns, since a wrapper asked for at
     * once would otherwise read null fields. DoubleCheck.provider supplies per-root caching with
     * locking.
     */
    private void initialize(final ContextModule contextModuleParam) {
      this.activeCallsImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 0);
      // The raw cast lets the ActiveCallsImpl provider stand in for a Provider<ActiveCalls>, so
      // the cache holds an ActiveCallsImpl seen as ActiveCalls.
      this.toProvider = DoubleCheck.provider((Provider) activeCallsImplProvider);
      this.bubbleStubProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 1);
      this.bindsBubbleProvider = DoubleCheck.provider((Provider) bubbleStubProvider);
      // Id 5 is assigned before id 4 here, but only get() order matters: id 4 reads
      // provideNonUiThreadPoolProvider when it first runs.
      this.provideNonUiThreadPoolProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 5));
      this.provideBackgroundExecutorProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 4));
      // Preferences from id 7 underpin many bindings, among them the notifier, config, call log
      // state, migrator, worker, spam and CP2 lookups and both promotions.
      this.provideUnencryptedSharedPrefsProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 7));
      this.refreshAnnotatedCallLogNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 6));
      this.annotatedCallLogDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 8));
      this.duoStubProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 9);
      this.bindsDuoProvider = DoubleCheck.provider((Provider) duoStubProvider);
      this.systemCallLogDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 3));
      this.provideLightweightExecutorProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 10));
      this.sharedPrefConfigProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 11);
      this.toProvider2 = DoubleCheck.provider((Provider) sharedPrefConfigProvider);
      this.provideNonUiSerialExecutorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 12));
      this.stubMetricsProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 13));
      this.phoneLookupHistoryDatabaseHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 14));
      this.refreshAnnotatedCallLogWorkerProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 15));
      this.provideUiThreadExecutorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 16));
      this.callLogFrameworkProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 2));
      // Left unwrapped here. Caching happens only through the DoubleCheck.lazy that each
      // contactDisplayPreferences() call creates around it.
      this.contactDisplayPreferencesImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 17);
      this.provideUiSerialExecutorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 18));
      this.provideEnrichedCallManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 19));
      this.providesRcsVideoShareFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 20));
      this.glidePhotoManagerImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 21);
      this.bindGlidePhotoManagerProvider = DoubleCheck.provider((Provider) glidePhotoManagerImplProvider);
      this.mapsImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 22);
      this.bindMapsProvider = DoubleCheck.provider((Provider) mapsImplProvider);
      this.phoneNumberGeoUtilImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 23);
      this.bindPhoneNumberGeoUtilProvider = DoubleCheck.provider((Provider) phoneNumberGeoUtilImplProvider);
      this.preCallImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 24);
      this.toProvider3 = DoubleCheck.provider((Provider) preCallImplProvider);
      this.speedDialUiItemMutatorProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 25));
      this.stubSuggestionProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 26);
      this.bindSuggestionProvider = DoubleCheck.provider((Provider) stubSuggestionProvider);
      this.simulatorImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 27);
      this.bindsSimulatorProvider = DoubleCheck.provider((Provider) simulatorImplProvider);
      this.simulatorEnrichedCallStubProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 28);
      this.bindsSimulatorEnrichedCallProvider = DoubleCheck.provider((Provider) simulatorEnrichedCallStubProvider);
      this.simulatorConnectionsBankImplProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 29);
      this.bindsSimulatorConnectionsBankProvider = DoubleCheck.provider((Provider) simulatorConnectionsBankImplProvider);
      this.systemDialerStrictModeProvider = new SwitchingProvider<>(googleStubDialerRootComponentImpl, 30);
      this.bindDialerStrictModeProvider = DoubleCheck.provider((Provider) systemDialerStrictModeProvider);
      // Last field set; after this the root is fully wired and the constructor returns.
      this.provideVoicemailClientProvider = DoubleCheck.provider(new SwitchingProvider<>(googleStubDialerRootComponentImpl, 31));
    }

    /**
     * Each accessor returns a new wrapper. Wrappers hold nothing but the root reference, so
     * creating several costs little and they all see the same singletons.
     */
    @Override
    public ActiveCallsComponent activeCallsComponent() {
      return new ActiveCallsComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public BubbleComponent bubbleComponent() {
      return new BubbleComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public CallLocationComponent callLocationComponent() {
      return new CallLocationComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public CallLogComponent callLogComponent() {
      return new CallLogComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public CallLogConfigComponent callLogConfigComponent() {
      return new CallLogConfigComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public CallLogDatabaseComponent callLogDatabaseComponent() {
      return new CallLogDatabaseComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public CallLogUiComponent callLogUiComponent() {
      return new CallLogUiComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public CommandLineComponent commandLineComponent() {
      return new CommandLineComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public ConfigProviderComponent configProviderComponent() {
      return new ConfigProviderComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public ContactsComponent contactsComponent() {
      return new ContactsComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public DialerExecutorComponent dialerExecutorComponent() {
      return new DialerExecutorComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public DuoComponent duoComponent() {
      return new DuoComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public EnrichedCallComponent enrichedCallComponent() {
      return new EnrichedCallComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public FeedbackComponent feedbackComponent() {
      return new FeedbackComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public GlidePhotoManagerComponent glidePhotoManagerComponent() {
      return new GlidePhotoManagerComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public MapsComponent mapsComponent() {
      return new MapsComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public MetricsComponent metricsComponent() {
      return new MetricsComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public PhoneLookupComponent phoneLookupComponent() {
      return new PhoneLookupComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public PhoneLookupDatabaseComponent phoneLookupDatabaseComponent() {
      return new PhoneLookupDatabaseComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public PhoneNumberGeoUtilComponent phoneNumberGeoUtilComponent() {
      return new PhoneNumberGeoUtilComponentImpl(googleStubDialerRootComponentImpl);
    }

    /**
     * The method name differs from the returned type: preCallActionsComponent() returns the
     * PreCallComponent wrapper.
     */
    @Override
    public PreCallComponent preCallActionsComponent() {
      return new PreCallComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public PreferredSimComponent preferredSimComponent() {
      return new PreferredSimComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public PromotionComponent promotionComponent() {
      return new PromotionComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public SimSuggestionComponent simSuggestionComponent() {
      return new SimSuggestionComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public SimulatorComponent simulatorComponent() {
      return new SimulatorComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public SpamComponent spamComponent() {
      return new SpamComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public SpeakEasyComponent speakEasyComponent() {
      return new SpeakEasyComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public StorageComponent storageComponent() {
      return new StorageComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public StrictModeComponent strictModeComponent() {
      return new StrictModeComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public ThemeComponent themeComponent() {
      return new ThemeComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public UiItemLoaderComponent uiItemLoaderComponent() {
      return new UiItemLoaderComponentImpl(googleStubDialerRootComponentImpl);
    }

    @Override
    public VoicemailComponent voicemailComponent() {
      return new VoicemailComponentImpl(googleStubDialerRootComponentImpl);
    }

    /**
     * One class serves all 32 bindings: the id fixed at construction picks a branch in get(). It
     * caches nothing itself; caching comes only from the DoubleCheck wrappers placed around it in
     * initialize.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl;

      /**
       * Must be one of 0 to 31; any other value makes get() throw an AssertionError carrying the
       * id.
       */
      private final int id;

      SwitchingProvider(GoogleStubDialerRootComponentImpl googleStubDialerRootComponentImpl,
          int id) {
        this.googleStubDialerRootComponentImpl = googleStubDialerRootComponentImpl;
        this.id = id;
      }

      /**
       * Builds the object for this id on every call, reading the root's provider fields at that
       * moment. The unchecked cast to T holds only while each id is paired in initialize with a
       * field of the matching type; a mismatch shows up as ClassCastException where the value is
       * used, not here.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.android.dialer.activecalls.impl.ActiveCallsImpl 
          return (T) ActiveCallsImpl_Factory.newInstance();

          case 1: // com.android.bubble.stub.BubbleStub 
          return (T) new BubbleStub();

          case 2: // com.android.dialer.calllog.CallLogFramework 
          return (T) googleStubDialerRootComponentImpl.callLogFramework();

          // Pulls four cached bindings (background executor, preferences, database helper, Duo)
          // plus a new MarkDirtyObserver. Its first get() therefore also creates ids 4, 5, 6, 7, 8
          // and 9 if they do not exist yet.
          case 3: // com.android.dialer.calllog.datasources.systemcalllog.SystemCallLogDataSource 
          return (T) SystemCallLogDataSource_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule), googleStubDialerRootComponentImpl.provideBackgroundExecutorProvider.get(), googleStubDialerRootComponentImpl.markDirtyObserver(), googleStubDialerRootComponentImpl.provideUnencryptedSharedPrefsProvider.get(), googleStubDialerRootComponentImpl.annotatedCallLogDatabaseHelperProvider.get(), googleStubDialerRootComponentImpl.bindsDuoProvider.get());

          // Backed by the cached id 5 pool, so the first background executor request also creates
          // that pool.
          case 4: // com.google.common.util.concurrent.ListeningExecutorService 
          return (T) DialerExecutorModule_ProvideBackgroundExecutorFactory.provideBackgroundExecutor(googleStubDialerRootComponentImpl.provideNonUiThreadPoolProvider.get());

          case 5: // java.util.concurrent.ExecutorService 
          return (T) DialerExecutorModule_ProvideNonUiThreadPoolFactory.provideNonUiThreadPool();

          case 6: // com.android.dialer.calllog.notifier.RefreshAnnotatedCallLogNotifier 
          return (T) RefreshAnnotatedCallLogNotifier_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule), googleStubDialerRootComponentImpl.provideUnencryptedSharedPrefsProvider.get());

          case 7: // android.content.SharedPreferences 
          return (T) StorageModule_ProvideUnencryptedSharedPrefsFactory.provideUnencryptedSharedPrefs(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule));

          case 8: // com.android.dialer.calllog.database.AnnotatedCallLogDatabaseHelper 
          return (T) googleStubDialerRootComponentImpl.annotatedCallLogDatabaseHelper();

          case 9: // com.android.dialer.duo.stub.DuoStub 
          return (T) new DuoStub();

          // Built from the UI thread pool the module returns at that time; unlike id 4, it has no
          // cached pool field behind it.
          case 10: // com.google.common.util.concurrent.ListeningExecutorService 
          return (T) DialerExecutorModule_ProvideLightweightExecutorFactory.provideLightweightExecutor(DialerExecutorModule_ProvideUiThreadPoolFactory.provideUiThreadPool());

          // Needs the cached preferences from id 7, so building the config also creates those
          // preferences.
          case 11: // com.android.dialer.configprovider.SharedPrefConfigProvider 
          return (T) SharedPrefConfigProvider_Factory.newInstance(googleStubDialerRootComponentImpl.provideUnencryptedSharedPrefsProvider.get());

          case 12: // java.util.concurrent.ScheduledExecutorService 
          return (T) DialerExecutorModule_ProvideNonUiSerialExecutorServiceFactory.provideNonUiSerialExecutorService();

          case 13: // com.android.dialer.metrics.StubMetrics 
          return (T) StubMetrics_Factory.newInstance();

          case 14: // com.android.dialer.phonelookup.database.PhoneLookupHistoryDatabaseHelper 
          return (T) PhoneLookupHistoryDatabaseHelper_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule), googleStubDialerRootComponentImpl.provideBackgroundExecutorProvider.get());

          case 15: // com.android.dialer.calllog.RefreshAnnotatedCallLogWorker 
          return (T) googleStubDialerRootComponentImpl.refreshAnnotatedCallLogWorker();

          case 16: // com.google.common.util.concurrent.ListeningExecutorService 
          return (T) DialerExecutorModule_ProvideUiThreadExecutorServiceFactory.provideUiThreadExecutorService();

          case 17: // com.android.dialer.contacts.displaypreference.ContactDisplayPreferencesImpl 
          return (T) ContactDisplayPreferencesImpl_Factory.newInstance(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule));

          case 18: // java.util.concurrent.ScheduledExecutorService 
          return (T) DialerExecutorModule_ProvideUiSerialExecutorServiceFactory.provideUiSerialExecutorService();

          case 19: // com.android.dialer.enrichedcall.EnrichedCallManager 
          return (T) StubEnrichedCallModule_ProvideEnrichedCallManagerFactory.provideEnrichedCallManager();

          case 20: // com.android.dialer.enrichedcall.RcsVideoShareFactory 
          return (T) StubEnrichedCallModule_ProvidesRcsVideoShareFactoryFactory.providesRcsVideoShareFactory();

          case 21: // com.android.dialer.glidephotomanager.impl.GlidePhotoManagerImpl 
          return (T) new GlidePhotoManagerImpl(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule));

          case 22: // com.android.incallui.maps.Maps 
          return (T) MapsImpl_Factory.newInstance();

          case 23: // com.android.dialer.phonenumbergeoutil.impl.PhoneNumberGeoUtilImpl 
          return (T) new PhoneNumberGeoUtilImpl();

          // Captures the action list built at this moment. Because toProvider3 caches the result,
          // that list stays with the PreCall for the life of the root.
          case 24: // com.android.dialer.precall.impl.PreCallImpl 
          return (T) PreCallImpl_Factory.newInstance(googleStubDialerRootComponentImpl.immutableListOfPreCallAction());

          case 25: // com.android.dialer.speeddial.loader.SpeedDialUiItemMutator 
          return (T) googleStubDialerRootComponentImpl.speedDialUiItemMutator();

          case 26: // com.android.dialer.preferredsim.suggestion.stub.StubSuggestionProvider 
          return (T) new StubSuggestionProvider();

          case 27: // com.android.dialer.simulator.impl.SimulatorImpl 
          return (T) SimulatorImpl_Factory.newInstance();

          case 28: // com.android.dialer.simulator.stub.SimulatorEnrichedCallStub 
          return (T) new SimulatorEnrichedCallStub();

          case 29: // com.android.dialer.simulator.impl.SimulatorConnectionsBankImpl 
          return (T) new SimulatorConnectionsBankImpl();

          case 30: // com.android.dialer.strictmode.impl.SystemDialerStrictMode 
          return (T) SystemDialerStrictMode_Factory.newInstance();

          case 31: // com.android.voicemail.VoicemailClient 
          return (T) VoicemailModule_ProvideVoicemailClientFactory.provideVoicemailClient(ContextModule_ProvideContextFactory.provideContext(googleStubDialerRootComponentImpl.contextModule));

          // Reached only by an id that no branch covers. initialize uses only 0 to 31, so reaching
          // this means a provider was constructed with an id outside that range.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Collects the only module this component needs state from. The other setters accept a module
   * just to reject null and then drop it.
   */
  public static final class Builder {
    private ContextModule contextModule;

    private Builder() {
    }

    /**
     * Deprecated, and ignores its argument after the null check, because no code in this class
     * reads a CallLogDatabaseModule instance. The same holds for the storage, stub enriched-call,
     * theme, feedback and voicemail setters below.
     */
    @Deprecated
    public Builder callLogDatabaseModule(CallLogDatabaseModule callLogDatabaseModule) {
      Preconditions.checkNotNull(callLogDatabaseModule);
      return this;
    }

    /**
     * Required. A null argument fails right away rather than at build(), and calling this again
     * replaces the earlier module.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    @Deprecated
    public Builder storageModule(StorageModule storageModule) {
      Preconditions.checkNotNull(storageModule);
      return this;
    }

    @Deprecated
    public Builder stubEnrichedCallModule(StubEnrichedCallModule stubEnrichedCallModule) {
      Preconditions.checkNotNull(stubEnrichedCallModule);
      return this;
    }

    @Deprecated
    public Builder aospThemeModule(AospThemeModule aospThemeModule) {
      Preconditions.checkNotNull(aospThemeModule);
      return this;
    }

    @Deprecated
    public Builder stubFeedbackModule(StubFeedbackModule stubFeedbackModule) {
      Preconditions.checkNotNull(stubFeedbackModule);
      return this;
    }

    @Deprecated
    public Builder voicemailModule(VoicemailModule voicemailModule) {
      Preconditions.checkNotNull(voicemailModule);
      return this;
    }

    /**
     * Fails if contextModule() was never called. Each build() returns a separate root with its own
     * singletons, even from the same builder, though such roots read the same ContextModule.
     */
    public GoogleStubDialerRootComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new GoogleStubDialerRootComponentImpl(contextModule);
    }
  }
}
