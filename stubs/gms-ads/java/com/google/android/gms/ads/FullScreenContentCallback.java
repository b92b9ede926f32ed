// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// events of a shown full-screen ad; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {}

  public void onAdShowedFullScreenContent() {}
}
