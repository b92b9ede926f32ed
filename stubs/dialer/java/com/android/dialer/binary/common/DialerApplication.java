// Stand-in for the AOSP dialer, the host program this app is built into (not rebuilt here):
// the dialer's application base, which the app's application class extends.
package com.android.dialer.binary.common;

import android.app.Application;

public abstract class DialerApplication extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
  }
}
