/*
 * Attaches a lazily built Hilt fragment component to EligibilityHistoryFragment and routes its
 * context, layout inflation and default view model factory through that component.
 * componentManager creates the manager once under a lock, and onAttach then builds the context
 * wrapper and injects through BonusFragmentEntryPoint. Until a host context exists, getContext
 * returns null.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for EligibilityHistoryFragment. It builds a fragment component, injects it once on attach, and wraps
 * the context and inflater around that component.
 */
public abstract class BonusFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager, even when
   * it was created on another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so a repeat attach, or an injection that throws, never runs
   * injection again.
   */
  private boolean injected = false;

  BonusFragmentHiltBase() {
    super();
  }

  BonusFragmentHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the component managing the state of this EligibilityHistoryFragment. Calling this method for the
   * first time will create the component in the process.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Runs once per instance, inside componentManager's lock; a subclass may override it to supply a
   * different manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  /**
   * Creates the component context wrapper once and records whether the getContext() fix is disabled.
   */
  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // With the flag false, a fragment with no host context returns null; with the flag true, the
    // wrapper built earlier is still returned.
    if (super.getContext() == null && !contextFixDisabled)  {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach must run first so that super.getContext() already holds the host context the
    // wrapper is built from.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * androidx's onAttach(Context) calls onAttach(Activity) when the host is an activity, so both
   * overloads here reach this method during one attach; the flag keeps it to a single injection.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BonusFragmentEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.<EligibilityHistoryFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // On the first attach the wrapper is still null and the check passes; after that it throws
    // IllegalStateException unless the wrapper leads back to this same activity.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }
}
