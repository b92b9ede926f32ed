/*
 * Declares on FragmentComponent the method that injects a BannerAdFragment. A fragment component
 * cast to this type can inject that fragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = BannerAdFragment.class
)
public interface BannerAdFragmentEntryPoint {
  void injectBannerAdFragment(BannerAdFragment fragment);
}
