/*
 * Hilt entry point in the fragment component; Hilt_InjectableUpdateProfileFragment casts its
 * component to this interface and passes itself in to be injected.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpdateProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpdateProfileFragmentEntryPoint {
  void injectUpdateProfileFragment(UpdateProfileFragment UpdateProfileFragment);
}
