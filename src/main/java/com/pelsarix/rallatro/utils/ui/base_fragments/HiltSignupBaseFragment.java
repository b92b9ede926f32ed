/*
 * Connects a Fragment to its injection component and injects SignupBaseFragment through
 * SignupFragmentEntryPoint.inject. Setup happens on attach: the host context is wrapped once, then
 * the component from the lazily built manager is cast to the entry point and given this fragment.
 * The wrapped context then serves getContext and inflation. View model creation goes through a
 * factory that knows about injected view models.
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
 * Base for SignupBaseFragment. Subclasses must be in this package because the constructors are
 * package-private. Fields are injected on the first attach.
 */
public abstract class HiltSignupBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManagerInstance;

  /**
   * A dedicated final object, so outside code that synchronizes on the fragment itself cannot hold
   * this lock.
   */
  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  /**
   * Only inject reads or writes this flag. Because it is set before injection, reentry or a second
   * attach skips the entry point.
   */
  private boolean injected = false;

  HiltSignupBaseFragment() {
    super();
  }

  HiltSignupBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // The flag is read from the host context once, along with the wrapper, and is not refreshed
      // on later attaches.
      contextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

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
    // For an attached fragment this returns the wrapper, not the host context, so code that
    // expects getContext() to be the Activity gets a ContextWrapper instead.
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
          // This runs once per instance. Because createComponentManager is protected, a subclass
          // may supply a different manager here.
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SignupFragmentEntryPoint entryPoint = (SignupFragmentEntryPoint) generatedComponent();
      // Requires the concrete class to extend SignupBaseFragment.
      SignupBaseFragment fragment = UnsafeCasts.unsafeCast(this);
      entryPoint.inject(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory from super stays as the delegate for view models that Hilt does not
    // provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
