/*
 * Builds the navigation action from the terms screen to the permissions screen, carrying one
 * optional boolean, userIsRegistered. Callers obtain an instance from the static factory and may
 * chain setUserIsRegistered. The instance then exposes the action id and an argument bundle.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.pelsarix.rallatro.R;

import java.util.HashMap;

public class TermsFragmentDirections {
  private TermsFragmentDirections() {
  }

  @NonNull
  public static ActionTermsFragmentToPermissionsFragment actionTermsFragmentToPermissionsFragment(
      ) {
    return new ActionTermsFragmentToPermissionsFragment();
  }

  @SuppressWarnings("unused")
  public static class ActionTermsFragmentToPermissionsFragment implements NavDirections {
    /**
     * Holds only arguments that were explicitly set; an absent key means the default applies.
     */
    private final HashMap arguments = new HashMap();

    private ActionTermsFragmentToPermissionsFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTermsFragmentToPermissionsFragment setUserIsRegistered(boolean userIsRegistered) {
      // Stored boxed; a repeated call overwrites the earlier value.
      this.arguments.put("userIsRegistered", userIsRegistered);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_termsFragment_to_permissionsFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userIsRegistered")) {
        boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
        __result.putBoolean("userIsRegistered", userIsRegistered);
      } else {
        // The bundle always contains userIsRegistered, defaulting to false when the setter was
        // never called.
        __result.putBoolean("userIsRegistered", false);
      }
      return __result;
    }

    public boolean getUserIsRegistered() {
      // Boolean.TRUE.equals reads an unset key as false without unboxing a null.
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
      ActionTermsFragmentToPermissionsFragment that = (ActionTermsFragmentToPermissionsFragment) object;
      // Presence of the key is compared as well as its value. An unset action and one set to false
      // are therefore unequal, though both produce the same bundle.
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
      int result = 1;
      // Example: with userIsRegistered false the hash is 961 plus the action id; with true it is
      // 992 plus the action id.
      result = 31 * result + (getUserIsRegistered() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTermsFragmentToPermissionsFragment(actionId=" + getActionId() + "){"
          + "userIsRegistered=" + getUserIsRegistered()
          + "}";
    }
  }
}
