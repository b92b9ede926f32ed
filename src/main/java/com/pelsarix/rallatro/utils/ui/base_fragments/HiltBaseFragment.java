/*
 * Gives its subclasses Hilt field injection as fragments. On the first attach it wraps the host
 * context with this fragment. It then casts the fragment component, which comes from a lazily
 * built FragmentComponentManager, to SmartAddVideoAdFragmentEntryPoint and injects this object as
 * a BaseAdFragment. getContext returns that same wrapper, and inflated views get a wrapper tied to
 * this fragment.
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

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Written once, under componentManagerLock. It is volatile so that a thread seeing it non-null
     * outside the lock also sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Built by initializeComponentContext and never cleared in this class, so later calls reuse
     * the first wrapper.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;

    /**
     * Default constructor for a HiltBaseFragment
     */
    HiltBaseFragment() {
    }

    /**
     * The constructors are package-private, so only subclasses in this package can extend this
     * class.
     */
    HiltBaseFragment(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Reads the context-fix flag and builds the wrapper in the same step, so both come from the
     * same host context. The null check turns the repeat calls from onAttach and getContext into
     * no-ops.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * @return The componentManager for this HiltBaseFragment
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips the lock once the manager exists. The inner check stops two
        // threads that both saw null from building two managers.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Called at most once per instance, from inside the lock in componentManager.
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
        // Clones the inflater over a wrapper tied to this fragment, so views inflated for it get
        // that context instead of the bare host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and contextFixDisabled is still false, so this
        // returns null. After detach, it returns null if the fix is on, but returns the wrapper
        // kept from the attach if the fix is disabled.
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

        // Fails with this message when an earlier attach built a wrapper for a different activity,
        // because componentContext is never replaced and would still point at the old one.
        Preconditions.checkState( wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initializeComponentContext();

        // Whichever onAttach overload runs first builds the wrapper and injects. On the second
        // run, the null check and the injected flag make both steps no-ops.
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, with the default factory passed in as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the cast and the call, so injection is tried at most once,
            // even if either of them throws.
            injected = true;
            // The cast throws ClassCastException unless the fragment component implements
            // SmartAddVideoAdFragmentEntryPoint, and this object must really be a BaseAdFragment
            // for the unchecked cast below.
            SmartAddVideoAdFragmentEntryPoint injectorEntryPoint = (SmartAddVideoAdFragmentEntryPoint) generatedComponent();
            injectorEntryPoint.inject(UnsafeCasts.<BaseAdFragment>unsafeCast(this));
        }
    }
}
