/*
 * Ties the fragment to its Hilt fragment component. The first attach wraps the host context once
 * and performs member injection through the entry point taken from the component holder. A later
 * attach call, from either onAttach overload, finds the wrapper and the injected flag already set
 * and adds nothing. getContext and the layout inflater hand out component-aware wrappers instead
 * of the raw host context.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelsarix.rallatro.utils.ui.base_fragments.AdOverlayFragment;
import com.pelsarix.rallatro.utils.ui.base_fragments.SmartAddHtmlAdFragmentEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SmartAddHtmlAdFragmentBase extends AdOverlayFragment {
  /**
   * Null until the first attach creates it, then kept and reused for the rest of this instance's
   * life.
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
    // contextFixDisabled is false until the first attach, so before attach a missing host context
    // gives null rather than a wrapper.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // The flag is set before the call, so a throwing injection is not retried. The cast to
    // GeneratedComponentManagerHolder throws ClassCastException if the concrete class does not
    // implement it.
    if (!injected) {
      injected = true;
      ((SmartAddHtmlAdFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSmartAddHtmlAdFragment(UnsafeCasts.<SmartAddHtmlAdFragment>unsafeCast(this));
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
     // Reattaching to the same activity passes; attaching to a different one after a wrapper
     // exists fails the check.
     Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
