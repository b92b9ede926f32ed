package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = TabbedBaseFragment.class
)
public interface MenuFragmentEntryPoint {
  /**
   * FragmentComponent implements this; a fragment component is cast to it to inject
   * TabbedBaseFragment.
   */
  void injectMenuFragment(TabbedBaseFragment fragment);
}
