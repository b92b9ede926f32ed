package com.android.incallui.incall.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Fragment-component entry point through which the in-call screen (the host's) gets its ad fields.
 */
@OriginatingElement(
    topLevelClass = InCallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InCallFragment_GeneratedInjector {
  void injectInCallFragment(InCallFragment inCallFragment);
}
