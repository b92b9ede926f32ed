/*
 * Typed view of the permissions screen's navigation arguments, holding one boolean,
 * userIsRegistered, in a map. Instances come from a Bundle or a SavedStateHandle, each defaulting
 * the flag to false when the key is missing, or from the nested builder, and convert back to
 * either form, always writing the key. The map lets equals tell an unset flag from an explicit
 * false; only a builder that never set the flag yields an instance without the key.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PermissionsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PermissionsFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the builder's map do not reach a built instance.
   */
  private PermissionsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static PermissionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PermissionsFragmentArgs __result = new PermissionsFragmentArgs();
    bundle.setClassLoader(PermissionsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userIsRegistered")) {
      boolean userIsRegistered = bundle.getBoolean("userIsRegistered");
      __result.arguments.put("userIsRegistered", userIsRegistered);
    } else {
      // A missing key becomes an explicit false, so every instance read from a Bundle contains the
      // key.
      __result.arguments.put("userIsRegistered", false);
    }
    return __result;
  }

  @NonNull
  public static PermissionsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PermissionsFragmentArgs __result = new PermissionsFragmentArgs();
    if (savedStateHandle.contains("userIsRegistered")) {
      // A key stored with a null value throws NullPointerException on unboxing here instead of
      // falling back to false.
      boolean userIsRegistered = savedStateHandle.<Boolean>get("userIsRegistered");
      __result.arguments.put("userIsRegistered", userIsRegistered);
    } else {
      __result.arguments.put("userIsRegistered", false);
    }
    return __result;
  }

  public boolean getUserIsRegistered() {
    return Boolean.TRUE.equals(arguments.get("userIsRegistered"));
  }

  /**
   * Writes the key even when the map lacks it, so fromBundle(toBundle()) always gives an instance
   * with the key set.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userIsRegistered")) {
      boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
      __result.putBoolean("userIsRegistered", userIsRegistered);
    } else {
      __result.putBoolean("userIsRegistered", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userIsRegistered")) {
      boolean userIsRegistered = (boolean) arguments.get("userIsRegistered");
      __result.set("userIsRegistered", userIsRegistered);
    } else {
      __result.set("userIsRegistered", false);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PermissionsFragmentArgs that = (PermissionsFragmentArgs) object;
    // Presence is compared as well as value: a builder-made instance with nothing set differs from
    // fromBundle(new Bundle()), which stores false.
    if (arguments.containsKey("userIsRegistered") != that.arguments.containsKey("userIsRegistered")) {
      return false;
    }
    if (getUserIsRegistered() != that.getUserIsRegistered()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only the read value, so equal instances hash alike; true gives 31*1+1 = 32, false gives
    // 31.
    int result = 1;
    result = 31 * result + (getUserIsRegistered() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PermissionsFragmentArgs{"
        + "userIsRegistered=" + getUserIsRegistered()
        + "}";
  }

  /**
   * Mutable builder: the copy constructor starts from an existing instance's map, the no-argument
   * one from an empty map, in which case build yields an instance without the key.
   */
  public static final class PermissionsFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public PermissionsFragmentArgsBuilder(@NonNull PermissionsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public PermissionsFragmentArgsBuilder() {
    }

    @NonNull
    public PermissionsFragmentArgs build() {
      // Each build copies the current map, so one builder can produce several independent
      // instances.
      PermissionsFragmentArgs result = new PermissionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public PermissionsFragmentArgsBuilder setUserIsRegistered(boolean userIsRegistered) {
      this.arguments.put("userIsRegistered", userIsRegistered);
      return this;
    }

    public boolean getUserIsRegistered() {
      return Boolean.TRUE.equals(arguments.get("userIsRegistered"));
    }
  }
}
