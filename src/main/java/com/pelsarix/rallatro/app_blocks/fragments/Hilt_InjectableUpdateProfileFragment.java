/*
 * Hilt base for the profile update screen, extending ProfileFormFragment. On attach it lazily
 * wraps the host context for the fragment's component, then runs inject once, handing this
 * instance as UpdateProfileFragment to UpdateProfileFragmentEntryPoint; getContext returns the
 * wrapper and onGetLayoutInflater clones inflaters into one. The wrapper is never replaced, and
 * onAttach(Activity) rejects an attach to a different activity than the one it was built for.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelsarix.rallatro.utils.ui.base_fragments.ProfileFormFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_InjectableUpdateProfileFragment extends ProfileFormFragment {
  /**
   * Null until the first attached context is seen; getContext can build it on demand as well as
   * onAttach.
   */
  private ContextWrapper componentContext;

  private boolean contextFixDisabled;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // The flag is raised before injection, so a nested call while members are being set does
    // nothing.
    if (!injected) {
      injected = true;
      ((UpdateProfileFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectUpdateProfileFragment(UnsafeCasts.<UpdateProfileFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component wrapper so views inflated from it carry the fragment's
    // component in their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
