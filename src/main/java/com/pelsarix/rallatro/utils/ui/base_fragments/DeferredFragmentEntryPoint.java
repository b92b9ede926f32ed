/*
 * Lets the fragment component, which takes on this interface through @InstallIn, be cast to this
 * type so that ContactFragment instances can be injected.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContactFragment.class
)
public interface DeferredFragmentEntryPoint {
  void injectFragment(ContactFragment fragment);
}
