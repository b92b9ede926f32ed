/*
 * Declares the fragment-component entry point that UpdateProfileFragmentBase uses, receiving the
 * instance typed as NotificationSettingsFragment for member injection.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NotificationSettingsFragment.class
)
@GeneratedEntryPoint
public interface UpdateProfileFragmentEntryPoint2 {
  void injectUpdateProfileFragment(NotificationSettingsFragment notificationSettingsFragment);
}
