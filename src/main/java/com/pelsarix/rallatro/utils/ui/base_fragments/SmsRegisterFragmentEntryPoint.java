/*
 * Entry point installed on FragmentComponent for SmsVerificationFragment. @OriginatingElement
 * links it to that class, and the fragment component implements the declared method, so the cast
 * to this type succeeds.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = SmsVerificationFragment.class
)
public interface SmsRegisterFragmentEntryPoint {
  /**
   * HiltSmsRegisterFragment casts its fragment component to this to inject
   * SmsVerificationFragment.
   */
  void injectSmsRegisterFragment(SmsVerificationFragment fragment);
}
