// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// a loaded native ad (none loads here, having no network) and the listener that receives one. The
// asset getters are what a view populator reads.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
  public abstract String getHeadline();

  public abstract String getBody();

  public abstract String getCallToAction();

  public abstract Image getIcon();

  public abstract String getAdvertiser();

  public abstract MediaContent getMediaContent();

  public abstract Bundle getExtras();

  public abstract ResponseInfo getResponseInfo();

  public abstract void destroy();

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
  }

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }
}
