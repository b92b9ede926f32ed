/*
 * Hilt entry point installed in the fragment component and tied to FinishIntroInfoFragment by
 * @OriginatingElement; its one method performs member injection on that fragment.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FinishIntroInfoFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FinishIntroInfoFragmentEntryPoint {
  void injectFinishIntroInfoFragment(FinishIntroInfoFragment FinishIntroInfoFragment);
}
