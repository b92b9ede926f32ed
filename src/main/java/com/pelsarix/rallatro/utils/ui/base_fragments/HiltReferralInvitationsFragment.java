/*
 * Binds a Fragment to its injection component and injects ReferralInvitationsFragment through
 * ReferralInvitationsFragmentEntryPoint. The first attach wraps the host context and records the
 * get-context flag. It then reads the component from a FragmentComponentManager that
 * componentManager builds lazily behind a lock. Later calls to getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all go through that same wrapper or fragment, so lookups
 * after attach stay tied to this fragment.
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
 * Base for ReferralInvitationsFragment. Package-private constructors keep subclasses in this package, and
 * injection runs on the first attach.
 */
public abstract class HiltReferralInvitationsFragment extends Fragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManagerInstance;

  /**
   * This lock guards only the first creation of componentManagerInstance; later reads skip it.
   */
  private final Object componentLock = new Object();

  private ContextWrapper contextWrapper;

  private boolean contextFixDisabled;

  private boolean injected = false;

  HiltReferralInvitationsFragment() {
    super();
  }

  HiltReferralInvitationsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      // The wrapper is built from super.getContext(), the raw host context, because this class's
      // own getContext would call back into this method and recurse while the wrapper is still
      // null.
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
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
    // This runs again if onAttach(Activity) also fires for the same attach. The null check on the
    // wrapper and the injected flag make the repeat a no-op.
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // Not attached yet: no context unless the get-context fix is disabled.
    if (super.getContext() == null && !contextFixDisabled) {
      // This covers both a fragment that was never attached and one that has since detached, while
      // contextFixDisabled is false.
      return null;
    }
    initializeComponentContext();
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
      ReferralInvitationsFragmentEntryPoint entryPoint = (ReferralInvitationsFragmentEntryPoint) generatedComponent();
      // This holds only when the concrete class extends ReferralInvitationsFragment.
      ReferralInvitationsFragment fragment = UnsafeCasts.unsafeCast(this);
      // Once this returns, the subclass's injected fields are set. Code that reads them before
      // onAttach sees them unset.
      entryPoint.injectReferralInvitationsFragment(fragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds injected view models and falls back to the default factory from super
    // for all others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
