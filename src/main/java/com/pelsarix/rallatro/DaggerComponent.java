/*
 * Wires an Android app's object graph with Dagger and Hilt. Builder makes one application-level
 * SingletonCImpl from an ApplicationContextModule, and child components cover retained activity
 * state, activities, fragments, views, view models and services. Each child builder captures its
 * parents' impl objects, so a fragment component reaches singleton providers through
 * singletonCImpl and activity-level ones through activityCImpl. Inject methods fill each Android
 * object through its MembersInjector helpers, using provider methods that rebuild their
 * dependencies on every call. The only memoized binding is the retained lifecycle in
 * ActivityRetainedCImpl, and the view-model map and key set are empty.
 */
package com.pelsarix.rallatro;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.android.dialer.main.impl.MainActivity;
import com.android.dialer.main.impl.MainActivity_MembersInjector;
import com.android.incallui.InCallActivity;
import com.android.incallui.answer.impl.AnswerFragment;
import com.android.incallui.answer.impl.AnswerFragment_MembersInjector;
import com.android.incallui.incall.impl.InCallFragment;
import com.android.incallui.incall.impl.InCallFragment_MembersInjector;
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.FinishIntroInfoFragment;
import com.pelsarix.rallatro.app_blocks.fragments.GoogleBannerAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.GoogleNonBannerAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.InterestsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.MenuFragment;
import com.pelsarix.rallatro.app_blocks.fragments.NotificationSettingsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.PermissionsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.ReferralFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddHtmlAdFragmentBase;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragmentBase;
import com.pelsarix.rallatro.app_blocks.fragments.TermsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment;
import com.pelsarix.rallatro.app_blocks.menu.InitActivity;
import com.pelsarix.rallatro.app_blocks.menu.InitActivityMembersInjector;
import com.pelsarix.rallatro.receivers.CallReceiver;
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker;
import com.pelsarix.rallatro.utils.data.logic.AdDisplayCheckerFactory;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogicFactory;
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsDisplayLogicFactory;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImpl;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImplFactory;
import com.pelsarix.rallatro.utils.data.logic.AdsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsLogicFactory;
import com.pelsarix.rallatro.utils.data.logic.AppConfigLogic;
import com.pelsarix.rallatro.utils.data.logic.AppConfigLogicFactory;
import com.pelsarix.rallatro.utils.data.logic.EventRecorder;
import com.pelsarix.rallatro.utils.data.logic.EventRecorderFactory;
import com.pelsarix.rallatro.utils.data.logic.LogicFactory;
import com.pelsarix.rallatro.utils.data.logic.PermissionHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic;
import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogicFactory;
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImpl;
import com.pelsarix.rallatro.utils.data.logic.RegistrationLogicImplFactory;
import com.pelsarix.rallatro.utils.data.logic.SetupNotificationsLogic;
import com.pelsarix.rallatro.utils.data.logic.SetupNotificationsLogicFactory;
import com.pelsarix.rallatro.utils.data.logic.TransactionEventsSender;
import com.pelsarix.rallatro.utils.data.logic.TransactionEventsSenderFactory;
import com.pelsarix.rallatro.utils.data.logic.UserActionEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.UserActionEventsLogicFactory;
import com.pelsarix.rallatro.utils.receivers.AdUnlockReceiver;
import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver_MembersInjector;
import com.pelsarix.rallatro.utils.receivers.BaseScreenUnlockReceiver_MembersInjector;
import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity;
import com.pelsarix.rallatro.utils.ui.base_activities.OverlayActivityBase_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BannerAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.ContactFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.EligibilityHistoryFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.FinishIntroInfoFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.GoogleBannerAdFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.GoogleNonBannerAdFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.SignupBaseFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragment2;
import com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.InternalAdsFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.MenuFragmentBase_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.NativeAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionStatusFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragment2;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.ProfileFormFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.ProfileUpdateFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.SettingsFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.SignupFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddHtmlAdFragmentBase_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddImageAdFragmentBaseMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddVideoAdFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmsRegisterFragmentBase_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmsVerificationFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.StatusFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.TabbedBaseFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragment2;
import com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.TutorialIntroFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragmentMembersInjector;
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsViewModel2;
import com.pelsarix.rallatro.utils.ui.viewmodels.EligibilityHelper;
import com.pelsarix.rallatro.utils.ui.viewmodels.LockScreenAdViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionEventViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderDozenViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderDuoViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderPairViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderQuartetCViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderQuartetDViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderQuartetViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderQuintetBViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderQuintetCViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderQuintetViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderSeptetViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderSextetViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderSingleViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderTripleBViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderTripleViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ProviderTwinViewModelFactory;
import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationEventsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationEventsViewModel2;
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationViewModel2;
import com.pelsarix.rallatro.utils.ui.viewmodels.SmsVerificationViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel2;
import com.pelsarix.rallatro.utils.ui.viewmodels.UserViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import app.data.repository.FcmTokenRepository;
import app.data.repository.ImpressionTagRepository;
import app.data.repository.UserRepository;
import rallatro.api.AdSelector;
import rallatro.api.AdViewTriggerRepository;
import rallatro.api.AdsManager;
import rallatro.api.ConfigurationLoader;
import rallatro.api.DemoAdsLogic;
import rallatro.api.EligibilityApi;
import rallatro.api.EventLogger;
import rallatro.api.GoogleAdManager;
import rallatro.api.RegistrationEventsRepository;
import rallatro.api.TaskTracker;
import rallatro.api.UserActionEventsRepository;
import rallatro.api.UserApi;

/**
 * The outer class has only builder() as an entry point, and its private constructor keeps it from
 * being instantiated, so all state lives in the nested component impls.
 */
@DaggerGenerated
public final class DaggerComponent {
  private DaggerComponent() {
  }

  public static Builder builder() {
    // Each call returns a fresh Builder, so two builds produce two separate SingletonCImpl
    // objects, each holding its own module reference.
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called, and build() refuses to proceed
     * while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * The argument is only null-checked and then discarded. Passing the AppComponent module has no
     * effect on the graph.
     */
    @Deprecated
    public Builder appModule(AppComponent appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument is rejected here with a NullPointerException, so build() only sees a null
      // module when this setter was never called.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The wrapper module is null-checked and then dropped, so passing it changes nothing in the
     * graph, but a null argument still throws NullPointerException.
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was skipped.
      // This module is the only required input of the whole graph.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The module is handed to SingletonCImpl, which keeps it for the component's life and reads
      // the application Context from it.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Creates the retained-activity level. It needs nothing beyond its parent, so build() can run at
   * once, and each call gives a new ActivityRetainedCImpl with its own memoized lifecycle.
   */
  private static final class ActivityRetainedCBuilder implements HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  private static final class ActivityCBuilder implements HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Must be set through activity(...) before build(). It reaches ActivityCImpl's constructor,
     * but that constructor does not store it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was never called. A null passed to
      // activity(...) fails earlier, with NullPointerException.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder, which passes its own impl, so every
   * fragment component made from one activity component shares that ActivityCImpl.
   */
  private static final class FragmentCBuilder implements HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HiltComponents.FragmentC build() {
      // Same rule as the activity builder: a missing fragment makes build() throw
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Sits below FragmentCImpl and keeps the whole parent chain, from singleton to fragment, for the
   * view component it builds.
   */
  private static final class ViewWithFragmentCBuilder implements HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewWithFragmentC build() {
      // view(...) must come before build(); otherwise build() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds view components attached straight to an activity component, so unlike
   * ViewWithFragmentCBuilder it carries no FragmentCImpl.
   */
  private static final class ViewCBuilder implements HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Made both by ActivityCImpl.getViewModelComponentBuilder and inside
   * getHiltInternalFactoryFactory. Each call gives a new builder bound to the same singleton and
   * retained components.
   */
  private static final class ViewModelCBuilder implements HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public HiltComponents.ViewModelC build() {
      // Both inputs are required, and the first missing one, checked in this order, makes build()
      // throw IllegalStateException. ViewModelCImpl's constructor then stores neither of them.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Service components hang directly off the singleton component with no activity parent, so a
   * service reaches only singleton-level providers.
   */
  private static final class ServiceCBuilder implements HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException if service(...) was skipped. ServiceCImpl receives the
      // service but keeps only the singleton reference.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds references to all four ancestors but declares no inject methods or bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Builds and injects the fragment-level members. Every view model and logic object it hands out
   * is a new instance per injection, so two fragments never share one through this component.
   * Each fragment is reachable through its base's entry point and through its own; both set the
   * same members.
   */
  private static final class FragmentCImpl extends HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Passed to ViewWithFragmentCBuilder as the parent, so every view component built here points
     * back at this fragment component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      // No binding in this component reads the fragment itself, so fragmentParam is not kept; only
      // the three parent impls are stored.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments resolve view models with the same empty
      // key set as their activity and with a ViewModelCBuilder tied to the same retained
      // component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder, and every view component it makes shares this
      // FragmentCImpl as its parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * The public entry points below only forward to private injectors. Where a subclass entry
     * point forwards to its base's injector, the call compiles because the subclass is passed as
     * the base type, so the subclass receives exactly the base members and none of its own.
     */
    @Override
    public void injectAnswerFragment(AnswerFragment answerFragment) {
      injectAnswerFragment2(answerFragment);
    }

    @Override
    public void injectInCallFragment(InCallFragment inCallFragment) {
      injectInCallFragment2(inCallFragment);
    }

    @Override
    public void injectFragment(EligibilityHistoryFragment eligibilityHistoryFragment) {
      injectEligibilityHistoryFragment2(eligibilityHistoryFragment);
    }

    /**
     * Sets no members on ContactFragment. The same holds for ContactUsFragment below.
     */
    @Override
    public void injectFragment(ContactFragment contactFragment) {
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
    }

    /**
     * injectFinishIntroInfoFragmentBase accepts a TutorialIntroFragment. Both it and
     * injectFinishIntroInfoFragment reach injectTutorialIntroFragment2, so either fragment gets a
     * single RegistrationEventsViewModel2.
     */
    @Override
    public void injectFinishIntroInfoFragmentBase(TutorialIntroFragment tutorialIntroFragment) {
      injectTutorialIntroFragment2(tutorialIntroFragment);
    }

    @Override
    public void injectFinishIntroInfoFragment(FinishIntroInfoFragment finishIntroInfoFragment) {
      injectTutorialIntroFragment2(finishIntroInfoFragment);
    }

    @Override
    public void injectBannerAdFragment(BannerAdFragment bannerAdFragment) {
      injectBannerAdFragment2(bannerAdFragment);
    }

    /**
     * GoogleBannerAdFragment is passed as a BannerAdFragment, so it gets the banner AdsViewModel
     * and an AdDisplayChecker and no further member from this component.
     */
    @Override
    public void injectGoogleBannerAdFragment(GoogleBannerAdFragment googleBannerAdFragment) {
      injectBannerAdFragment2(googleBannerAdFragment);
    }

    @Override
    public void injectFragment(NativeAdFragment nativeAdFragment) {
      injectNativeAdFragment2(nativeAdFragment);
    }

    /**
     * GoogleNonBannerAdFragment is filled as a NativeAdFragment: an AdsViewModel plus an
     * AdDisplayChecker.
     */
    @Override
    public void injectGoogleNonBannerAdFragment(GoogleNonBannerAdFragment googleNonBannerAdFragment) {
      injectNativeAdFragment2(googleNonBannerAdFragment);
    }

    @Override
    public void injectFragment(InterestsFragment2 interestsFragment2) {
      injectInterestsFragment2(interestsFragment2);
    }

    /**
     * InterestsFragment reuses the InterestsFragment2 injector and gets a
     * UserRegistrationViewModel2.
     */
    @Override
    public void injectInterestsFragment(InterestsFragment interestsFragment) {
      injectInterestsFragment2(interestsFragment);
    }

    @Override
    public void inject(AdsListFragment adsListFragment) {
      injectAdsListFragment2(adsListFragment);
    }

    /**
     * InternalAdsFragment goes through the AdsListFragment injector, which sets three members.
     */
    @Override
    public void injectInternalAdsFragment(InternalAdsFragment internalAdsFragment) {
      injectAdsListFragment2(internalAdsFragment);
    }

    /**
     * There are two injectMenuFragment overloads, and overload resolution picks one by the
     * argument's static type. Both lead to injectTabbedBaseFragment2, so a MenuFragment gets the
     * same UserViewModel member either way.
     */
    @Override
    public void injectMenuFragment(TabbedBaseFragment tabbedBaseFragment) {
      injectTabbedBaseFragment2(tabbedBaseFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectTabbedBaseFragment2(menuFragment);
    }

    @Override
    public void inject(PermissionsFragment2 permissionsFragment2) {
      injectPermissionsFragment2(permissionsFragment2);
    }

    /**
     * PermissionsFragment is filled as a PermissionsFragment2 and receives a
     * PermissionEventViewModel.
     */
    @Override
    public void injectPermissionsFragment(PermissionsFragment permissionsFragment) {
      injectPermissionsFragment2(permissionsFragment);
    }

    @Override
    public void injectReferralInvitationsFragment(ReferralInvitationsFragment referralInvitationsFragment) {
      injectReferralInvitationsFragment2(referralInvitationsFragment);
    }

    /**
     * ReferralFragment shares the ReferralInvitationsFragment injector and gets the same
     * ReferralViewModel member.
     */
    @Override
    public void injectReferralFragment(ReferralFragment referralFragment) {
      injectReferralInvitationsFragment2(referralFragment);
    }

    /**
     * ProfileUpdateFragment goes through the settings injector, not the profile-form one, and
     * receives a RegistrationViewModel, FirebaseAnalytics and an AdDisplayChecker.
     */
    @Override
    public void injectFragment(ProfileUpdateFragment profileUpdateFragment) {
      injectProfileUpdateFragment2(profileUpdateFragment);
    }

    @Override
    public void inject(SignupBaseFragment signupBaseFragment) {
      injectSignupBaseFragment2(signupBaseFragment);
    }

    @Override
    public void injectSmartAddHtmlAdFragment(SmartAddHtmlAdFragmentBase smartAddHtmlAdFragmentBase) {
      injectSmartAddHtmlAdFragmentBase2(smartAddHtmlAdFragmentBase);
    }

    @Override
    public void injectFragment(SmartAddImageAdFragmentBase smartAddImageAdFragmentBase) {
      injectSmartAddImageAdFragmentBase2(smartAddImageAdFragmentBase);
    }

    @Override
    public void inject(BaseAdFragment baseAdFragment) {
      injectBaseAdFragment2(baseAdFragment);
    }

    /**
     * SmsVerificationFragment gets an SmsVerificationViewModel built from preferences and a user
     * API.
     */
    @Override
    public void injectSmsRegisterFragment(SmsVerificationFragment smsVerificationFragment) {
      injectSmsVerificationFragment2(smsVerificationFragment);
    }

    @Override
    public void inject(PermissionStatusFragment permissionStatusFragment) {
      injectPermissionStatusFragment2(permissionStatusFragment);
    }

    /**
     * Overload trap: the injectUpdateProfileFragment overload that takes a
     * NotificationSettingsFragment sets only the status view model. The UpdateProfileFragment
     * overload below runs the profile-form injector plus FirebaseAnalytics. Which one runs depends
     * on the argument's static type.
     */
    @Override
    public void injectUpdateProfileFragment(NotificationSettingsFragment notificationSettingsFragment) {
      injectPermissionStatusFragment2(notificationSettingsFragment);
    }

    @Override
    public void inject(TermsFragment2 termsFragment2) {
      injectTermsFragment2(termsFragment2);
    }

    /**
     * TermsFragment is filled as a TermsFragment2 with a RegistrationEventsViewModel.
     */
    @Override
    public void injectTermsFragment(TermsFragment termsFragment) {
      injectTermsFragment2(termsFragment);
    }

    /**
     * A plain ProfileFormFragment gets only the view model and Google ads logic;
     * UpdateProfileFragment adds FirebaseAnalytics on top through injectUpdateProfileFragment2.
     */
    @Override
    public void inject(ProfileFormFragment profileFormFragment) {
      injectProfileFormFragment2(profileFormFragment);
    }

    @Override
    public void injectUpdateProfileFragment(UpdateProfileFragment updateProfileFragment) {
      injectUpdateProfileFragment2(updateProfileFragment);
    }

    /**
     * Six members, each from a fresh provider call. Counting provideDataStore: ads-history logic
     * 1, ad-view-trigger logic 1, the AdSelector 2 (inside its AdsManager), user logic 1, and
     * Google ads logic and the availability checker 0. One injection therefore asks for five task
     * trackers.
     */
    @CanIgnoreReturnValue
    private AnswerFragment injectAnswerFragment2(AnswerFragment instance) {
      AnswerFragment_MembersInjector.injectAdsHistoryLogic(instance, singletonCImpl.getAdsHistoryLogic());
      AnswerFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      AnswerFragment_MembersInjector.injectAdViewTriggerEventsLogic(instance, singletonCImpl.getAdViewTriggerEventsLogic());
      AnswerFragment_MembersInjector.injectAdsDisplayLogic(instance, singletonCImpl.provideAdsDisplayContract());
      AnswerFragment_MembersInjector.injectUserLogic(instance, singletonCImpl.getUserLogic());
      AnswerFragment_MembersInjector.injectGenericRepository(instance, InternetAvailabilityCheckerFactory.provideInternetAvailabilityChecker());
      return instance;
    }

    /**
     * Five members and no availability checker. provideDataStore is reached five times: ads
     * history 1, ad-view trigger 1, provideDefaultAdsLogic 2 and user logic 1.
     */
    @CanIgnoreReturnValue
    private InCallFragment injectInCallFragment2(InCallFragment instance) {
      InCallFragment_MembersInjector.injectAdsHistoryLogic(instance, singletonCImpl.getAdsHistoryLogic());
      InCallFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      InCallFragment_MembersInjector.injectAdViewTriggerEventsLogic(instance, singletonCImpl.getAdViewTriggerEventsLogic());
      // InCallFragment gets the AdsDisplayLogic class itself, built in this fragment component.
      // AnswerFragment above gets it through its AdSelector binding instead.
      InCallFragment_MembersInjector.injectDefaultAdsDisplayLogic(instance, provideDefaultAdsLogic());
      InCallFragment_MembersInjector.injectUserLogic(instance, singletonCImpl.getUserLogic());
      return instance;
    }

    /**
     * The base class members are set first through the ProfileFormFragment injector, then the
     * FirebaseAnalytics member that only UpdateProfileFragment has.
     */
    @CanIgnoreReturnValue
    private UpdateProfileFragment injectUpdateProfileFragment2(UpdateProfileFragment instance) {
      injectProfileFormFragment2(instance);
      // Written fully qualified because the imported UpdateProfileFragmentMembersInjector is the
      // base_fragments one used in injectProfileFormFragment2. This app_blocks injector sets only
      // the analytics member.
      com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragmentMembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalytics());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileFormFragment injectProfileFormFragment2(ProfileFormFragment instance) {
      UpdateProfileFragmentMembersInjector.injectViewModel(instance, provideProfileViewModel());
      UpdateProfileFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * The bonus fragments get an EligibilityHelper.
     */
    @CanIgnoreReturnValue
    private EligibilityHistoryFragment injectEligibilityHistoryFragment2(EligibilityHistoryFragment instance) {
      // The viewModel member set here is an EligibilityHelper. Building it reaches
      // provideDataStore once, through the configuration loader.
      BonusFragmentBaseMembersInjector.injectViewModel(instance, provideAdsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TutorialIntroFragment injectTutorialIntroFragment2(TutorialIntroFragment instance) {
      // Both TutorialIntroFragment and FinishIntroInfoFragment land here. Their
      // RegistrationEventsViewModel2 costs two provideDataStore calls: one in the registration
      // events repository and one in the configuration loader.
      FinishIntroInfoFragmentBaseMembersInjector.injectViewModel(instance, provideFinishIntroViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BannerAdFragment injectBannerAdFragment2(BannerAdFragment instance) {
      // The banner and native injectors have the same shape: an AdsViewModel from
      // provideAdsDisplayViewModel and an AdDisplayChecker, built by separate calls. The
      // fragment's checker is therefore a different object from the GoogleAdManager inside its
      // view model.
      GoogleBannerAdFragmentBaseMembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      GoogleBannerAdFragmentBaseMembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private NativeAdFragment injectNativeAdFragment2(NativeAdFragment instance) {
      GoogleNonBannerAdFragmentBaseMembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      GoogleNonBannerAdFragmentBaseMembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private InterestsFragment2 injectInterestsFragment2(InterestsFragment2 instance) {
      // The UserRegistrationViewModel2 needs a user API and a configuration loader, which means
      // two provideDataStore calls per injection.
      InterestsFragmentBaseMembersInjector.injectViewModel(instance, provideInterestsViewModel());
      return instance;
    }

    /**
     * The display logic and the Google ads logic are built independently of the view model, which
     * builds its own display logic.
     */
    @CanIgnoreReturnValue
    private AdsListFragment injectAdsListFragment2(AdsListFragment instance) {
      // provideInternalAdsViewModel already reaches provideDataStore four times, and the separate
      // AdSelector on the next line adds two more, for six per injection.
      InternalAdsFragmentMembersInjector.injectViewModel(instance, provideInternalAdsViewModel());
      InternalAdsFragmentMembersInjector.injectAdsDisplayLogic(instance, singletonCImpl.provideAdsDisplayContract());
      InternalAdsFragmentMembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private TabbedBaseFragment injectTabbedBaseFragment2(TabbedBaseFragment instance) {
      // One provideDataStore call, through the registration events repository inside the user API.
      MenuFragmentBase_MembersInjector.injectViewModel(instance, provideMenuViewModelFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    private PermissionsFragment2 injectPermissionsFragment2(PermissionsFragment2 instance) {
      // Two provideDataStore calls, one for the registration events repository and one for the
      // ad-view-trigger repository.
      PermissionsFragmentMembersInjector.injectViewModel(instance, providePermissionsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralInvitationsFragment injectReferralInvitationsFragment2(ReferralInvitationsFragment instance) {
      // Reaches provideDataStore zero times. Of the fragment view-model injections, only this one
      // and the status view model do so.
      ReferralFragmentBaseMembersInjector.injectViewModel(instance, provideReferralViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileUpdateFragment injectProfileUpdateFragment2(ProfileUpdateFragment instance) {
      // The RegistrationViewModel takes a user API, a registration events repository and an
      // AdsManager, which together call provideDataStore four times (1 + 1 + 2).
      SettingsFragmentBaseMembersInjector.injectViewModel(instance, provideSettingsViewModel());
      SettingsFragmentBaseMembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalytics());
      SettingsFragmentBaseMembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignupBaseFragment injectSignupBaseFragment2(SignupBaseFragment instance) {
      // In the signup view model, the registration events repository, the user API and the
      // configuration loader each call provideDataStore once, three times in total.
      SignupFragmentMembersInjector.injectViewModel(instance, provideSignupViewModel());
      return instance;
    }

    /**
     * The HTML, image and video ad fragments all receive an AdsViewModel. Each injection gets its
     * own instance.
     */
    @CanIgnoreReturnValue
    private SmartAddHtmlAdFragmentBase injectSmartAddHtmlAdFragmentBase2(SmartAddHtmlAdFragmentBase instance) {
      // Each provideAdsDisplayViewModel call reaches provideDataStore three times: twice inside
      // the AdSelector's AdsManager and once for the ads-history repository. The image and video
      // injectors below pay the same.
      SmartAddHtmlAdFragmentBase_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartAddImageAdFragmentBase injectSmartAddImageAdFragmentBase2(SmartAddImageAdFragmentBase instance) {
      SmartAddImageAdFragmentBaseMembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseAdFragment injectBaseAdFragment2(BaseAdFragment instance) {
      SmartAddVideoAdFragmentMembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmsVerificationFragment injectSmsVerificationFragment2(SmsVerificationFragment instance) {
      // One provideDataStore call, through the user API.
      SmsRegisterFragmentBase_MembersInjector.injectViewModel(instance, provideSmsViewModel());
      return instance;
    }

    /**
     * NotificationSettingsFragment is filled through this PermissionStatusFragment injector and
     * gets a PermissionsViewModel.
     */
    @CanIgnoreReturnValue
    private PermissionStatusFragment injectPermissionStatusFragment2(PermissionStatusFragment instance) {
      // No provideDataStore call: the PermissionsViewModel is built from the settings and adapter
      // providers only.
      StatusFragmentMembersInjector.injectViewModel(instance, provideStatusViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsFragment2 injectTermsFragment2(TermsFragment2 instance) {
      // The RegistrationEventsViewModel gets the repository and the model, which costs one
      // provideDataStore call.
      TermsFragmentMembersInjector.injectViewModel(instance, provideTermsViewModel());
      return instance;
    }

    /**
     * Takes the same ten dependencies, in the same order, as provideAdsDisplayContract. A
     * dependency added to one is not picked up by the other. The result is always a new
     * AdsDisplayLogic, scoped to this fragment injection.
     */
    private AdsDisplayLogic provideDefaultAdsLogic() {
      // Two of the ten arguments reach provideDataStore, and both come from within
      // provideAdsContract.
      return AdsDisplayLogicFactory.newInstance(
          ClockFactory.provideInstance(),
          SchedulerFactory.provideInstance(),
          ClockFactory2.provideClock(),
          SettingsFactory.provideInstance(),
          PreferencesFactory.providePreferences(),
          singletonCImpl.provideEventsHistoryContract(),
          singletonCImpl.provideAdsSettingsContract(),
          singletonCImpl.provideGoogleAdsContract(),
          singletonCImpl.provideAdsContract(),
          TrackerFactory.provideTracker()
      );
    }

    /**
     * A new view model, and new display, history and Google ads logic, are built on every call.
     */
    private AdsViewModel provideAdsDisplayViewModel() {
      return ProviderQuintetViewModelFactory.newInstance(
          singletonCImpl.provideAdsDisplayContract(),
          singletonCImpl.provideAdsHistoryContract(),
          singletonCImpl.provideGoogleAdsContract(),
          AdLoader2Factory.provideAdLoader2(),
          SettingsFactory.provideInstance());
    }

    /**
     * Named for ads but returns an EligibilityHelper. It is used only by the bonus fragments.
     */
    private EligibilityHelper provideAdsViewModel() {
      return ProviderTripleViewModelFactory.newInstance(
          SettingsFactory.provideInstance(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          singletonCImpl.provideBonusContract()
      );
    }

    private RegistrationEventsViewModel2 provideFinishIntroViewModel() {
      return ProviderQuintetBViewModelFactory.newInstance(
          singletonCImpl.provideRegistrationEventsContract(),
          ModelFactory.provideInstance(),
          SettingsFactory.provideInstance(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          PreferencesFactory.providePreferences()
      );
    }

    private UserRegistrationViewModel2 provideInterestsViewModel() {
      // Six arguments. PreferencesFactory and the availability checker are called directly here
      // and called again inside the user API.
      return ProviderSextetViewModelFactory.newInstance(
          PreferencesFactory.providePreferences(),
          singletonCImpl.provideUserContract(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          SettingsFactory.provideInstance(),
          ServiceFactory.provideInstance(),
          InternetAvailabilityCheckerFactory.provideInternetAvailabilityChecker());
    }

    private AdsViewModel2 provideInternalAdsViewModel() {
      // The AdSelector and the separate AdsManager each build their own ads graph, so one call
      // builds three GoogleAdManager objects and two ads-history repositories.
      return ProviderQuartetViewModelFactory.newInstance(
          singletonCImpl.provideAdsDisplayContract(),
          singletonCImpl.provideAdsContract(),
          SchedulerFactory.provideInstance(),
          InternetAvailabilityCheckerFactory.provideInternetAvailabilityChecker());
    }

    /**
     * Used by both MenuFragment and TabbedBaseFragment. Each call returns a separate UserViewModel.
     */
    private UserViewModel provideMenuViewModelFragment() {
      return ProviderTripleBViewModelFactory.newInstance(
          singletonCImpl.provideUserContract(),
          PreferencesFactory.providePreferences(),
          SettingsFactory.provideInstance());
    }

    private PermissionEventViewModel providePermissionsViewModel() {
      // Apart from the profile view model, this is the only fragment view model that takes the
      // ad-view-trigger repository.
      return ProviderQuartetCViewModelFactory.newInstance(
          singletonCImpl.provideRegistrationEventsContract(),
          ModelFactory.provideInstance(),
          singletonCImpl.provideAdViewTriggerEventsContract(),
          AdapterFactory.provideInstance()
      );
    }

    /**
     * Needs no singleton-level logic, only the repository providers called here.
     */
    private ReferralViewModel provideReferralViewModel() {
      return ProviderQuartetDViewModelFactory.newInstance(
          InternetAvailabilityCheckerFactory.provideInternetAvailabilityChecker(),
          SettingsFactory.provideInstance(),
          ReaderFactory.provideInstance(),
          ReporterFactory.provideInstance()
      );
    }

    private RegistrationViewModel provideSettingsViewModel() {
      return ProviderQuintetCViewModelFactory.newInstance(
          PreferencesFactory.providePreferences(),
          singletonCImpl.provideUserContract(),
          singletonCImpl.provideRegistrationEventsContract(),
          ModelFactory.provideInstance(),
          singletonCImpl.provideAdsContract()
      );
    }

    private RegistrationViewModel2 provideSignupViewModel() {
      return ProviderSeptetViewModelFactory.newInstance(
          singletonCImpl.provideRegistrationEventsContract(),
          ModelFactory.provideInstance(),
          singletonCImpl.provideUserContract(),
          PreferencesFactory.providePreferences(),
          SettingsFactory.provideInstance(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          ReporterFactory.provideInstance()
      );
    }

    private SmsVerificationViewModel provideSmsViewModel() {
      return ProviderTwinViewModelFactory.newInstance(
          PreferencesFactory.providePreferences(),
          singletonCImpl.provideUserContract()
      );
    }

    private PermissionsViewModel provideStatusViewModel() {
      return ProviderPairViewModelFactory.newInstance(
          SettingsFactory.provideInstance(),
          AdapterFactory.provideInstance()
      );
    }

    private RegistrationEventsViewModel provideTermsViewModel() {
      return ProviderDuoViewModelFactory.newInstance(
          singletonCImpl.provideRegistrationEventsContract(),
          ModelFactory.provideInstance());
    }

    /**
     * Building this view model calls provideDataStore six times in total: one via the user
     * logic, two via the ads logic, and one each via the configuration, user-action and
     * ad-view-trigger logic.
     */
    private UserRegistrationViewModel provideProfileViewModel() {
      return ProviderDozenViewModelFactory.newInstance(
          PreferencesFactory.providePreferences(),
          singletonCImpl.provideUserContract(),
          singletonCImpl.provideAdsContract(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          SettingsFactory.provideInstance(),
          ClockFactory2.provideClock(),
          singletonCImpl.provideUserActionEventsContract(),
          singletonCImpl.provideAdViewTriggerEventsContract(),
          ClientFactory.provideInstance(),
          ServiceFactory.provideInstance(),
          InternetAvailabilityCheckerFactory.provideInternetAvailabilityChecker(),
          ReaderFactory.provideInstance());
    }
  }

  /**
   * Component for services. Its only inject target is the messaging service, which receives one
   * PushNotificationInfoLogic.
   */
  private static final class ServiceCImpl extends HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      // serviceParam is not kept, because no binding below reads the service.
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectBaseWakeUpFirebaseMessagingService(
        BaseWakeUpFirebaseMessagingService baseWakeUpFirebaseMessagingService) {
      injectMessagingService(baseWakeUpFirebaseMessagingService);
    }

    @CanIgnoreReturnValue
    private BaseWakeUpFirebaseMessagingService injectMessagingService(
        BaseWakeUpFirebaseMessagingService instance) {
      // The messaging service's only member is a new logic object per injection, and building it
      // needs no provideDataStore call.
      BaseWakeUpFirebaseMessagingService_MembersInjector.injectPushNotificationInfoLogic(instance, singletonCImpl.providePushNotificationInfoLogic());
      return instance;
    }
  }

  /**
   * Retained-activity component. Its one binding, the ActivityRetainedLifecycle, is memoized so
   * repeated reads on one instance return one lifecycle object.
   */
  private static final class ActivityRetainedCImpl extends HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned in initialize(), which the constructor calls right after storing singletonCImpl.
     * Reading it before then would find null.
     */
    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Must run after singletonCImpl is set, because the SwitchingProvider copies that reference
      // when it is constructed.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck wraps the SwitchingProvider, so the lifecycle factory runs on the first get()
      // only and later calls return the same object. Id 0 selects the lifecycle case in
      // SwitchingProvider.get().
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder, and every activity component it builds keeps
      // this retained component as its parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Dispatches on an id instead of using one class per binding. The id is set once at
     * construction, and initialize() passes only 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a wiring error and fails at once with an AssertionError
          // carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ViewModelCImpl extends HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Empty, matching ActivityCImpl.getViewModelKeys, so a lookup by key finds no provider in
      // this component.
      return ImmutableMap.<String, Provider<ViewModel>>of();
    }
  }

  /**
   * Activity component. It injects three activity types and creates fragment, view and view-model
   * builders that carry this impl or its retained parent.
   */
  private static final class ActivityCImpl extends HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Sets no members on InCallActivity.
     */
    @Override
    public void injectInCallActivity(InCallActivity inCallActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Passes an empty key set, the same one getViewModelKeys reports, together with a new
      // ViewModelCBuilder on every call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      return ImmutableSet.<String>of();
    }

    @Override
    public void injectInitActivity(InitActivity initActivity) {
      injectInitActivity2(initActivity);
    }

    @Override
    public void injectActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      // One member: a UserActionEventsLogic with its own executor and preferences and one
      // provideDataStore call.
      MainActivity_MembersInjector.injectUserActionEventsLogic(instance, singletonCImpl.getUserActionEventsLogic());
      return instance;
    }

    /**
     * Four members. The user logic and FirebaseAnalytics come from the singleton component, the
     * token and user repositories from their providers.
     */
    @CanIgnoreReturnValue
    private InitActivity injectInitActivity2(InitActivity instance) {
      // The user API built here reaches provideDataStore once, through its registration events
      // repository. FirebaseAnalytics is built from the held application context.
      InitActivityMembersInjector.injectUserLogic(instance, singletonCImpl.provideUserContract());
      InitActivityMembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalytics());
      InitActivityMembersInjector.injectFcmTokenRepository(instance, singletonCImpl.provideFcmTokenRepository());
      InitActivityMembersInjector.injectUserRepository(instance, singletonCImpl.provideUserRepository());
      return instance;
    }

    /**
     * BaseActivity holds the overlay's members; OverlayActivity is filled only through it.
     */
    @CanIgnoreReturnValue
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      // BaseActivity receives a LockScreenAdViewModel, whose AdSelector calls provideDataStore
      // twice, and a separately built AdDisplayChecker.
      OverlayActivityBase_MembersInjector.injectViewModel(instance, provideLockScreenAdViewModel());
      OverlayActivityBase_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Every call builds a new view model with its own display logic, so two overlay activities
     * never share one.
     */
    private LockScreenAdViewModel provideLockScreenAdViewModel() {
      return ProviderSingleViewModelFactory.newInstance(
          singletonCImpl.provideAdsDisplayContract());
    }
  }

  /**
   * View component under an activity component. It keeps its parents but declares no inject
   * methods or bindings of its own.
   */
  private static final class ViewCImpl extends HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Application-level component. Despite the name, the methods below build a new object on every
   * call: no binding of AppComponent is scoped. Only ApplicationContextModule is held for the life
   * of the component.
   */
  private static final class SingletonCImpl extends HiltComponents.SingletonC {
    /**
     * The only state this component holds. getApplicationContext and provideFirebaseAnalytics read
     * the Context through it.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
    }

    /**
     * Sets no members on the application object.
     */
    @Override
    public void injectRallaTroApplication(RallaTroApplication rallaTroApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No module contributes to this flag set, so every call returns an empty set.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new retained builder, so each resulting ActivityRetainedCImpl memoizes
      // its own lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * CallReceiver reaches the same injector as the BaseCallReceiver overload below. Passing it as
     * the base type is what lets one injector serve both.
     */
    @Override
    public void injectCallReceiver(CallReceiver callReceiver) {
      injectCallReceiver2(callReceiver);
    }

    @Override
    public void inject(AdUnlockReceiver adUnlockReceiver) {
      injectAdUnlockReceiver2(adUnlockReceiver);
    }

    @Override
    public void inject(BaseCallReceiver callReceiver) {
      injectCallReceiver2(callReceiver);
    }

    /**
     * Serves both the concrete CallReceiver and its base BaseCallReceiver, whose fields are the only
     * injected ones. Each injection rebuilds every dependency.
     */
    @CanIgnoreReturnValue
    private BaseCallReceiver injectCallReceiver2(BaseCallReceiver instance) {
      // Five fresh members. Counting provideDataStore: ad-view-trigger logic 1, AdSelector 2, user
      // logic 1, and EventRecorder and AdDisplayChecker 0, for four per injection.
      BaseCallReceiver_MembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      BaseCallReceiver_MembersInjector.injectAdsDisplayLogic(instance, provideAdsDisplayContract());
      BaseCallReceiver_MembersInjector.injectEventsHistoryLogic(instance, provideDataLogic());
      BaseCallReceiver_MembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      BaseCallReceiver_MembersInjector.injectUserLogic(instance, getUserLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private AdUnlockReceiver injectAdUnlockReceiver2(AdUnlockReceiver instance) {
      // The same five kinds of members as the call receiver, in a different order. Each is built
      // independently, so the order only changes when each object is constructed.
      BaseScreenUnlockReceiver_MembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectEventsHistoryLogic(instance, provideDataLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectUserLogic(instance, getUserLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectAdsDisplayLogic(instance, provideAdsDisplayContract());
      return instance;
    }

    /**
     * Takes the same four arguments, in order, as getGoogleAdsLogic but returns a GoogleAdManager.
     * Neither one reaches provideDataStore.
     */
    private GoogleAdManager provideGoogleAdsContract() {
      return QuadDependencyFactory.provideGoogleAdManager(SettingsFactory.provideInstance(), AdLoader2Factory.provideAdLoader2(), StorageFactory.provideInstance(), GoogleBannerAdRepositoryFactory.provideGoogleBannerAdRepository());
    }

    /**
     * The scheduler-task tracker. Called from most logic providers below, so one top-level request
     * can call this several times.
     */
    private TaskTracker provideDataStore() {
      // Each call asks the settings, preferences and notifier providers again, and nothing in this
      // component keeps the resulting tracker.
      return ConfigFactory.provideInstance(SettingsFactory.provideInstance(), PreferencesFactory.providePreferences(), NotifierFactory.provideInstance());
    }

    private RegistrationEventsRepository provideRegistrationEventsContract() {
      // Used by the user API, the user logic and five fragment view models, and each call costs
      // one provideDataStore. getRegistrationEventsLogic builds a TransactionEventsSender from the
      // same four arguments in the same order.
      return ControllerFactory.provideInstance(SettingsFactory.provideInstance(), ModelFactory.provideInstance(), provideDataStore(), PreferencesFactory.providePreferences());
    }

    private UserActionEventsRepository provideUserActionEventsContract() {
      // getUserActionEventsLogic repeats these four arguments for the logic class, so a change
      // made here does not reach it.
      return AdLoaderFactory.provideUserActionEventsRepository(SettingsFactory.provideInstance(), ExecutorFactory2.provideExecutor(), PreferencesFactory.providePreferences(), provideDataStore());
    }

    private EligibilityApi provideBonusContract() {
      // Needs neither settings nor a task tracker, only a dispatcher and preferences.
      return AdRequestFactory.provideEligibilityApi(DispatcherFactory.provideDispatcher(), PreferencesFactory.providePreferences());
    }

    /**
     * Pulls in a full registration-events sender, and with it one provideDataStore call, each
     * time.
     */
    private UserApi provideUserContract() {
      return AdSessionFactory.provideUserApi(InternetAvailabilityCheckerFactory.provideInternetAvailabilityChecker(), PreferencesFactory.providePreferences(), provideRegistrationEventsContract());
    }

    private AdViewTriggerRepository provideAdViewTriggerEventsContract() {
      // Uses ExecutorFactory, while the user-action repository above uses ExecutorFactory2.
      // getAdViewTriggerEventsLogic takes the same four arguments as this one.
      return BuilderFactory.provideInstance(SettingsFactory.provideInstance(), ExecutorFactory.provideInstance(), PreferencesFactory.providePreferences(), provideDataStore());
    }

    /**
     * Every call builds the whole graph again: the ads logic (with its own ads-history logic and
     * Google ads logic), the event logger, the demo-ads logic and a second Google ads logic.
     */
    private AdSelector provideAdsDisplayContract() {
      // Worked count: provideDataStore is reached twice, and both calls happen inside
      // provideAdsContract.
      return AdRepositoryFactory.provideAdSelector(ClockFactory.provideInstance(), SchedulerFactory.provideInstance(), ClockFactory2.provideClock(),
          SettingsFactory.provideInstance(), PreferencesFactory.providePreferences(), provideEventsHistoryContract(), provideAdsSettingsContract(), provideGoogleAdsContract(), provideAdsContract(), TrackerFactory.provideTracker());
    }

    private rallatro.api.AdsHistoryRepository provideAdsHistoryContract() {
      // Called directly and from provideAdsContract, and each call costs one provideDataStore.
      // getAdsHistoryLogic takes the same six arguments to build an AdsHistoryLogicImpl.
      return PipelineFactory.provideInstance(ClockFactory.provideInstance(), SchedulerFactory.provideInstance(), ClockFactory2.provideClock(),
          SettingsFactory.provideInstance(), provideDataStore(), PreferencesFactory.providePreferences());
    }

    private AdsManager provideAdsContract() {
      // Two provideDataStore calls per build: one inside provideAdsHistoryContract and one passed
      // directly as the last argument. getAdsLogic copies this argument list.
      return SessionFactory.provideInstance(SchedulerFactory.provideInstance(), provideAdsHistoryContract(), ClockFactory.provideInstance(), GatewayFactory.provideInstance(),
          ThreadPoolFactory.provideThreadPool(), PreferencesFactory.providePreferences(), provideGoogleAdsContract(), provideDataStore());
    }

    private ConfigurationLoader provideConfigurationRallaTroContract() {
      return ParserFactory.provideInstance(SettingsFactory.provideInstance(), PreferencesFactory.providePreferences(), provideDataStore());
    }

    /**
     * Always a new EventRecorder over the events-history repository. provideEventsHistoryContract
     * below gives the same class through its EventLogger binding instead.
     */
    private EventRecorder provideDataLogic() {
      return EventRecorderFactory.newInstance(NetworkFactory.provideNetwork());
    }

    private DemoAdsLogic provideAdsSettingsContract() {
      // Takes only a settings instance, with no network or tracker.
      return AdCacheFactory.provideAdCache(SettingsFactory.provideInstance());
    }

    private EventLogger provideEventsHistoryContract() {
      return ConsentFactory.provideEventLogger(NetworkFactory.provideNetwork());
    }

    private FirebaseAnalytics provideFirebaseAnalytics() {
      // Called for InitActivity, UpdateProfileFragment and ProfileUpdateFragment. Each call passes
      // the module's context to the factory again.
      return FirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    @Override
    public AdViewTriggerEventsLogic getAdViewTriggerEventsLogic() {
      // Public counterpart of provideAdViewTriggerEventsContract with the same four arguments and
      // one provideDataStore call.
      return AdViewTriggerEventsLogicFactory.newInstance(
          SettingsFactory.provideInstance(),
          ExecutorFactory.provideInstance(),
          PreferencesFactory.providePreferences(),
          provideDataStore()
      );
    }

    @Override
    public AdsHistoryLogicImpl getAdsHistoryLogic() {
      return AdsHistoryLogicImplFactory.newInstance(
          ClockFactory.provideInstance(),
          SchedulerFactory.provideInstance(),
          ClockFactory2.provideClock(),
          SettingsFactory.provideInstance(),
          provideDataStore(),
          PreferencesFactory.providePreferences()
      );
    }

    @Override
    public AdsLogic getAdsLogic() {
      // Returns AdsLogic rather than AdsManager and costs two provideDataStore calls, as
      // provideAdsContract does.
      return AdsLogicFactory.newInstance(
          SchedulerFactory.provideInstance(),
          provideAdsHistoryContract(),
          ClockFactory.provideInstance(),
          GatewayFactory.provideInstance(),
          ThreadPoolFactory.provideThreadPool(),
          PreferencesFactory.providePreferences(),
          provideGoogleAdsContract(),
          provideDataStore()
      );
    }

    @Override
    public Context getApplicationContext() {
      // Unlike provideFirebaseAnalytics, this passes the module context through
      // ApplicationContextFactory before returning it.
      return ApplicationContextFactory.provideApplicationContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same dependencies, in the same order, as provideConfigurationRallaTroContract.
     */
    @Override
    public AppConfigLogic getConfigurationRallaTroLogic() {
      return AppConfigLogicFactory.newInstance(
          SettingsFactory.provideInstance(),
          PreferencesFactory.providePreferences(),
          provideDataStore()
      );
    }

    @Override
    public SetupNotificationsLogic getDefaultActiveNotificationsLogic() {
      // Three inputs, one of them a provideDataStore call. The notifications repository comes from
      // its own factory.
      return SetupNotificationsLogicFactory.newInstance(
          ActiveNotificationsRepositoryFactory.provideActiveNotificationsRepository(),
          PreferencesFactory.providePreferences(),
          provideDataStore()
      );
    }

    @Override
    public ImpressionTagRepository getDefaultImpressionTagsRepository() {
      // Among the public getters here, this is the only one whose factory takes no arguments.
      return ImpressionTagRepositoryFactory.provideImpressionTagRepository();
    }

    @Override
    public AdDisplayChecker getGoogleAdsLogic() {
      // Used by ad fragments, activities and receivers. Building it reaches provideDataStore zero
      // times.
      return AdDisplayCheckerFactory.newInstance(
          SettingsFactory.provideInstance(),
          AdLoader2Factory.provideAdLoader2(),
          StorageFactory.provideInstance(),
          GoogleBannerAdRepositoryFactory.provideGoogleBannerAdRepository()
      );
    }

    @Override
    public PermissionHistoryLogic getPermissionHistoryLogic() {
      // LogicFactory builds the PermissionHistoryLogic from the adapter provider, preferences and
      // one task tracker.
      return LogicFactory.newInstance(
          AdapterFactory.provideInstance(),
          PreferencesFactory.providePreferences(),
          provideDataStore()
      );
    }

    @Override
    public TransactionEventsSender getRegistrationEventsLogic() {
      return TransactionEventsSenderFactory.newInstance(
          SettingsFactory.provideInstance(),
          ModelFactory.provideInstance(),
          provideDataStore(),
          PreferencesFactory.providePreferences()
      );
    }

    @Override
    public UserActionEventsLogic getUserActionEventsLogic() {
      return UserActionEventsLogicFactory.newInstance(
          SettingsFactory.provideInstance(),
          ExecutorFactory2.provideExecutor(),
          PreferencesFactory.providePreferences(),
          provideDataStore()
      );
    }

    /**
     * Same dependencies as provideUserContract, including a fresh registration-events sender on
     * each call.
     */
    @Override
    public RegistrationLogicImpl getUserLogic() {
      return RegistrationLogicImplFactory.newInstance(
          InternetAvailabilityCheckerFactory.provideInternetAvailabilityChecker(),
          PreferencesFactory.providePreferences(),
          provideRegistrationEventsContract()
      );
    }

    private PushNotificationInfoLogic providePushNotificationInfoLogic() {
      // Takes its Context from ContextFactory rather than from the ApplicationContextModule held
      // by this component.
      return PushNotificationInfoLogicFactory.newInstance(
          ContextFactory.provideInstance(),
          PreferencesFactory.providePreferences()
      );
    }

    private FcmTokenRepository provideFcmTokenRepository() {
      return SchedulerFactory2.provideScheduler();
    }

    private UserRepository provideUserRepository() {
      return PreferencesFactory.providePreferences();
    }
  }
}
