/*
 * Declares one method that the fragment component takes on through @InstallIn, so a component
 * object cast to this type can inject an EligibilityHistoryFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EligibilityHistoryFragment.class
)
public interface BonusFragmentEntryPoint {
  void injectFragment(EligibilityHistoryFragment fragment);
}
