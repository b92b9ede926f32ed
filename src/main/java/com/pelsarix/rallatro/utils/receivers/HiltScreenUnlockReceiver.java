/*
 * Gives an AdUnlockReceiver the same once-only injection through ScreenUnlockReceiverEntryPoint.
 * onReceive only injects, so all broadcast handling belongs to subclasses, which must call it
 * before using injected fields.
 */
package com.pelsarix.rallatro.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltScreenUnlockReceiver extends BroadcastReceiver {
  /** Whether the receiver has been injected by the Hilt-generated injector. */
  private volatile boolean injected = false;

  private final Object componentManagerLock = new Object();

  private final boolean injectionDisabled = false;

  /**
   * The volatile flag and the check inside the lock together make injection happen at most once
   * per instance, even when broadcasts race.
   */
  protected void inject(Context context) {
    if (!injected) {
      synchronized (componentManagerLock) {
        if (!injected)  {
          ((ScreenUnlockReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject(UnsafeCasts.<AdUnlockReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @Override
  @CallSuper
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
