package com.pelsarix.rallatro;

import dagger.hilt.internal.aggregatedroot.codegen._com_pelsarix_smartad_SmartAdApplication;
import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ActivityRetainedComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_FragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ServiceComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewModelComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_components_ViewWithFragmentComponent;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_FragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ServiceComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewModelComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder;
import dagger.hilt.processor.internal.definecomponent.codegen._dagger_hilt_components_SingletonComponent;

import aggregated.AggregatedDeps1;
import aggregated.AggregatedDeps2;
import aggregated.AggregatedDeps3;
import aggregated.AggregatedDeps4;
import aggregated.AggregatedDeps5;
import aggregated.AggregatedDeps6;
import aggregated.AggregatedDeps7;
import aggregated.AggregatedDeps8;
import aggregated.AggregatedDeps9;
import aggregated.AggregatedDeps10;
import aggregated.AggregatedDeps11;
import aggregated.AggregatedDeps12;
import aggregated.AggregatedDeps13;
import aggregated.AggregatedDeps14;
import aggregated.AggregatedDeps15;
import aggregated.AggregatedDeps16;
import aggregated.AggregatedDeps17;
import aggregated.AggregatedDeps18;
import aggregated.AggregatedDeps19;
import rallatro.hilt.aggregated.SmartAddImageAdFragmentDeps;
import rallatro.hilt.aggregated.SmartAddVideoAdFragmentDeps;
import rallatro.hilt.aggregated.SmsRegisterFragmentDeps;
import rallatro.hilt.aggregated.StatusFragmentDeps;
import rallatro.hilt.aggregated.TermsFragmentDeps;
import rallatro.hilt.aggregated.UpdateProfileFragmentDeps;
import rallatro.hilt.aggregated.InitActivityDeps;
import aggregated.AggregatedDeps27;
import aggregated.AggregatedDeps28;
import aggregated.AggregatedDeps29;
import aggregated.AggregatedDeps30;
import aggregated.AggregatedDeps31;
import aggregated.AggregatedDeps32;
import aggregated.AggregatedDeps33;
import aggregated.AggregatedDeps34;
import aggregated.AggregatedDeps35;
import aggregated.AggregatedDeps36;
import aggregated.AggregatedDeps37;
import aggregated.AggregatedDeps38;
import aggregated.AggregatedDeps39;
import aggregated.AggregatedDeps40;
import aggregated.AggregatedDeps41;
import aggregated.AggregatedDeps42;
import aggregated.AggregatedDeps43;
import aggregated.AggregatedDeps44;
import aggregated.AggregatedDeps45;
import aggregated.AggregatedDeps46;
import rallatro.hilt.aggregated.SmartAddImageAdFragmentBaseDeps;
import rallatro.hilt.aggregated.SmartAddVideoAdFragmentBaseDeps;
import rallatro.hilt.aggregated.SmsRegisterFragmentBaseDeps;
import rallatro.hilt.aggregated.StatusFragmentBaseDeps;
import rallatro.hilt.aggregated.TermsFragmentBaseDeps;
import rallatro.hilt.aggregated.UpdateProfileFragmentBaseDeps;
import aggregated.AggregatedDeps53;
import aggregated.AggregatedDeps54;
import aggregated.AggregatedDeps55;
import aggregated.AggregatedDeps56;
import aggregated.AggregatedDeps57;
import aggregated.AggregatedDeps58;
import aggregated.AggregatedDeps59;
import aggregated.AggregatedDeps60;
import aggregated.AggregatedDeps61;
import aggregated.AggregatedDeps62;
import aggregated.AggregatedDeps63;
import aggregated.AggregatedDeps64;
import aggregated.AggregatedDeps65;
import aggregated.AggregatedDeps66;
import aggregated.AggregatedDeps67;
import aggregated.AggregatedDeps68;
import aggregated.AggregatedDeps69;
import aggregated.AggregatedDeps70;

/**
 * This annotation is the class's only content. It lists every input from which the application's
 * component tree is built, with RallaTroApplication's marker as the root. aggregatedDeps holds 70
 * module and entry-point markers. defineComponentDeps holds 15: seven Android components, their
 * seven builders, and SingletonComponent. A module or entry point whose marker is absent from
 * aggregatedDeps is not in the tree. Its bindings and accessors are then missing from every
 * component, and any injection that needs them fails to build. A component added without its
 * builder, or a builder without its component, leaves the definitions incomplete.
 */
@ComponentTreeDeps(
    aggregatedDeps = {
      AggregatedDeps1.class,
      AggregatedDeps2.class,
      AggregatedDeps3.class,
      AggregatedDeps4.class,
      AggregatedDeps5.class,
      AggregatedDeps6.class,
      AggregatedDeps7.class,
      AggregatedDeps8.class,
      AggregatedDeps9.class,
      AggregatedDeps10.class,
      AggregatedDeps11.class,
      AggregatedDeps12.class,
      AggregatedDeps13.class,
      AggregatedDeps14.class,
      AggregatedDeps15.class,
      AggregatedDeps16.class,
      AggregatedDeps17.class,
      AggregatedDeps18.class,
      AggregatedDeps19.class,
      SmartAddImageAdFragmentDeps.class,
      SmartAddVideoAdFragmentDeps.class,
      SmsRegisterFragmentDeps.class,
      StatusFragmentDeps.class,
      TermsFragmentDeps.class,
      UpdateProfileFragmentDeps.class,
      InitActivityDeps.class,
      AggregatedDeps27.class,
      AggregatedDeps28.class,
      AggregatedDeps29.class,
      AggregatedDeps30.class,
      AggregatedDeps31.class,
      AggregatedDeps32.class,
      AggregatedDeps33.class,
      AggregatedDeps34.class,
      AggregatedDeps35.class,
      AggregatedDeps36.class,
      AggregatedDeps37.class,
      AggregatedDeps38.class,
      AggregatedDeps39.class,
      AggregatedDeps40.class,
      AggregatedDeps41.class,
      AggregatedDeps42.class,
      AggregatedDeps43.class,
      AggregatedDeps44.class,
      AggregatedDeps45.class,
      AggregatedDeps46.class,
      SmartAddImageAdFragmentBaseDeps.class,
      SmartAddVideoAdFragmentBaseDeps.class,
      SmsRegisterFragmentBaseDeps.class,
      StatusFragmentBaseDeps.class,
      TermsFragmentBaseDeps.class,
      UpdateProfileFragmentBaseDeps.class,
      AggregatedDeps53.class,
      AggregatedDeps54.class,
      AggregatedDeps55.class,
      AggregatedDeps56.class,
      AggregatedDeps57.class,
      AggregatedDeps58.class,
      AggregatedDeps59.class,
      AggregatedDeps60.class,
      AggregatedDeps61.class,
      AggregatedDeps62.class,
      AggregatedDeps63.class,
      AggregatedDeps64.class,
      AggregatedDeps65.class,
      AggregatedDeps66.class,
      AggregatedDeps67.class,
      AggregatedDeps68.class,
      AggregatedDeps69.class,
      AggregatedDeps70.class
    },
    defineComponentDeps = {
      _dagger_hilt_android_components_ActivityComponent.class,
      _dagger_hilt_android_components_ActivityRetainedComponent.class,
      _dagger_hilt_android_components_FragmentComponent.class,
      _dagger_hilt_android_components_ServiceComponent.class,
      _dagger_hilt_android_components_ViewComponent.class,
      _dagger_hilt_android_components_ViewModelComponent.class,
      _dagger_hilt_android_components_ViewWithFragmentComponent.class,
      _dagger_hilt_android_internal_builders_ActivityComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ActivityRetainedComponentBuilder.class,
      _dagger_hilt_android_internal_builders_FragmentComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ServiceComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewModelComponentBuilder.class,
      _dagger_hilt_android_internal_builders_ViewWithFragmentComponentBuilder.class,
      _dagger_hilt_components_SingletonComponent.class
    },
    rootDeps = _com_pelsarix_smartad_SmartAdApplication.class
)
public final class ComponentTreeRoot {
}
