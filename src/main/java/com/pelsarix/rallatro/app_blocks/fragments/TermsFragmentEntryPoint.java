/*
 * Declares the injection hook that TermsFragmentBase reaches through its component, installed in
 * the fragment component.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TermsFragment.class
)
@GeneratedEntryPoint
public interface TermsFragmentEntryPoint {
  void injectTermsFragment(TermsFragment termsFragment);
}
