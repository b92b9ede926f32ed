/*
 * Hilt entry point in the fragment component for GoogleNonBannerAdFragment; a fragment component
 * cast to this interface injects members into the given instance.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GoogleNonBannerAdFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GoogleNonBannerAdFragmentEntryPoint {
  void injectGoogleNonBannerAdFragment(GoogleNonBannerAdFragment GoogleNonBannerAdFragment);
}
