/*
 * Supplies the single navigation action from the contact screen to the menu through a static
 * factory; the private constructor blocks instantiation.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class ContactUsFragmentDirections {
  private ContactUsFragmentDirections() {
  }

  @NonNull
  public static NavDirections toMenuFragment() {
    return new ActionOnlyNavDirections(R.id.action_contactUsFragment_to_menuFragment);
  }
}
