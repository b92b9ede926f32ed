/*
 * Defines the application's Dagger component tree for Hilt. SingletonC is the root. Its builder
 * modules add ActivityRetainedC and ServiceC as children; ActivityRetainedC adds ActivityC and
 * ViewModelC; ActivityC adds FragmentC and ViewC; FragmentC adds ViewWithFragmentC. Each component
 * carries its own scope annotation and implements entry-point and injector interfaces, and Dagger
 * must satisfy their methods from that component's bindings or its ancestors'. Each builder module
 * binds a component's own Builder to the matching Hilt builder type, and entry points on the
 * parent hand that builder out for the next level down.
 */
package com.pelsarix.rallatro;

import com.android.dialer.main.impl.MainActivity_GeneratedInjector;
import com.android.incallui.InCallActivity_GeneratedInjector;
import com.android.incallui.answer.impl.AnswerFragment_GeneratedInjector;
import com.android.incallui.incall.impl.InCallFragment_GeneratedInjector;
import com.pelsarix.rallatro.utils.services.BaseWakeUpFirebaseMessagingService_GeneratedInjector;
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks;
import com.pelsarix.rallatro.utils.ui.base_fragments.MenuFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddHtmlAdFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmsRegisterFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddImageAdFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.SettingsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.StatusFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.InternalAdsFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.SignupFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddVideoAdFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.TermsFragmentEntryPoint;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * The Hilt components of the application and the modules that bind their builders.
 */
public final class HiltComponents {
  /**
   * The class only groups the nested components and modules, so instantiation is blocked.
   */
  private HiltComponents() {
  }

  /**
   * A component whose lifetime is the same as a {@code Activity}.
   */
  @Subcomponent(modules = {
      HiltWrapper_ActivityModule.class,
      HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentCBuilderModule.class,
      ViewCBuilderModule.class
  })
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent, GeneratedComponent, MainActivity_GeneratedInjector, InCallActivity_GeneratedInjector, com.pelsarix.rallatro.app_blocks.menu.MenuActivityEntryPoint, com.pelsarix.rallatro.utils.ui.base_activities.ActivityEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Declares no methods and inherits them from ActivityComponentBuilder. ActivityCBuilderModule
    // binds it to that type, so ActivityRetainedC's ActivityComponentBuilderEntryPoint can return
    // it. ActivityC includes the Fragment and View builder modules, which makes FragmentC and
    // ViewC its children.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the same as a {@code Fragment}.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.FinishIntroInfoFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.GoogleBannerAdFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.GoogleNonBannerAdFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.InterestsFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.MenuFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.PermissionsFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.ReferralFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.TermsFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragmentEntryPoint, com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragmentEntryPoint2, com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentEntryPoint, com.pelsarix.rallatro.utils.ui.base_fragments.BannerAdFragmentEntryPoint, com.pelsarix.rallatro.utils.ui.base_fragments.DeferredFragmentEntryPoint, com.pelsarix.rallatro.utils.ui.base_fragments.FinishIntroInfoFragmentBaseEntryPoint, com.pelsarix.rallatro.utils.ui.base_fragments.GoogleNonBannerAdFragmentEntryPoint, InterestsFragmentEntryPoint, InternalAdsFragmentEntryPoint, MenuFragmentEntryPoint, PermissionsFragmentEntryPoint, ReferralInvitationsFragmentEntryPoint, SettingsFragmentEntryPoint, SignupFragmentEntryPoint, SmartAddHtmlAdFragmentEntryPoint, SmartAddImageAdFragmentEntryPoint, SmartAddVideoAdFragmentEntryPoint, SmsRegisterFragmentEntryPoint, StatusFragmentEntryPoint, TermsFragmentEntryPoint, UpdateProfileFragmentEntryPoint, AnswerFragment_GeneratedInjector, InCallFragment_GeneratedInjector {
    // FragmentCBuilderModule inside ActivityC binds this to FragmentComponentBuilder, and
    // ActivityC exposes it through FragmentComponentManager.FragmentComponentBuilderEntryPoint.
    // FragmentC implements every fragment entry point and injector listed above. Any binding those
    // interfaces ask for must be reachable from FragmentC or an ancestor, or the build fails.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the same as a {@code View}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * ViewC has no modules, so it adds no bindings of its own, and views under it see only what
     * ActivityC and its ancestors provide. ViewCBuilderModule binds its builder, which is reached
     * through ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the same as a {@code ViewWithFragment}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Shares ViewScoped with ViewC. Dagger allows this because neither component is an ancestor of
     * the other: ViewC hangs off ActivityC and this one off FragmentC. FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint returns this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the same as a {@code ViewModel}.
   */
  @Subcomponent(modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class)
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * ViewModelC is a child of ActivityRetainedC, not ActivityC, so bindings scoped to activities
     * and fragments are not visible to view models.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the same as a {@code Service}.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, BaseWakeUpFirebaseMessagingService_GeneratedInjector {
    /**
     * ServiceC hangs directly off SingletonC through ServiceCBuilderModule, so a service sees only
     * singleton bindings plus its own ServiceScoped ones. It implements one service injector, so
     * that service is injected from this component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          AppComponent.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements RallaTroApplicationInjector, com.pelsarix.rallatro.utils.receivers.CallReceiverEntryPoint, com.pelsarix.rallatro.utils.receivers.ScreenUnlockReceiverEntryPoint, com.pelsarix.rallatro.receivers.CallReceiverInjector, BaseSchedulerTasks.BaseSchedulerTasksInterface, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Binds the builder of {@link ViewWithFragmentC}.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  @DisableInstallInCheck
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Binds the builder of {@link FragmentC}.
   */
  @Module(subcomponents = FragmentC.class)
  @DisableInstallInCheck
  abstract interface FragmentCBuilderModule {
    /**
     * Listed in ActivityC's modules, so FragmentC is a child of ActivityC. Moving this module to
     * another component would change FragmentC's parent and the bindings fragments can see.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Binds the builder of {@link ViewC}.
   */
  @Module(subcomponents = ViewC.class)
  @DisableInstallInCheck
  abstract interface ViewCBuilderModule {
    /**
     * Also listed by ActivityC. Each of these modules carries DisableInstallInCheck because it is
     * named directly in a component's modules instead of carrying an InstallIn annotation.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Binds the builder of {@link ViewModelC}.
   */
  @Module(subcomponents = ViewModelC.class)
  @DisableInstallInCheck
  abstract interface ViewModelCBuilderModule {
    /**
     * Included by ActivityRetainedC, which makes ViewModelC its child and lets a
     * ViewModelComponentBuilder be injected at that level.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Binds the builder of {@link ActivityC}.
   */
  @Module(subcomponents = ActivityC.class)
  @DisableInstallInCheck
  abstract interface ActivityCBuilderModule {
    /**
     * Included by ActivityRetainedC, so each ActivityC is created beneath a retained component and
     * can reach ActivityRetainedScoped bindings.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Binds the builder of {@link ActivityRetainedC}.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  @DisableInstallInCheck
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Included by SingletonC, the only Component here. Every activity-side component descends from
     * the ActivityRetainedC this builder creates. SingletonC exposes the builder through
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * A component whose lifetime is the same as a {@code ActivityRetainedComponent}.
   */
  @Subcomponent(modules = {
      HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
      ActivityCBuilderModule.class,
      ViewModelCBuilderModule.class
  })
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Declared after the module that names it, which Dagger accepts because the order of nested
    // types does not matter. The lifecycle module and ActivityRetainedLifecycleEntryPoint supply
    // and expose this component's retained-lifecycle object.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Binds the builder of {@link ServiceC}.
   */
  @Module(subcomponents = ServiceC.class)
  @DisableInstallInCheck
  abstract interface ServiceCBuilderModule {
    /**
     * Included by SingletonC. Its ServiceComponentManager.ServiceComponentBuilderEntryPoint
     * returns the ServiceComponentBuilder bound here when a service is injected.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
