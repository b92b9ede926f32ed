/*
 * Entry point on FragmentComponent for SmartAddHtmlAdFragmentBase. The fragment component
 * implements it, so casting a fragment component to this type and calling
 * injectSmartAddHtmlAdFragment injects that fragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.app_blocks.fragments.SmartAddHtmlAdFragmentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SmartAddHtmlAdFragmentBase.class
)
public interface SmartAddHtmlAdFragmentEntryPoint {
  void injectSmartAddHtmlAdFragment(SmartAddHtmlAdFragmentBase fragment);
}
