package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point that injects {@link TutorialIntroFragment}. */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TutorialIntroFragment.class
)
@GeneratedEntryPoint
public interface FinishIntroInfoFragmentBaseEntryPoint {
  /**
   * Installed in FragmentComponent, so that component exposes this method to fill
   * TutorialIntroFragment fields.
   */
  void injectFinishIntroInfoFragmentBase(TutorialIntroFragment finishIntroInfoFragmentBase);
}
