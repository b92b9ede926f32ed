/*
 * Lets BannerAdFragment reach a Hilt fragment component. componentManager builds the manager on
 * its first call, and onAttach creates the context wrapper and then injects through
 * BannerAdFragmentEntryPoint. getContext, onGetLayoutInflater and the default view model factory
 * all go through that component, and getContext gives null while no host context is present unless
 * the fix flag was found disabled.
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
 * Base for BannerAdFragment. It builds a fragment component, injects it once on attach,
 * and wraps the context and inflater around that component.
 */
public abstract class GoogleBannerAdFragmentHiltBase extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first host context and then kept; onAttach(Activity) checks each new activity
   * against it.
   */
  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Volatile so a thread that skips the lock still sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  GoogleBannerAdFragmentHiltBase() {
    super();
  }

  GoogleBannerAdFragmentHiltBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Returns the component managing the state of this BannerAdFragment. Calling this method for the
   * first time will create the component in the process.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Invoked only once per fragment, while componentManager holds componentLock.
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
      // Read once, from the same host context the wrapper was built from.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Example: after detach with the flag false, super.getContext() is null and null is returned;
    // with the flag true, the old wrapper comes back.
    if (super.getContext() == null && !contextFixDisabled)  {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Both onAttach overloads end here, and androidx's onAttach(Context) calls onAttach(Activity)
   * for activity hosts, so the flag limits this to one injection per instance.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BannerAdFragmentEntryPoint) generatedComponent()).injectBannerAdFragment(UnsafeCasts.<BannerAdFragment>unsafeCast(this));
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
    // Passes when no wrapper exists yet; otherwise the activity found through the wrapper must be
    // this exact activity, or IllegalStateException is thrown.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    initializeComponentContext();
    inject();
  }
}
