/*
 * Base that gives its subclasses Hilt injection as fragments. On the first attach it wraps the
 * host context with this fragment. It then casts the fragment component, obtained from a lazily
 * created FragmentComponentManager, to StatusFragmentEntryPoint and injects this object as a
 * PermissionStatusFragment. getContext hands out the same wrapper, and layout inflation uses an
 * inflater cloned over a wrapper for this fragment.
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
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPermissionStatusFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the unlocked read in componentManager sees a manager that is fully
     * constructed.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Set only while it is null, so the first host context wins for the life of this object.
     */
    private ContextWrapper componentContext;
    /**
     * Captured together with componentContext and read by getContext to decide what a detached
     * fragment returns.
     */
    private boolean contextFixDisabled;

    /**
     * Default constructor for a HiltPermissionStatusFragment
     */
    HiltPermissionStatusFragment() {
    }

    /**
     * Package-private, so subclasses must live in this package. The layout id goes to Fragment's
     * layout constructor.
     */
    HiltPermissionStatusFragment(int layoutResId) {
        super(layoutResId);
    }

    private void initializeComponentContext() {
        // Both onAttach overloads and getContext call this, and the guard keeps the flag and the
        // wrapper from being recomputed.
        if (componentContext == null) {
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * @return The componentManager for this HiltPermissionStatusFragment
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            // The lock is entered only while no manager exists. The second null check stops a
            // thread that waited on the lock from replacing a manager another thread just built.
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Runs at most once per instance, because componentManager only calls it under the lock and
     * while the field is null.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped with this fragment rather than the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and contextFixDisabled is false, so
        // this returns null. Once attached, it returns the single wrapper built on the first call.
        if(super.getContext() == null && !contextFixDisabled) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }

    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapperContext = componentContext;

        // Fails with this message if a wrapper already exists for a different activity, since that
        // wrapper would never be swapped for the new host.
        Preconditions.checkState( wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initializeComponentContext();

        // After one overload has run, the injected flag makes this call do nothing.
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, which falls back to the default factory it is given.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a failing cast or call is not retried on a
            // later attach.
            injected = true;
            // Throws ClassCastException unless the component implements StatusFragmentEntryPoint,
            // and the unchecked cast needs this object to be a PermissionStatusFragment.
            StatusFragmentEntryPoint injectorEntryPoint = (StatusFragmentEntryPoint) generatedComponent();
            injectorEntryPoint.inject(UnsafeCasts.<PermissionStatusFragment>unsafeCast(this));
        }
    }
}
