/*
 * Gives the bonus screen Hilt injection on top of EligibilityHistoryFragment. The first attach
 * builds a component-aware ContextWrapper and then runs inject, which casts the component from
 * generatedComponent() to BonusFragmentEntryPoint and passes this instance in; the injected flag
 * makes later attaches skip it. getContext hands out that wrapper instead of the raw context, and
 * onGetLayoutInflater clones each inflater into a wrapper so inflated views resolve through the
 * same component.
 */
package com.pelsarix.rallatro.app_blocks.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.pelsarix.rallatro.utils.ui.base_fragments.BonusFragmentEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_fragments.EligibilityHistoryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for BonusFragment. inject() hands this instance to the bonus screen's entry point as
 * the EligibilityHistoryFragment it extends.
 */
public abstract class Hilt_InjectableBonusFragment extends EligibilityHistoryFragment {
  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper; when true, getContext returns the existing wrapper even
   * after the base context has gone null.
   */
  private boolean contextFixDisabled;

  private boolean injected = false;

  /**
   * No-op once a wrapper exists, so the first attached context wins; onAttach(Activity) checks
   * that a later attach uses the same activity.
   */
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
    if (!injected) {
      injected = true;
      ((BonusFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectFragment(UnsafeCasts.<EligibilityHistoryFragment>unsafeCast(this));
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A fragment reattached to a new activity would keep the old wrapper and the objects injected
    // for it, so this throws instead.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
