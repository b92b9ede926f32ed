/*
 * Declares the injection method that the fragment component takes on through @InstallIn, so a
 * component object cast to this type can inject a SmartAddImageAdFragmentBase instance.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragmentBase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SmartAddImageAdFragmentBase.class
)
public interface SmartAddImageAdFragmentEntryPoint {
  void injectFragment(SmartAddImageAdFragmentBase fragment);
}
