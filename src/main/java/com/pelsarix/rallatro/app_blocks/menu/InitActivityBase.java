package com.pelsarix.rallatro.app_blocks.menu;

import com.pelsarix.rallatro.utils.ui.base_activities.HiltBaseActivity;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for InitActivity: HiltBaseActivity gives it its activity component, and inject() hands
 * it to that component's MenuActivityEntryPoint instead of the overlay's entry point.
 */
public abstract class InitActivityBase extends HiltBaseActivity {
    private boolean injected = false;

    InitActivityBase() {
        super();
    }

    // Runs the injection once, when HiltBaseActivity's context-available listener fires during
    // onCreate, so the injected fields are set once super.onCreate returns.
    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            MenuActivityEntryPoint entryPoint = (MenuActivityEntryPoint) generatedComponent();
            entryPoint.injectInitActivity(UnsafeCasts.<InitActivity>unsafeCast(this));
        }
    }
}
