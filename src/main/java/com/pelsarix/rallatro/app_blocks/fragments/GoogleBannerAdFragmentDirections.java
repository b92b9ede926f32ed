/*
 * Static factories for the four navigation actions leaving the banner ad screen, to the non-banner
 * ad screen and to the HTML, image and video ad screens. Each returns a new argument-less
 * ActionOnlyNavDirections holding only the action's resource id, ready for NavController.navigate.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

public class GoogleBannerAdFragmentDirections {
  private GoogleBannerAdFragmentDirections() {
  }

  @NonNull
  public static NavDirections toGoogleNonBannerAdFragment() {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_googleNonBannerAdFragment);
  }

  @NonNull
  public static NavDirections toSmartAddHtmlAdFragment() {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_smartAddHtmlAdFragment);
  }

  @NonNull
  public static NavDirections toSmartAddImageAdFragment() {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_smartAddImageAdFragment);
  }

  @NonNull
  public static NavDirections toSmartAddVideoAdFragment() {
    return new ActionOnlyNavDirections(R.id.action_googleBannerAdFragment_to_smartAddVideoAdFragment);
  }
}
