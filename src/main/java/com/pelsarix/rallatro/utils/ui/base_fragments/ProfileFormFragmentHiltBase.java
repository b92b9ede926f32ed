/*
 * Binds ProfileFormFragment to a Hilt fragment component that componentManager creates lazily.
 * Attaching builds the context wrapper, then injects the fragment once by casting the component to
 * UpdateProfileFragmentEntryPoint and calling inject. getContext, onGetLayoutInflater and the
 * default view model factory all go through that same component.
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

public abstract class ProfileFormFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created from the first host context and reused; onAttach(Activity) uses it to detect a
   * different activity.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile to support the double-checked creation in componentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set ahead of the injection call, so injection never repeats, even after a throw.
   */
  private boolean injected = false;

  ProfileFormFragmentHiltBase() {
    super();
  }

  ProfileFormFragmentHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the component managing the state of this ProfileFormFragment. Calling this method for the
   * first time will create the component in the process.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Called only from inside componentManager's lock, once per instance; subclasses can override
   * it.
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
    // Before the first attach the flag is false and the host context null, so null is returned;
    // after detach, the old wrapper is returned only if the flag is true.
    if (super.getContext() == null && !contextFixDisabled)  {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // super.onAttach goes first: it sets the host context read below and, for an activity host,
    // runs onAttach(Activity), which already injects, so the calls that follow do nothing.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((UpdateProfileFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<ProfileFormFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Makes a new wrapper on each call, built around the inflater rather than the host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // A null wrapper passes; otherwise the wrapper must lead back to this activity, else
    // IllegalStateException is thrown.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }
}
