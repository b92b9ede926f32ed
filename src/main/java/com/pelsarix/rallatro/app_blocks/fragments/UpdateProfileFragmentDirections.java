/*
 * Offers the single navigation from the update profile screen to the interests screen; the action
 * carries an id and no arguments.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class UpdateProfileFragmentDirections {
  private UpdateProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUpdateProfileFragmentToInterestsFragment() {
    return new ActionOnlyNavDirections(R.id.action_updateProfileFragment_to_interestsFragment);
  }
}
