// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// loads native ads. With no network here, every load reports a network error to its listener, later,
// on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.internal.NoNetwork;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
  private final AdListener adListener;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest adRequest) {
    if (adListener != null) {
      NoNetwork.failLater(adListener::onAdFailedToLoad);
    }
  }

  public static final class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {}

    /** The listener gets each loaded native ad; none loads here. */
    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener) {
      return this;
    }

    public Builder withAdListener(AdListener adListener) {
      this.adListener = adListener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
