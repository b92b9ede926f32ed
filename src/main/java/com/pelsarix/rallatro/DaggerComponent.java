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
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment;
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
import com.pelsarix.rallatro.app_blocks.fragments.SettingsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SignupFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddHtmlAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddVideoAdFragment;
import com.pelsarix.rallatro.app_blocks.fragments.SmsRegisterFragment;
import com.pelsarix.rallatro.app_blocks.fragments.TermsFragment;
import com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment;
import com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment_MembersInjector;
import com.pelsarix.rallatro.app_blocks.menu.InitActivity;
import com.pelsarix.rallatro.app_blocks.menu.InitActivity_MembersInjector;
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity;
import com.pelsarix.rallatro.receivers.CallReceiver;
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.AdsLogic;
import com.pelsarix.rallatro.utils.data.logic.ConfigurationRallaTroLogic;
import com.pelsarix.rallatro.utils.data.logic.DefaultActiveNotificationsLogic;
import com.pelsarix.rallatro.utils.data.logic.DefaultAdsDisplayLogic;
import com.pelsarix.rallatro.utils.data.logic.EventsHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.GoogleAdsLogic;
import com.pelsarix.rallatro.utils.data.logic.PermissionHistoryLogic;
import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic;
import com.pelsarix.rallatro.utils.data.logic.RegistrationEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.UserActionEventsLogic;
import com.pelsarix.rallatro.utils.data.logic.UserLogic;
import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver;
import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver_MembersInjector;
import com.pelsarix.rallatro.utils.receivers.BaseScreenUnlockReceiver;
import com.pelsarix.rallatro.utils.receivers.BaseScreenUnlockReceiver_MembersInjector;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_activities.BaseOverlayActivity;
import com.pelsarix.rallatro.utils.ui.base_activities.BaseOverlayActivity_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseBonusFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseBonusFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseContactUsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseFinishIntroInfoFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseFinishIntroInfoFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseGoogleBannerAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseGoogleBannerAdFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseGoogleNonBannerAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseGoogleNonBannerAdFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseInterestsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseInterestsFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseInternalAdsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseInternalAdsFragment_MembersInjector;
import com.pelsarix.rallatro.app_blocks.fragments.BaseMenuFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseMenuFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BasePermissionsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BasePermissionsFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseReferralFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseReferralFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSettingsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSettingsFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSignupFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSignupFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmartAddHtmlAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmartAddHtmlAdFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmartAddImageAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmartAddImageAdFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmartAddVideoAdFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmartAddVideoAdFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmsRegisterFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseSmsRegisterFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseStatusFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseStatusFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseTermsFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseTermsFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseUpdateProfileFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.BaseUpdateProfileFragment_MembersInjector;
import com.pelsarix.rallatro.utils.ui.viewmodels.AdsDisplayViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.BonusViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.FinishIntroViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.InterestsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.InternalAdsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.LockScreenAdViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.MenuViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.ReferralViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.SettingsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.SignupViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.StatusViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.TermsViewModel;
import com.pelsarix.rallatro.utils.ui.viewmodels.UpdateProfileViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.firebase.analytics.FirebaseAnalytics;

import contracts.AdViewTriggerEventsContract;
import contracts.AdsContract;
import contracts.AdsDisplayContract;
import contracts.AdsHistoryContract;
import contracts.AdsSettingsContract;
import contracts.BonusContract;
import contracts.ConfigurationSmartAdContract;
import contracts.EventsHistoryContract;
import contracts.GoogleAdsContract;
import contracts.RegistrationEventsContract;
import contracts.TrackingContract;
import contracts.UserActionEventsContract;
import contracts.UserContract;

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

import app.data.repository.ImpressionTagRepository;

/**
 * Root of the dependency graph. Each nested *CImpl is one component level: singleton,
 * activity-retained, activity, fragment, view, view-with-fragment, view-model and service. Each
 * nested *CBuilder creates a child level and hands it references to all of its ancestors.
 */
@DaggerGenerated
public final class DaggerComponent {
  private DaggerComponent() {
  }

  /**
   * Each call returns an independent builder. Each build() creates a separate graph with its own
   * singleton component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules needed to build the application component. Only applicationContextModule
   * is stored.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * The argument is only null-checked and then discarded. Passing an AppModule has no effect on
     * the graph.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is rejected here rather than at build(). Calling this again replaces the earlier
      // module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * As with appModule, the argument is null-checked and dropped, so calling this changes
     * nothing.
     */
    @Deprecated
    public Builder fragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public RallaTroApplication_HiltComponents.AppComponent build() {
      // applicationContextModule is the only module that must be supplied. build() throws if it
      // was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Needs nothing beyond the singleton component, so build() has no required inputs.
   */
  private static final class ActivityRetainedCBuilder implements RallaTroApplication_HiltComponents.ActivityRetainedSubcomponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public RallaTroApplication_HiltComponents.ActivityRetainedSubcomponent build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Creates an activity component beneath a given retained component. activity(...) must be called
   * before build().
   */
  private static final class ActivityCBuilder implements RallaTroApplication_HiltComponents.ActivitySubcomponent.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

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
    public RallaTroApplication_HiltComponents.ActivitySubcomponent build() {
      // Throws if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Creates a fragment component. It carries the activity and retained components so fragment
   * bindings can reach theirs. fragment(...) must be set before build().
   */
  private static final class FragmentCBuilder implements RallaTroApplication_HiltComponents.FragmentSubcomponent.Builder {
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
    public RallaTroApplication_HiltComponents.FragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Creates a view component beneath a fragment. It carries all four ancestors. view(...) must be
   * set before build().
   */
  private static final class ViewWithFragmentCBuilder implements RallaTroApplication_HiltComponents.ViewWithFragmentSubcomponent.Builder {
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
    public RallaTroApplication_HiltComponents.ViewWithFragmentSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Creates a view component directly beneath an activity, with no fragment in the chain.
   * view(...) must be set before build().
   */
  private static final class ViewCBuilder implements RallaTroApplication_HiltComponents.ViewSubcomponent.Builder {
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
    public RallaTroApplication_HiltComponents.ViewSubcomponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle are required. build() checks each and throws on
   * the first one missing.
   */
  private static final class ViewModelCBuilder implements RallaTroApplication_HiltComponents.ViewModelSubcomponent.Builder {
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
    public RallaTroApplication_HiltComponents.ViewModelSubcomponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Creates a service component beneath the singleton component only. It has no activity or
   * retained parent. service(...) must be set before build().
   */
  private static final class ServiceCBuilder implements RallaTroApplication_HiltComponents.ServiceSubcomponent.Builder {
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
    public RallaTroApplication_HiltComponents.ServiceSubcomponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views attached to a fragment. It declares no bindings of its own.
   */
  private static final class ViewWithFragmentCImpl extends RallaTroApplication_HiltComponents.ViewWithFragmentSubcomponent {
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
   */
  private static final class FragmentCImpl extends RallaTroApplication_HiltComponents.FragmentSubcomponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments use the same view-model factory setup as their host activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The new builder receives this fragment component plus all its ancestors, so a view under a
      // fragment sees fragment-level bindings.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectAnswerFragment(AnswerFragment answerFragment) {
      injectAnswerFragment2(answerFragment);
    }

    @Override
    public void injectInCallFragment(InCallFragment inCallFragment) {
      injectInCallFragment2(inCallFragment);
    }

    @Override
    public void injectBaseStatusFragment(BaseStatusFragment baseStatusFragment) {
      injectBaseStatusFragment2(baseStatusFragment);
    }

    @Override
    public void injectInterestsFragment(InterestsFragment interestsFragment) {
      injectInterestsFragment2(interestsFragment);
    }

    @Override
    public void injectBaseMenuFragment(BaseMenuFragment baseMenuFragment) {
      injectBaseMenuFragment2(baseMenuFragment);
    }

    @Override
    public void injectBaseInterestsFragment(BaseInterestsFragment baseInterestsFragment) {
      injectBaseInterestsFragment2(baseInterestsFragment);
    }

    @Override
    public void injectBaseGoogleBannerAdFragment(BaseGoogleBannerAdFragment baseGoogleBannerAdFragment) {
      injectBaseGoogleBannerAdFragment2(baseGoogleBannerAdFragment);
    }

    @Override
    public void injectFinishIntroInfoFragment(FinishIntroInfoFragment finishIntroInfoFragment) {
      injectFinishIntroInfoFragment2(finishIntroInfoFragment);
    }

    @Override
    public void injectUpdateProfileFragment(UpdateProfileFragment updateProfileFragment) {
      injectUpdateProfileFragment2(updateProfileFragment);
    }

    @Override
    public void injectBaseUpdateProfileFragment(BaseUpdateProfileFragment baseUpdateProfileFragment) {
      injectBaseUpdateProfileFragment2(baseUpdateProfileFragment);
    }

    @Override
    public void injectTermsFragment(TermsFragment termsFragment) {
      injectTermsFragment2(termsFragment);
    }

    @Override
    public void injectBaseSignupFragment(BaseSignupFragment baseSignupFragment) {
      injectBaseSignupFragment2(baseSignupFragment);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectSignupFragment(SignupFragment signupFragment) {
      injectSignupFragment2(signupFragment);
    }

    @Override
    public void injectBasePermissionsFragment(BasePermissionsFragment basePermissionsFragment) {
      injectBasePermissionsFragment2(basePermissionsFragment);
    }

    @Override
    public void injectBonusFragment(BonusFragment bonusFragment) {
      injectBonusFragment2(bonusFragment);
    }

    @Override
    public void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment) {
      injectNotificationSettingsFragment2(notificationSettingsFragment);
    }

    @Override
    public void injectBaseReferralFragment(BaseReferralFragment baseReferralFragment) {
      injectBaseReferralFragment2(baseReferralFragment);
    }

    @Override
    public void injectBaseSmartAddImageAdFragment(BaseSmartAddImageAdFragment baseSmartAddImageAdFragment) {
      injectBaseSmartAddImageAdFragment2(baseSmartAddImageAdFragment);
    }

    @Override
    public void injectBaseSmsRegisterFragment(BaseSmsRegisterFragment baseSmsRegisterFragment) {
      injectBaseSmsRegisterFragment2(baseSmsRegisterFragment);
    }

    @Override
    public void injectBaseSmartAddVideoAdFragment(BaseSmartAddVideoAdFragment baseSmartAddVideoAdFragment) {
      injectBaseSmartAddVideoAdFragment2(baseSmartAddVideoAdFragment);
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment contactUsFragment) {
    }

    @Override
    public void injectGoogleBannerAdFragment(GoogleBannerAdFragment googleBannerAdFragment) {
      injectGoogleBannerAdFragment2(googleBannerAdFragment);
    }

    @Override
    public void injectSmartAddHtmlAdFragment(SmartAddHtmlAdFragment smartAddHtmlAdFragment) {
      injectSmartAddHtmlAdFragment2(smartAddHtmlAdFragment);
    }

    @Override
    public void injectBaseSmartAddHtmlAdFragment(BaseSmartAddHtmlAdFragment baseSmartAddHtmlAdFragment) {
      injectBaseSmartAddHtmlAdFragment2(baseSmartAddHtmlAdFragment);
    }

    @Override
    public void injectSmsRegisterFragment(SmsRegisterFragment smsRegisterFragment) {
      injectSmsRegisterFragment2(smsRegisterFragment);
    }

    @Override
    public void injectBaseGoogleNonBannerAdFragment(BaseGoogleNonBannerAdFragment baseGoogleNonBannerAdFragment) {
      injectBaseGoogleNonBannerAdFragment2(baseGoogleNonBannerAdFragment);
    }

    @Override
    public void injectPermissionsFragment(PermissionsFragment permissionsFragment) {
      injectPermissionsFragment2(permissionsFragment);
    }

    @Override
    public void injectSmartAddImageAdFragment(SmartAddImageAdFragment smartAddImageAdFragment) {
      injectSmartAddImageAdFragment2(smartAddImageAdFragment);
    }

    @Override
    public void injectBaseTermsFragment(BaseTermsFragment baseTermsFragment) {
      injectBaseTermsFragment2(baseTermsFragment);
    }

    @Override
    public void injectBaseContactUsFragment(BaseContactUsFragment baseContactUsFragment) {
    }

    @Override
    public void injectBaseSettingsFragment(BaseSettingsFragment baseSettingsFragment) {
      injectBaseSettingsFragment2(baseSettingsFragment);
    }

    @Override
    public void injectInternalAdsFragment(InternalAdsFragment internalAdsFragment) {
      injectInternalAdsFragment2(internalAdsFragment);
    }

    @Override
    public void injectSmartAddVideoAdFragment(SmartAddVideoAdFragment smartAddVideoAdFragment) {
      injectSmartAddVideoAdFragment2(smartAddVideoAdFragment);
    }

    @Override
    public void injectBaseInternalAdsFragment(BaseInternalAdsFragment baseInternalAdsFragment) {
      injectBaseInternalAdsFragment2(baseInternalAdsFragment);
    }

    @Override
    public void injectGoogleNonBannerAdFragment(GoogleNonBannerAdFragment googleNonBannerAdFragment) {
      injectGoogleNonBannerAdFragment2(googleNonBannerAdFragment);
    }

    @Override
    public void injectReferralFragment(ReferralFragment referralFragment) {
      injectReferralFragment2(referralFragment);
    }

    @Override
    public void injectBaseBonusFragment(BaseBonusFragment baseBonusFragment) {
      injectBaseBonusFragment2(baseBonusFragment);
    }

    @Override
    public void injectMenuFragment(MenuFragment menuFragment) {
      injectMenuFragment2(menuFragment);
    }

    @Override
    public void injectBaseFinishIntroInfoFragment(BaseFinishIntroInfoFragment baseFinishIntroInfoFragment) {
      injectBaseFinishIntroInfoFragment2(baseFinishIntroInfoFragment);
    }

    /**
     * Six members are set one by one. The view-model-free logic objects come from the singleton
     * component, and each is built anew on this call.
     */
    @CanIgnoreReturnValue
    private AnswerFragment injectAnswerFragment2(AnswerFragment instance) {
      AnswerFragment_MembersInjector.injectAdsHistoryLogic(instance, singletonCImpl.getAdsHistoryLogic());
      AnswerFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      AnswerFragment_MembersInjector.injectAdViewTriggerEventsLogic(instance, singletonCImpl.getAdViewTriggerEventsLogic());
      AnswerFragment_MembersInjector.injectAdsDisplayLogic(instance, singletonCImpl.provideAdsDisplayContract());
      AnswerFragment_MembersInjector.injectUserLogic(instance, singletonCImpl.getUserLogic());
      AnswerFragment_MembersInjector.injectGenericRepository(instance, GenericRepositoryProvider.provideGenericRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private InCallFragment injectInCallFragment2(InCallFragment instance) {
      InCallFragment_MembersInjector.injectAdsHistoryLogic(instance, singletonCImpl.getAdsHistoryLogic());
      InCallFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      InCallFragment_MembersInjector.injectAdViewTriggerEventsLogic(instance, singletonCImpl.getAdViewTriggerEventsLogic());
      // InCallFragment gets a DefaultAdsDisplayLogic built in this fragment component.
      // AnswerFragment above gets the AdsDisplayContract from the singleton component instead.
      InCallFragment_MembersInjector.injectDefaultAdsDisplayLogic(instance, provideDefaultAdsLogic());
      InCallFragment_MembersInjector.injectUserLogic(instance, singletonCImpl.getUserLogic());
      return instance;
    }

    /**
     * The base class members are set first through the BaseUpdateProfileFragment injector, then
     * the FirebaseAnalytics member that only UpdateProfileFragment has.
     */
    @CanIgnoreReturnValue
    private UpdateProfileFragment injectUpdateProfileFragment2(UpdateProfileFragment instance) {
      BaseUpdateProfileFragment_MembersInjector.injectViewModel(instance, provideProfileViewModel());
      BaseUpdateProfileFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      UpdateProfileFragment_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalytics());
      return instance;
    }

    /**
     * Sets the same members as the base part of injectUpdateProfileFragment2. A member added here
     * must be added there too.
     */
    @CanIgnoreReturnValue
    private BaseUpdateProfileFragment injectBaseUpdateProfileFragment2(BaseUpdateProfileFragment instance) {
      BaseUpdateProfileFragment_MembersInjector.injectViewModel(instance, provideProfileViewModel());
      BaseUpdateProfileFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * BonusFragment is filled only through the BaseBonusFragment injector. Its view model is a
     * BonusViewModel, despite the provider's name.
     */
    @CanIgnoreReturnValue
    private BonusFragment injectBonusFragment2(BonusFragment instance) {
      BaseBonusFragment_MembersInjector.injectViewModel(instance, provideAdsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseBonusFragment injectBaseBonusFragment2(BaseBonusFragment instance) {
      BaseBonusFragment_MembersInjector.injectViewModel(instance, provideAdsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private FinishIntroInfoFragment injectFinishIntroInfoFragment2(FinishIntroInfoFragment instance) {
      BaseFinishIntroInfoFragment_MembersInjector.injectViewModel(instance, provideFinishIntroViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseFinishIntroInfoFragment injectBaseFinishIntroInfoFragment2(BaseFinishIntroInfoFragment instance) {
      BaseFinishIntroInfoFragment_MembersInjector.injectViewModel(instance, provideFinishIntroViewModel());
      return instance;
    }

    /**
     * Same members as injectBaseGoogleBannerAdFragment2. Keep the two in step.
     */
    @CanIgnoreReturnValue
    private GoogleBannerAdFragment injectGoogleBannerAdFragment2(GoogleBannerAdFragment instance) {
      BaseGoogleBannerAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      BaseGoogleBannerAdFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseGoogleBannerAdFragment injectBaseGoogleBannerAdFragment2(BaseGoogleBannerAdFragment instance) {
      BaseGoogleBannerAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      BaseGoogleBannerAdFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Same members as injectBaseGoogleNonBannerAdFragment2. Keep the two in step.
     */
    @CanIgnoreReturnValue
    private GoogleNonBannerAdFragment injectGoogleNonBannerAdFragment2(GoogleNonBannerAdFragment instance) {
      BaseGoogleNonBannerAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      BaseGoogleNonBannerAdFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseGoogleNonBannerAdFragment injectBaseGoogleNonBannerAdFragment2(BaseGoogleNonBannerAdFragment instance) {
      BaseGoogleNonBannerAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      BaseGoogleNonBannerAdFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private InterestsFragment injectInterestsFragment2(InterestsFragment instance) {
      BaseInterestsFragment_MembersInjector.injectViewModel(instance, provideInterestsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseInterestsFragment injectBaseInterestsFragment2(BaseInterestsFragment instance) {
      BaseInterestsFragment_MembersInjector.injectViewModel(instance, provideInterestsViewModel());
      return instance;
    }

    /**
     * Same three members as injectBaseInternalAdsFragment2. The display contract and the Google
     * ads logic are built independently of the view model, which builds its own display contract.
     */
    @CanIgnoreReturnValue
    private InternalAdsFragment injectInternalAdsFragment2(InternalAdsFragment instance) {
      BaseInternalAdsFragment_MembersInjector.injectViewModel(instance, provideInternalAdsViewModel());
      BaseInternalAdsFragment_MembersInjector.injectAdsDisplayLogic(instance, singletonCImpl.provideAdsDisplayContract());
      BaseInternalAdsFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseInternalAdsFragment injectBaseInternalAdsFragment2(BaseInternalAdsFragment instance) {
      BaseInternalAdsFragment_MembersInjector.injectViewModel(instance, provideInternalAdsViewModel());
      BaseInternalAdsFragment_MembersInjector.injectAdsDisplayLogic(instance, singletonCImpl.provideAdsDisplayContract());
      BaseInternalAdsFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private MenuFragment injectMenuFragment2(MenuFragment instance) {
      BaseMenuFragment_MembersInjector.injectViewModel(instance, provideMenuViewModelFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseMenuFragment injectBaseMenuFragment2(BaseMenuFragment instance) {
      BaseMenuFragment_MembersInjector.injectViewModel(instance, provideMenuViewModelFragment());
      return instance;
    }

    @CanIgnoreReturnValue
    private PermissionsFragment injectPermissionsFragment2(PermissionsFragment instance) {
      BasePermissionsFragment_MembersInjector.injectViewModel(instance, providePermissionsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BasePermissionsFragment injectBasePermissionsFragment2(BasePermissionsFragment instance) {
      BasePermissionsFragment_MembersInjector.injectViewModel(instance, providePermissionsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private ReferralFragment injectReferralFragment2(ReferralFragment instance) {
      BaseReferralFragment_MembersInjector.injectViewModel(instance, provideReferralViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseReferralFragment injectBaseReferralFragment2(BaseReferralFragment instance) {
      BaseReferralFragment_MembersInjector.injectViewModel(instance, provideReferralViewModel());
      return instance;
    }

    /**
     * Same members, in the same order, as injectBaseSettingsFragment2.
     */
    @CanIgnoreReturnValue
    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectViewModel(instance, provideSettingsViewModel());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalytics());
      BaseSettingsFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseSettingsFragment injectBaseSettingsFragment2(BaseSettingsFragment instance) {
      BaseSettingsFragment_MembersInjector.injectViewModel(instance, provideSettingsViewModel());
      BaseSettingsFragment_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalytics());
      BaseSettingsFragment_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    @CanIgnoreReturnValue
    private SignupFragment injectSignupFragment2(SignupFragment instance) {
      BaseSignupFragment_MembersInjector.injectViewModel(instance, provideSignupViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseSignupFragment injectBaseSignupFragment2(BaseSignupFragment instance) {
      BaseSignupFragment_MembersInjector.injectViewModel(instance, provideSignupViewModel());
      return instance;
    }

    /**
     * The HTML, image and video ad fragments and their base classes all receive an
     * AdsDisplayViewModel. Each injection gets its own instance.
     */
    @CanIgnoreReturnValue
    private SmartAddHtmlAdFragment injectSmartAddHtmlAdFragment2(SmartAddHtmlAdFragment instance) {
      BaseSmartAddHtmlAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseSmartAddHtmlAdFragment injectBaseSmartAddHtmlAdFragment2(BaseSmartAddHtmlAdFragment instance) {
      BaseSmartAddHtmlAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartAddImageAdFragment injectSmartAddImageAdFragment2(SmartAddImageAdFragment instance) {
      BaseSmartAddImageAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseSmartAddImageAdFragment injectBaseSmartAddImageAdFragment2(BaseSmartAddImageAdFragment instance) {
      BaseSmartAddImageAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmartAddVideoAdFragment injectSmartAddVideoAdFragment2(SmartAddVideoAdFragment instance) {
      BaseSmartAddVideoAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseSmartAddVideoAdFragment injectBaseSmartAddVideoAdFragment2(BaseSmartAddVideoAdFragment instance) {
      BaseSmartAddVideoAdFragment_MembersInjector.injectViewModel(instance, provideAdsDisplayViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private SmsRegisterFragment injectSmsRegisterFragment2(SmsRegisterFragment instance) {
      BaseSmsRegisterFragment_MembersInjector.injectViewModel(instance, provideSmsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseSmsRegisterFragment injectBaseSmsRegisterFragment2(BaseSmsRegisterFragment instance) {
      BaseSmsRegisterFragment_MembersInjector.injectViewModel(instance, provideSmsViewModel());
      return instance;
    }

    /**
     * NotificationSettingsFragment is filled through the BaseStatusFragment injector and gets a
     * StatusViewModel.
     */
    @CanIgnoreReturnValue
    private NotificationSettingsFragment injectNotificationSettingsFragment2(NotificationSettingsFragment instance) {
      BaseStatusFragment_MembersInjector.injectViewModel(instance, provideStatusViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseStatusFragment injectBaseStatusFragment2(BaseStatusFragment instance) {
      BaseStatusFragment_MembersInjector.injectViewModel(instance, provideStatusViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private TermsFragment injectTermsFragment2(TermsFragment instance) {
      BaseTermsFragment_MembersInjector.injectViewModel(instance, provideTermsViewModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseTermsFragment injectBaseTermsFragment2(BaseTermsFragment instance) {
      BaseTermsFragment_MembersInjector.injectViewModel(instance, provideTermsViewModel());
      return instance;
    }

    /**
     * Takes the same ten dependencies, in the same order, as provideAdsDisplayContract. A
     * dependency added to one is not picked up by the other. The result is always a new
     * DefaultAdsDisplayLogic, scoped to this fragment injection.
     */
    private DefaultAdsDisplayLogic provideDefaultAdsLogic() {
      return new DefaultAdsDisplayLogic(
          ClockProvider.provideClock(),
          SchedulerProvider.provideScheduler(),
          UTCSafeClockProvider.provideUTCSafeClock(),
          AppPropRepoProvider.provideAppConfRepo(),
          ServerProvider.provideServer(),
          singletonCImpl.provideEventsHistoryContract(),
          singletonCImpl.provideAdsSettingsContract(),
          singletonCImpl.provideGoogleAdsContract(),
          singletonCImpl.provideAdsContract(),
          AdsTriggerRepoProvider.provideAdsTriggerRepo()
      );
    }

    /**
     * A new view model, and new display, history and Google ads contracts, are built on every
     * call.
     */
    private AdsDisplayViewModel provideAdsDisplayViewModel() {
      return new AdsDisplayViewModel(
          singletonCImpl.provideAdsDisplayContract(),
          singletonCImpl.provideAdsHistoryContract(),
          singletonCImpl.provideGoogleAdsContract(),
          StorageProvider.provideStorage(),
          AppPropRepoProvider.provideAppConfRepo());
    }

    /**
     * Named for ads but returns a BonusViewModel. It is used only by the bonus fragments.
     */
    private BonusViewModel provideAdsViewModel() {
      return new BonusViewModel(
          AppPropRepoProvider.provideAppConfRepo(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          singletonCImpl.provideBonusContract()
      );
    }

    private FinishIntroViewModel provideFinishIntroViewModel() {
      return new FinishIntroViewModel(
          singletonCImpl.provideRegistrationEventsContract(),
          DataSourceProvider.provideDataSource(),
          AppPropRepoProvider.provideAppConfRepo(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          ServerProvider.provideServer()
      );
    }

    private InterestsViewModel provideInterestsViewModel() {
      return new InterestsViewModel(
          ServerProvider.provideServer(),
          singletonCImpl.provideUserContract(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          AppPropRepoProvider.provideAppConfRepo(),
          InterestsRepositoryProvider.provideInterestsRepository(),
          GenericRepositoryProvider.provideGenericRepository());
    }

    private InternalAdsViewModel provideInternalAdsViewModel() {
      return new InternalAdsViewModel(
          singletonCImpl.provideAdsDisplayContract(),
          singletonCImpl.provideAdsContract(),
          SchedulerProvider.provideScheduler(),
          GenericRepositoryProvider.provideGenericRepository());
    }

    /**
     * Used by both MenuFragment and BaseMenuFragment. Each call returns a separate MenuViewModel.
     */
    private MenuViewModel provideMenuViewModelFragment() {
      return new MenuViewModel(
          singletonCImpl.provideUserContract(),
          ServerProvider.provideServer(),
          AppPropRepoProvider.provideAppConfRepo());
    }

    private PermissionsViewModel providePermissionsViewModel() {
      return new PermissionsViewModel(
          singletonCImpl.provideRegistrationEventsContract(),
          DataSourceProvider.provideDataSource(),
          singletonCImpl.provideAdViewTriggerEventsContract(),
          PermissionHistoryRepositoryProvider.providePermissionHistoryRepository()
      );
    }

    /**
     * Needs no singleton-level contract, only the providers called here.
     */
    private ReferralViewModel provideReferralViewModel() {
      return new ReferralViewModel(
          GenericRepositoryProvider.provideGenericRepository(),
          AppPropRepoProvider.provideAppConfRepo(),
          ReferralRepositoryProvider.provideReferralRepository(),
          ReferralCodeProvider.provideReferralCode()
      );
    }

    private SettingsViewModel provideSettingsViewModel() {
      return new SettingsViewModel(
          ServerProvider.provideServer(),
          singletonCImpl.provideUserContract(),
          singletonCImpl.provideRegistrationEventsContract(),
          DataSourceProvider.provideDataSource(),
          singletonCImpl.provideAdsContract()
      );
    }

    private SignupViewModel provideSignupViewModel() {
      return new SignupViewModel(
          singletonCImpl.provideRegistrationEventsContract(),
          DataSourceProvider.provideDataSource(),
          singletonCImpl.provideUserContract(),
          ServerProvider.provideServer(),
          AppPropRepoProvider.provideAppConfRepo(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          ReferralCodeProvider.provideReferralCode()
      );
    }

    private SmsRegisterViewModel provideSmsViewModel() {
      return new SmsRegisterViewModel(
          ServerProvider.provideServer(),
          singletonCImpl.provideUserContract()
      );
    }

    private StatusViewModel provideStatusViewModel() {
      return new StatusViewModel(
          AppPropRepoProvider.provideAppConfRepo(),
          PermissionHistoryRepositoryProvider.providePermissionHistoryRepository()
      );
    }

    private TermsViewModel provideTermsViewModel() {
      return new TermsViewModel(
          singletonCImpl.provideRegistrationEventsContract(),
          DataSourceProvider.provideDataSource());
    }

    /**
     * Building this view model calls provideDataStore six times in total. That is one via the user
     * contract, two via the ads contract, and one each via the configuration, user-action and
     * ad-view-trigger contracts.
     */
    private UpdateProfileViewModel provideProfileViewModel() {
      return new UpdateProfileViewModel(
          ServerProvider.provideServer(),
          singletonCImpl.provideUserContract(),
          singletonCImpl.provideAdsContract(),
          singletonCImpl.provideConfigurationRallaTroContract(),
          AppPropRepoProvider.provideAppConfRepo(),
          UTCSafeClockProvider.provideUTCSafeClock(),
          singletonCImpl.provideUserActionEventsContract(),
          singletonCImpl.provideAdViewTriggerEventsContract(),
          ProfileRepositoryProvider.provideProfileRepository(),
          InterestsRepositoryProvider.provideInterestsRepository(),
          GenericRepositoryProvider.provideGenericRepository(),
          ReferralRepositoryProvider.provideReferralRepository());
    }
  }

  /**
   * Service-level component. It injects only the Firebase messaging service.
   */
  private static final class ServiceCImpl extends RallaTroApplication_HiltComponents.ServiceSubcomponent {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectBaseWakeUpFirebaseMessagingService(
        BaseWakeUpFirebaseMessagingService baseWakeUpFirebaseMessagingService) {
      injectMessagingService(baseWakeUpFirebaseMessagingService);
    }

    /**
     * The push-notification logic is built anew for each service instance injected.
     */
    @CanIgnoreReturnValue
    private BaseWakeUpFirebaseMessagingService injectMessagingService(
        BaseWakeUpFirebaseMessagingService instance) {
      BaseWakeUpFirebaseMessagingService_MembersInjector.injectPushNotificationInfoLogic(instance, provideInfoLogic());
      return instance;
    }

    private PushNotificationInfoLogic provideInfoLogic() {
      return new PushNotificationInfoLogic(
          PushNotificationRepositoryProvider.providePushNotificationRepository(),
          ServerProvider.provideServer()
      );
    }
  }

  /**
   * Component kept across activity recreation. Its only stored binding is the lifecycle provider
   * set in initialize().
   */
  private static final class ActivityRetainedCImpl extends RallaTroApplication_HiltComponents.ActivityRetainedSubcomponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // The provider must exist before getActivityRetainedLifecycle() can be called, so it is
      // created in the constructor.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapping the switching provider in DoubleCheck means the ActivityRetainedLifecycle is
      // created on the first get() and then reused for the life of this retained component. Every
      // other binding in this file is built fresh on each request.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle and later calls return the same object (see
      // DoubleCheck above).
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * This provider builds one binding, selected by an integer id, so all bindings can share a
     * single Provider class. It keeps references to both enclosing components so a case can reach
     * bindings at either level.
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
        // The id chooses which binding this provider builds. Only id 0 is used, set in
        // initialize() above. A new binding needs its own case here and a matching id where the
        // provider is created.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // An id with no case is a wiring error. It fails loudly with the id in the message
          // instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View-model component. It exposes no keyed view models.
   */
  private static final class ViewModelCImpl extends RallaTroApplication_HiltComponents.ViewModelSubcomponent {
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
      // Empty map: no ViewModel in this graph is registered for keyed creation through this
      // component.
      return ImmutableMap.<String, Provider<ViewModel>>of();
    }
  }

  /**
   * Activity-level component. It injects the dialer main activity, the init activity and the
   * overlay activities.
   */
  private static final class ActivityCImpl extends RallaTroApplication_HiltComponents.ActivitySubcomponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectInCallActivity(InCallActivity inCallActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The factory gets an empty key set and a fresh view-model builder on each call. No view
      // model is registered for lookup by key. The view models in this file are built directly by
      // the injectors instead.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ImmutableSet.of(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. Nothing is shared between the view-model components it
      // creates.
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
      // Empty, consistent with the empty view-model map and the empty set passed to the factory
      // above.
      return ImmutableSet.<String>of();
    }

    @Override
    public void injectInitActivity(InitActivity initActivity) {
      injectInitActivity2(initActivity);
    }

    @Override
    public void injectBaseOverlayActivity(BaseOverlayActivity baseOverlayActivity) {
      injectBaseOverlayActivity2(baseOverlayActivity);
    }

    @Override
    public void injectOverlayActivity(OverlayActivity overlayActivity) {
      injectOverlayActivity2(overlayActivity);
    }

    /**
     * Only the user-action-events logic is injected, built fresh from the singleton component.
     */
    @CanIgnoreReturnValue
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectUserActionEventsLogic(instance, singletonCImpl.getUserActionEventsLogic());
      return instance;
    }

    /**
     * Four members. The user contract and FirebaseAnalytics come from the singleton component, the
     * token repository and server from their providers.
     */
    @CanIgnoreReturnValue
    private InitActivity injectInitActivity2(InitActivity instance) {
      InitActivity_MembersInjector.injectUserContract(instance, singletonCImpl.provideUserContract());
      InitActivity_MembersInjector.injectFirebaseAnalytics(instance, singletonCImpl.provideFirebaseAnalytics());
      InitActivity_MembersInjector.injectFcmTokenRepository(instance, FcmTokenRepositoryProvider.provideFcmTokenRepository());
      InitActivity_MembersInjector.injectServer(instance, ServerProvider.provideServer());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseOverlayActivity injectBaseOverlayActivity2(BaseOverlayActivity instance) {
      BaseOverlayActivity_MembersInjector.injectViewModel(instance, provideLockScreenAdViewModel());
      BaseOverlayActivity_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * OverlayActivity is filled only through the BaseOverlayActivity injector. Keep it the same as
     * injectBaseOverlayActivity2.
     */
    @CanIgnoreReturnValue
    private OverlayActivity injectOverlayActivity2(OverlayActivity instance) {
      BaseOverlayActivity_MembersInjector.injectViewModel(instance, provideLockScreenAdViewModel());
      BaseOverlayActivity_MembersInjector.injectGoogleAdsLogic(instance, singletonCImpl.getGoogleAdsLogic());
      return instance;
    }

    /**
     * Every call builds a new view model with its own display contract, so two overlay activities
     * never share one.
     */
    private LockScreenAdViewModel provideLockScreenAdViewModel() {
      return new LockScreenAdViewModel(
          singletonCImpl.provideAdsDisplayContract());
    }
  }

  /**
   * Component for views attached directly to an activity. It declares no bindings of its own.
   */
  private static final class ViewCImpl extends RallaTroApplication_HiltComponents.ViewSubcomponent {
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
   * call. Only ApplicationContextModule is held for the life of the component.
   */
  private static final class SingletonCImpl extends RallaTroApplication_HiltComponents.AppComponent {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
    }

    @Override
    public void injectRallaTroApplication(RallaTroApplication rallaTroApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectCallReceiver(CallReceiver callReceiver) {
      injectCallReceiver2(callReceiver);
    }

    @Override
    public void injectBaseScreenUnlockReceiver(BaseScreenUnlockReceiver baseScreenUnlockReceiver) {
      injectBaseScreenUnlockReceiver2(baseScreenUnlockReceiver);
    }

    @Override
    public void injectBaseCallReceiver(BaseCallReceiver baseCallReceiver) {
      injectBaseCallReceiver2(baseCallReceiver);
    }

    /**
     * Each injection rebuilds every dependency. This one reaches provideDataStore four times: one
     * via getAdViewTriggerEventsLogic, two via provideAdsDisplayContract, and one via
     * getUserLogic's registration contract.
     */
    @CanIgnoreReturnValue
    private CallReceiver injectCallReceiver2(CallReceiver instance) {
      BaseCallReceiver_MembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      BaseCallReceiver_MembersInjector.injectAdsDisplayLogic(instance, provideAdsDisplayContract());
      BaseCallReceiver_MembersInjector.injectEventsHistoryLogic(instance, provideDataLogic());
      BaseCallReceiver_MembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      BaseCallReceiver_MembersInjector.injectUserLogic(instance, getUserLogic());
      return instance;
    }

    /**
     * Same members and order as injectCallReceiver2. A member added to one must be added to the
     * other.
     */
    @CanIgnoreReturnValue
    private BaseCallReceiver injectBaseCallReceiver2(BaseCallReceiver instance) {
      BaseCallReceiver_MembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      BaseCallReceiver_MembersInjector.injectAdsDisplayLogic(instance, provideAdsDisplayContract());
      BaseCallReceiver_MembersInjector.injectEventsHistoryLogic(instance, provideDataLogic());
      BaseCallReceiver_MembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      BaseCallReceiver_MembersInjector.injectUserLogic(instance, getUserLogic());
      return instance;
    }

    /**
     * The same five kinds of member as the call receivers, set in a different order.
     */
    @CanIgnoreReturnValue
    private BaseScreenUnlockReceiver injectBaseScreenUnlockReceiver2(BaseScreenUnlockReceiver instance) {
      BaseScreenUnlockReceiver_MembersInjector.injectAdViewTriggerEventsLogic(instance, getAdViewTriggerEventsLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectEventsHistoryLogic(instance, provideDataLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectGoogleAdsLogic(instance, getGoogleAdsLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectUserLogic(instance, getUserLogic());
      BaseScreenUnlockReceiver_MembersInjector.injectAdsDisplayLogic(instance, provideAdsDisplayContract());
      return instance;
    }

    private GoogleAdsContract provideGoogleAdsContract() {
      return GoogleAdsContractProvider.provideGoogleAdsContract(AppPropRepoProvider.provideAppConfRepo(), StorageProvider.provideStorage(), SystemTimeProvider.provideSystemTime(), AdsCacheProvider.provideAdsCache());
    }

    /**
     * Called from most contract providers below, so one top-level request can call this several
     * times.
     */
    private TrackingContract provideDataStore() {
      return TrackingContractProvider.provideTrackingContract(AppPropRepoProvider.provideAppConfRepo(), ServerProvider.provideServer(), TrackingRepositoryProvider.provideTrackingRepository());
    }

    /**
     * Reaches provideDataStore once.
     */
    private RegistrationEventsContract provideRegistrationEventsContract() {
      return RegistrationEventsContractProvider.provideRegistrationEventsContract(AppPropRepoProvider.provideAppConfRepo(), DataSourceProvider.provideDataSource(), provideDataStore(), ServerProvider.provideServer());
    }

    private UserActionEventsContract provideUserActionEventsContract() {
      return UserActionEventsContractProvider.provideUserActionEventsContract(AppPropRepoProvider.provideAppConfRepo(), AppDatabaseProvider.provideAppDatabase(), ServerProvider.provideServer(), provideDataStore());
    }

    private BonusContract provideBonusContract() {
      return BonusContractProvider.provideBonusContract(BonusRepositoryProvider.provideBonusRepository(), ServerProvider.provideServer());
    }

    /**
     * Pulls in a full registration-events contract, and with it one provideDataStore call, each
     * time.
     */
    private UserContract provideUserContract() {
      return UserContractProvider.provideUserContract(GenericRepositoryProvider.provideGenericRepository(), ServerProvider.provideServer(), provideRegistrationEventsContract());
    }

    private AdViewTriggerEventsContract provideAdViewTriggerEventsContract() {
      return AdViewTriggerEventsContractProvider.provideAdViewTriggerEventsContract(AppPropRepoProvider.provideAppConfRepo(), MainExecutorProvider.provideMainExecutor(), ServerProvider.provideServer(), provideDataStore());
    }

    /**
     * Every call builds the whole graph again. One call reaches provideDataStore twice: once
     * through provideAdsContract directly and once through provideAdsHistoryContract inside it. It
     * also reaches provideGoogleAdsContract twice: once here and once inside provideAdsContract.
     */
    private AdsDisplayContract provideAdsDisplayContract() {
      return AdsDisplayContractProvider.provideAdsDisplayContract(ClockProvider.provideClock(), SchedulerProvider.provideScheduler(), UTCSafeClockProvider.provideUTCSafeClock(),
          AppPropRepoProvider.provideAppConfRepo(), ServerProvider.provideServer(), provideEventsHistoryContract(), provideAdsSettingsContract(), provideGoogleAdsContract(), provideAdsContract(), AdsTriggerRepoProvider.provideAdsTriggerRepo());
    }

    private AdsHistoryContract provideAdsHistoryContract() {
      return AdsHistoryContractProvider.provideAdsHistoryContract(ClockProvider.provideClock(), SchedulerProvider.provideScheduler(), UTCSafeClockProvider.provideUTCSafeClock(),
          AppPropRepoProvider.provideAppConfRepo(), provideDataStore(), ServerProvider.provideServer());
    }

    /**
     * Calls provideDataStore twice: once via provideAdsHistoryContract and once directly.
     */
    private AdsContract provideAdsContract() {
      return AdsContractProvider.provideAdsContract(SchedulerProvider.provideScheduler(), provideAdsHistoryContract(), ClockProvider.provideClock(), NavigatorProvider.provideNavigator(),
          HandlerProvider.provideHandler(), ServerProvider.provideServer(), provideGoogleAdsContract(), provideDataStore());
    }

    private ConfigurationSmartAdContract provideConfigurationRallaTroContract() {
      return ConfigurationRallaTroContractProvider.provideConfigurationRallaTroContract(AppPropRepoProvider.provideAppConfRepo(), ServerProvider.provideServer(), provideDataStore());
    }

    /**
     * Always a new EventsHistoryLogic over the events-history repository.
     * provideEventsHistoryContract below wraps the same repository provider as a contract instead.
     */
    private EventsHistoryLogic provideDataLogic() {
      return new EventsHistoryLogic(EventsHistoryRepositoryProvider.provideEventsHistoryRepository());
    }

    private AdsSettingsContract provideAdsSettingsContract() {
      return AdsSettingsContractProvider.provideAdsSettingsContract(AppPropRepoProvider.provideAppConfRepo());
    }

    private EventsHistoryContract provideEventsHistoryContract() {
      return EventsHistoryContractProvider.provideEventsHistoryContract(EventsHistoryRepositoryProvider.provideEventsHistoryRepository());
    }

    private FirebaseAnalytics provideFirebaseAnalytics() {
      // Built from the application context held by the module given to the Builder. It is
      // requested again on every injection that needs it.
      return FirebaseAnalyticsProvider.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same dependencies, in the same order, as provideAdViewTriggerEventsContract. A change to one
     * does not reach the other.
     */
    @Override
    public AdViewTriggerEventsLogic getAdViewTriggerEventsLogic() {
      return new AdViewTriggerEventsLogic(
          AppPropRepoProvider.provideAppConfRepo(),
          MainExecutorProvider.provideMainExecutor(),
          ServerProvider.provideServer(),
          provideDataStore()
      );
    }

    /**
     * Same dependencies, in the same order, as provideAdsHistoryContract.
     */
    @Override
    public AdsHistoryLogic getAdsHistoryLogic() {
      return new AdsHistoryLogic(
          ClockProvider.provideClock(),
          SchedulerProvider.provideScheduler(),
          UTCSafeClockProvider.provideUTCSafeClock(),
          AppPropRepoProvider.provideAppConfRepo(),
          provideDataStore(),
          ServerProvider.provideServer()
      );
    }

    /**
     * Same eight dependencies, in the same order, as provideAdsContract. This path calls
     * provideDataStore twice as well.
     */
    @Override
    public AdsLogic getAdsLogic() {
      return new AdsLogic(
          SchedulerProvider.provideScheduler(),
          provideAdsHistoryContract(),
          ClockProvider.provideClock(),
          NavigatorProvider.provideNavigator(),
          HandlerProvider.provideHandler(),
          ServerProvider.provideServer(),
          provideGoogleAdsContract(),
          provideDataStore()
      );
    }

    @Override
    public Context getApplicationContext() {
      // Uses the context from the ApplicationContextModule passed to
      // Builder.applicationContextModule.
      return ApplicationContextProvider.provideApplicationContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Same dependencies, in the same order, as provideConfigurationRallaTroContract.
     */
    @Override
    public ConfigurationRallaTroLogic getConfigurationRallaTroLogic() {
      return new ConfigurationRallaTroLogic(
          AppPropRepoProvider.provideAppConfRepo(),
          ServerProvider.provideServer(),
          provideDataStore()
      );
    }

    @Override
    public DefaultActiveNotificationsLogic getDefaultActiveNotificationsLogic() {
      return new DefaultActiveNotificationsLogic(
          ActiveNotificationsRepositoryProvider.provideActiveNotificationsRepository(),
          ServerProvider.provideServer(),
          provideDataStore()
      );
    }

    @Override
    public ImpressionTagRepository getDefaultImpressionTagsRepository() {
      return ImpressionTagRepositoryProvider.provideImpressionTagRepository();
    }

    /**
     * Same four dependencies, in the same order, as provideGoogleAdsContract.
     */
    @Override
    public GoogleAdsLogic getGoogleAdsLogic() {
      return new GoogleAdsLogic(
          AppPropRepoProvider.provideAppConfRepo(),
          StorageProvider.provideStorage(),
          SystemTimeProvider.provideSystemTime(),
          AdsCacheProvider.provideAdsCache()
      );
    }

    @Override
    public PermissionHistoryLogic getPermissionHistoryLogic() {
      return new PermissionHistoryLogic(
          PermissionHistoryRepositoryProvider.providePermissionHistoryRepository(),
          ServerProvider.provideServer(),
          provideDataStore()
      );
    }

    /**
     * Same dependencies, in the same order, as provideRegistrationEventsContract.
     */
    @Override
    public RegistrationEventsLogic getRegistrationEventsLogic() {
      return new RegistrationEventsLogic(
          AppPropRepoProvider.provideAppConfRepo(),
          DataSourceProvider.provideDataSource(),
          provideDataStore(),
          ServerProvider.provideServer()
      );
    }

    /**
     * Same dependencies, in the same order, as provideUserActionEventsContract.
     */
    @Override
    public UserActionEventsLogic getUserActionEventsLogic() {
      return new UserActionEventsLogic(
          AppPropRepoProvider.provideAppConfRepo(),
          AppDatabaseProvider.provideAppDatabase(),
          ServerProvider.provideServer(),
          provideDataStore()
      );
    }

    /**
     * Same dependencies as provideUserContract, including a fresh registration-events contract on
     * each call.
     */
    @Override
    public UserLogic getUserLogic() {
      return new UserLogic(
          GenericRepositoryProvider.provideGenericRepository(),
          ServerProvider.provideServer(),
          provideRegistrationEventsContract()
      );
    }
  }
}
