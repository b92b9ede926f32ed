/*
 * Injects a call broadcast receiver through the entry point taken from the context's component,
 * then passes each broadcast on to the parent receiver's handling.
 */
package com.pelsarix.rallatro.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingBroadcastReceiver extends BaseCallReceiver {
  private final Object lock = new Object();

  private volatile boolean injected = false;

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // Inject first so BaseCallReceiver's handling already sees the injected fields.
    inject(context);
    super.onReceive(context, intent);
  }

  // Double-checked locking so the receiver is injected only once.
  @Override
  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((CallReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectCallReceiver((CallReceiver) UnsafeCasts.unsafeCast(this));
          // The flag is set only after injectCallReceiver returns, so a failed injection leaves it
          // false and the next broadcast tries again. Because it is volatile, the unlocked first
          // check sees writes made by other threads.
          injected = true;
        }
      }
    }
  }
}
