/*
 * Injects the receiver's dependencies once, on its first broadcast, before CallStateReceiver turns
 * the broadcast into call hooks.
 */
package com.pelsarix.rallatro.utils.receivers;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCallReceiver extends CallStateReceiver {
  /** Whether the receiver has been injected by the Hilt-generated injector. */
  private volatile boolean injected = false;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking. The volatile flag skips the lock after the first injection, and the
   * check inside the lock stops concurrent broadcasts from injecting twice.
   */
  protected void inject(Context context) {
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected)  {
          ((CallReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject(UnsafeCasts.<BaseCallReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    // Injection runs first so the fields are set before any call hook fires.
    inject(context);
    super.onReceive(context, intent);
  }
}
