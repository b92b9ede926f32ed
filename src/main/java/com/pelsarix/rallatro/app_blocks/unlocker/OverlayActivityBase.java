/*
 * Makes an activity base class inject itself through Hilt once its context exists. The constructor
 * registers a context-available listener, and that listener calls inject(). inject() fetches the
 * activity component and passes this object to it as an OverlayActivity.
 */
package com.pelsarix.rallatro.app_blocks.unlocker;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelsarix.rallatro.utils.ui.base_activities.ActivityEntryPoint;
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OverlayActivityBase extends BaseActivity {
    private boolean injected = false;

    OverlayActivityBase() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Runs the Hilt injection only once, when a context first becomes available.
    @Override
    protected void inject() {
        if (!injected) {
            // The flag is raised before injecting, so a second context callback does nothing, and
            // an exception from injectActivity is not retried.
            injected = true;
            ActivityEntryPoint component = (ActivityEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent();
            OverlayActivity cast = UnsafeCasts.unsafeCast(this);
            component.injectActivity(cast);
        }
    }
}
