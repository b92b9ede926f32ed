/*
 * Hilt entry point in the fragment component for PermissionsFragment; its one method injects the
 * members of the given fragment.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PermissionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PermissionsFragmentEntryPoint {
  void injectPermissionsFragment(PermissionsFragment PermissionsFragment);
}
