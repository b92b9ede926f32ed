// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// an Ad Manager interstitial. With no network here no interstitial ever loads: load() reports a
// network error to its callback, later, on the main looper.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.NoNetwork;

public abstract class AdManagerInterstitialAd {
  public static void load(Context context, String adUnitId, AdManagerAdRequest adRequest,
      AdManagerInterstitialAdLoadCallback loadCallback) {
    NoNetwork.failLater(loadCallback::onAdFailedToLoad);
  }

  public abstract ResponseInfo getResponseInfo();

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

  public abstract void show(Activity activity);
}
