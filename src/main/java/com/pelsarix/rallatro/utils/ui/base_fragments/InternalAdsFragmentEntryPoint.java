/*
 * Declares an inject method for AdsListFragment in the fragment component.
 * InternalAdsFragmentHiltBase casts its generated component to this interface to call it.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdsListFragment.class
)
public interface InternalAdsFragmentEntryPoint {
  void inject(AdsListFragment fragmentImpl);
}
