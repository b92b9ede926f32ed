/*
 * Hooks a Fragment into its injection component and fills the fields of ProfileUpdateFragment
 * through SettingsFragmentEntryPoint. componentManager creates the FragmentComponentManager on
 * first use, generatedComponent exposes its component, and inject casts that component to the
 * entry point. Both onAttach overloads first build the context wrapper that getContext and the
 * layout inflater later hand out, and then inject. The injected flag makes repeat calls do
 * nothing.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ProfileUpdateFragment. The constructors are package-private, so subclasses must sit in this
 * package. Injection happens on the first attach.
 */
public abstract class HiltProfileUpdateFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile so that a manager set under the lock is seen by threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManagerInstance;

  private final Object componentLock = new Object();

  /**
   * Null until the first initializeComponentContext call. It is never replaced after that, so it
   * keeps pointing at the first host context.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private boolean injected = false;

  HiltProfileUpdateFragment() {
    super();
  }

  HiltProfileUpdateFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * This is the override point: componentManager calls it at most once per instance, under
   * componentLock.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  @androidx.annotation.MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A null wrapper means this is a first attach. Otherwise its Activity must be the one now
    // attaching, so reattaching to a new Activity after the fragment was kept fails the check
    // instead of keeping the old context.
    ContextWrapper wrapper = contextWrapper;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Not attached yet: no context unless the get-context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initializeComponentContext();
    // For example, once attached, super.getContext() is non-null, so the wrapper is built if
    // needed and returned in place of the raw host context.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManagerInstance == null) {
      synchronized (componentLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SettingsFragmentEntryPoint entryPoint = (SettingsFragmentEntryPoint) generatedComponent();
      // Valid only if the runtime class extends ProfileUpdateFragment.
      ProfileUpdateFragment fragment = UnsafeCasts.unsafeCast(this);
      entryPoint.injectFragment(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
