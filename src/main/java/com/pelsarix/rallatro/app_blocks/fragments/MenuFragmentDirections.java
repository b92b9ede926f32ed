/*
 * Static factories for the navigation actions out of the menu screen. Seven of them carry no
 * arguments and return ActionOnlyNavDirections; the permissions action instead returns a chainable
 * object that keeps an optional userIsRegistered flag in a map and turns it into a Bundle under
 * the same key that PermissionsFragmentArgs reads.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

import java.util.HashMap;

public class MenuFragmentDirections {
  private MenuFragmentDirections() {
  }

  @NonNull
  public static NavDirections toBonusFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_bonusFragment);
  }

  @NonNull
  public static NavDirections toContactUsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_contactUsFragment);
  }

  @NonNull
  public static NavDirections toInternalAdsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_internalAdsFragment);
  }

  @NonNull
  public static ActionMenuFragmentToPermissionsFragment toPermissionsFragment() {
    return new ActionMenuFragmentToPermissionsFragment();
  }

  @NonNull
  public static NavDirections toReferralFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_referralFragment);
  }

  @NonNull
  public static NavDirections toSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_settingsFragment);
  }

  @NonNull
  public static NavDirections toSignupFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_signupFragment);
  }

  @NonNull
  public static NavDirections toUpdateProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_menuFragment_to_updateProfileFragment);
  }

  /**
   * Directions to the permissions screen. Keeping the flag in a map lets equals tell an unset
   * value from an explicit false, while getArguments and the getter both treat unset as false.
   */
  public static class ActionMenuFragmentToPermissionsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMenuFragmentToPermissionsFragment() {
    }

    /**
     * Returns this so calls chain, e.g. toPermissionsFragment().setUserIsRegistered(true); a
     * second call overwrites the first value.
     */
    @NonNull
    public ActionMenuFragmentToPermissionsFragment setUserIsRegistered(boolean userIsRegistered) {
      arguments.put("userIsRegistered", userIsRegistered);
      return this;
    }

    /**
     * Always writes the key: with nothing set the Bundle gets userIsRegistered=false, so the
     * destination never finds it missing.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userIsRegistered")) {
        boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
        __result.putBoolean("userIsRegistered", userIsRegistered);
      } else {
        __result.putBoolean("userIsRegistered", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_menuFragment_to_permissionsFragment;
    }

    /**
     * Boolean.TRUE.equals gives false for an absent key instead of failing on unboxing null.
     */
    @SuppressWarnings("unchecked")
    public boolean getUserIsRegistered() {
      return Boolean.TRUE.equals(arguments.get("userIsRegistered"));
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMenuFragmentToPermissionsFragment that = (ActionMenuFragmentToPermissionsFragment) object;
      // An instance with nothing set and one with setUserIsRegistered(false) are unequal here,
      // although both produce the same Bundle.
      if (arguments.containsKey("userIsRegistered") != that.arguments.containsKey("userIsRegistered")) {
        return false;
      }
      if (getUserIsRegistered() != that.getUserIsRegistered()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Built from the read value rather than presence, so those two instances still hash alike;
      // with the flag true the result is 31*(31*1+1)+actionId = 992+actionId.
      int result = 1;
      result = 31 * result + (getUserIsRegistered() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMenuFragmentToPermissionsFragment(actionId=" + getActionId() + "){"
          + "userIsRegistered=" + getUserIsRegistered()
          + "}";
    }
  }
}
