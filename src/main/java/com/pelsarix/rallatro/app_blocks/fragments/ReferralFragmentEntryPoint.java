/*
 * Hilt entry point installed in the fragment component for ReferralFragment, used to inject that
 * fragment's members.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReferralFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReferralFragmentEntryPoint {
  void injectReferralFragment(ReferralFragment ReferralFragment);
}
