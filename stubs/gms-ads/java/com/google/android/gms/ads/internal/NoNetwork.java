// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// how every load ends here: a network error (code 2), delivered later on the main looper, as the SDK
// reports its results.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import java.util.function.Consumer;

public final class NoNetwork {
  private NoNetwork() {}

  public static void failLater(Consumer<LoadAdError> onAdFailedToLoad) {
    new Handler(Looper.getMainLooper()).post(() -> onAdFailedToLoad.accept(
        new LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", "com.google.android.gms.ads", null)));
  }
}
