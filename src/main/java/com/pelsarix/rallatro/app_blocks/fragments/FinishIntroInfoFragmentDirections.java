/*
 * Static factory for the one navigation action leaving the finish-intro screen, to the menu; it
 * carries no arguments, only the action's resource id.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class FinishIntroInfoFragmentDirections {
  private FinishIntroInfoFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_finishIntroInfoFragment_to_menuFragment);
  }
}
