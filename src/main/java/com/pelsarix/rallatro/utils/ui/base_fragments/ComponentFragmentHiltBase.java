/*
 * Supplies ContactFragment with a Hilt fragment component built on first request, and routes its
 * context, layout inflation and default view model factory through that component. Attaching
 * builds one context wrapper and injects the fragment a single time by casting the component to
 * DeferredFragmentEntryPoint.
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

public abstract class ComponentFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  /**
   * Stays false until the wrapper is built, so getContext returns null while there is no host
   * context.
   */
  private boolean contextFixDisabled;

  /**
   * Volatile and paired with componentLock, so the double-checked creation in componentManager
   * never hands out a half-built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Flipped before injecting, so repeat attaches or a throwing injection do not inject again.
   */
  private boolean injected = false;

  ComponentFragmentHiltBase() {
    super();
  }

  ComponentFragmentHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the component managing the state of this ContactFragment. Calling this method for the
   * first time will create the component in the process.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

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
    // Passes this fragment and super's factory to Hilt, which returns the factory this fragment's
    // view models are created with.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // After detach, the earlier wrapper comes back only when the fix flag is set; otherwise a
    // missing host context yields null.
    if (super.getContext() == null && !contextFixDisabled)  {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Calling super first sets the host context that initializeComponentContext reads, and for an
    // activity host it also runs onAttach(Activity), which already injects.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeferredFragmentEntryPoint) generatedComponent()).injectFragment(UnsafeCasts.<ContactFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Builds a fresh wrapper from the inflater on each call, so inflated views reach the component
    // through the inflater's context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Throws IllegalStateException when an existing wrapper traces back to an activity other than
    // the new one; a null wrapper always passes.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }
}
