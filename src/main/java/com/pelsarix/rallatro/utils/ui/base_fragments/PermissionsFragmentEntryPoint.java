/*
 * Exposes, from the fragment component, the call that injects a PermissionsFragment2.
 * PermissionsFragmentHiltBase reaches it by casting its generated component to this type.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PermissionsFragment2.class
)
public interface PermissionsFragmentEntryPoint {
  void inject(PermissionsFragment2 fragmentImpl);
}
