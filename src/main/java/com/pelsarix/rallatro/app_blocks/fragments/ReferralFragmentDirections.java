/*
 * Provides the argument-less action from the referral screen back to the menu as a static factory;
 * the class itself cannot be instantiated.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class ReferralFragmentDirections {
  private ReferralFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_referralFragment_to_menuFragment);
  }
}
