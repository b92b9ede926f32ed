/*
 * Static factories for the two argument-less navigation actions out of the interests screen, to
 * the finish-intro screen and to settings, each wrapping its action id in ActionOnlyNavDirections.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class InterestsFragmentDirections {
  private InterestsFragmentDirections() {
  }

  @NonNull
  public static NavDirections toFinishIntroInfoFragment() {
    return new ActionOnlyNavDirections(R.id.action_interestsFragment_to_finishIntroInfoFragment);
  }

  @NonNull
  public static NavDirections toSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_interestsFragment_to_settingsFragment);
  }
}
