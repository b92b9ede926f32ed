/*
 * Lets its subclasses be injected by Hilt as fragments. The first attach wraps the host context
 * with this fragment. It then takes the fragment component from a FragmentComponentManager created
 * on first use, casts it to SmsRegisterFragmentEntryPoint, and calls injectSmsRegisterFragment
 * with this object as a SmsVerificationFragment. getContext returns the same wrapper, and
 * inflation goes through an inflater cloned over a wrapper for this fragment.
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

public abstract class HiltSmsRegisterFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Published through a volatile write, so the lock-free fast path in componentManager never
     * sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Created once by initializeComponentContext and never reset in this class.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until the first wrapper is built, which is why getContext returns null before
     * attach.
     */
    private boolean contextFixDisabled;

    /**
     * Default constructor for a HiltSmsRegisterFragment
     */
    HiltSmsRegisterFragment() {
    }

    /**
     * Package-private like the no-argument constructor, so only classes in this package can
     * subclass it.
     */
    HiltSmsRegisterFragment(int layoutResId) {
        super(layoutResId);
    }

    private void initializeComponentContext() {
        // The flag and the wrapper are computed from the same super.getContext() value. Later
        // calls return immediately.
        if (componentContext == null) {
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * @return The componentManager for this HiltSmsRegisterFragment
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            // The lock is taken only when no manager exists yet, and the repeated null check
            // inside makes sure just one manager is created.
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Called at most once, from inside the synchronized block in componentManager.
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
        // Views inflated for this fragment get a context wrapped with it instead of the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Example: after detach with the fix enabled, this returns null. With the fix disabled, it
        // returns the wrapper kept from the earlier attach, because initializeComponentContext
        // does not rebuild it.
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

        // Fails with this message when the existing wrapper belongs to a different activity than
        // the one now attaching, because componentContext is never rebuilt.
        Preconditions.checkState( wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initializeComponentContext();

        // Whichever onAttach overload runs first performs the injection. The injected flag makes
        // the later one a no-op.
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses Hilt's fragment factory, with the default factory as its fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set before the cast and the call, so injection happens at most once per instance,
            // even if it throws.
            injected = true;
            // The cast throws ClassCastException unless the fragment component implements
            // SmsRegisterFragmentEntryPoint, and this object must really be a
            // SmsVerificationFragment for the unchecked cast.
            SmsRegisterFragmentEntryPoint injectorEntryPoint = (SmsRegisterFragmentEntryPoint) generatedComponent();
            injectorEntryPoint.injectSmsRegisterFragment(UnsafeCasts.<SmsVerificationFragment>unsafeCast(this));
        }
    }
}
