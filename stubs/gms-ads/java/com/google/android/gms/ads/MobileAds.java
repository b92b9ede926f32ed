// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// the SDK entry point an application may initialize at start; nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context) {}
}
