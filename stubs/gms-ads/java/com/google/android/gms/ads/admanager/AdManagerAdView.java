// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// the Ad Manager banner view. It inflates from XML; with no network here a load reports a network
// error to its listener, later, on the main looper.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.NoNetwork;

public final class AdManagerAdView extends FrameLayout {
  private AdListener adListener;

  public AdManagerAdView(Context context) {
    super(context);
  }

  public AdManagerAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AdManagerAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdManagerAdRequest adRequest) {
    // the listener set when the result arrives is the one told, as a view's listener can change meanwhile
    NoNetwork.failLater(error -> {
      if (adListener != null) adListener.onAdFailedToLoad(error);
    });
  }
}
