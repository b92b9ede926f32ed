/*
 * Base through which its subclasses receive Hilt injection as fragments. On the first attach it
 * wraps the host context with this fragment. It then casts the fragment component, obtained from a
 * lazily built FragmentComponentManager, to TermsFragmentEntryPoint and injects this object as a
 * TermsFragment2. The wrapper is also what getContext returns, and layout inflation uses an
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

public abstract class HiltTermsFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a non-null value read without the lock is a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    /**
     * Filled on first use and never cleared here, so every later caller gets the same wrapper.
     */
    private ContextWrapper componentContext;
    private boolean contextFixDisabled;

    /**
     * Default constructor for a HiltTermsFragment
     */
    HiltTermsFragment() {
    }

    /**
     * Package-private, so subclasses must sit in this package. The layout id is passed to
     * Fragment's layout constructor.
     */
    HiltTermsFragment(int layoutResId) {
        super(layoutResId);
    }

    private void initializeComponentContext() {
        // This guard lets onAttach and getContext call in freely. Only the first call reads the
        // flag and builds the wrapper.
        if (componentContext == null) {
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * @return The componentManager for this HiltTermsFragment
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            // Double-checked locking: the outer test avoids the lock once built, and the inner
            // test prevents a second manager when two threads race.
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    /**
     * Reached at most once per instance, under the lock in componentManager.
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
        // Gives inflated views a context wrapped with this fragment instead of the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null and contextFixDisabled is false, so this
        // returns null. After an attach, it returns the stored wrapper.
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

        // Fails with this message when an existing wrapper points at a different activity, because
        // that wrapper is never replaced.
        Preconditions.checkState( wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");

        initializeComponentContext();

        // The injected flag makes whichever overload runs second skip injection.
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
            // The flag is set first, so a throwing cast or call is not retried.
            injected = true;
            // Throws ClassCastException unless the component implements TermsFragmentEntryPoint,
            // and this object must actually be a TermsFragment2 for the unchecked cast.
            TermsFragmentEntryPoint injectorEntryPoint = (TermsFragmentEntryPoint) generatedComponent();
            injectorEntryPoint.inject(UnsafeCasts.<TermsFragment2>unsafeCast(this));
        }
    }
}
