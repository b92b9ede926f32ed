package com.pelsarix.rallatro.utils.ui.base_activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Deals with injecting this class for Dependency Injection
 */

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked locking in componentManager hands other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * constructor which allows for dependency injection during runtime
     */
    protected HiltBaseActivity() {
        // Subclasses that are not a BaseActivity override inject() with their own entry point.
        super();
        _initHiltInternal();
    }

    protected HiltBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal(){
        // Injection waits for the context-available callback, which fires during onCreate.
        // Injected fields are therefore set once super.onCreate returns.
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context){
                        inject();
                    }
                }
        );
    }

    /**
     * @return The component manager of this activity
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManagerInstance != null) {
            return componentManagerInstance;
        } else {
            // double-checked locking, second null check is inside synchronized block.
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
            return componentManagerInstance;
        }
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * @return the generated component of the activity being managed
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates Hilt ViewModels and falls back to the superclass factory for all
        // others.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // Runs at most once per instance. Later calls, including calls from subclasses, do
        // nothing.
        if (!injected) {
            injected = true;
            // The activity component implements ActivityEntryPoint. This instance must really be
            // a BaseActivity for injectActivity to receive it.
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();

            entryPoint.injectActivity(UnsafeCasts.<BaseActivity>unsafeCast(this));
        }
    }

}
