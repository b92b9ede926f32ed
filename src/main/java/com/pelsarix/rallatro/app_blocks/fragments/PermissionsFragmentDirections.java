/*
 * Single static factory for the argument-less action from the permissions screen to signup; the
 * private constructor keeps the holder from being instantiated.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class PermissionsFragmentDirections {
  private PermissionsFragmentDirections() {
  }

  @NonNull
  public static NavDirections toSignupFragment() {
    return new ActionOnlyNavDirections(R.id.action_permissionsFragment_to_signupFragment);
  }
}
