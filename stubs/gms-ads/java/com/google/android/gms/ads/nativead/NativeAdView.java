// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// the root view of a native ad layout; it inflates from XML and holds the asset views a populator
// registers and the ad shown in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
  private NativeAd nativeAd;
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private View iconView;
  private View advertiserView;
  private MediaView mediaView;

  public NativeAdView(Context context) {
    super(context);
  }

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }

  public View getHeadlineView() { return headlineView; }

  public void setHeadlineView(View view) { headlineView = view; }

  public View getBodyView() { return bodyView; }

  public void setBodyView(View view) { bodyView = view; }

  public View getCallToActionView() { return callToActionView; }

  public void setCallToActionView(View view) { callToActionView = view; }

  public View getIconView() { return iconView; }

  public void setIconView(View view) { iconView = view; }

  public View getAdvertiserView() { return advertiserView; }

  public void setAdvertiserView(View view) { advertiserView = view; }

  public MediaView getMediaView() { return mediaView; }

  public void setMediaView(MediaView view) { mediaView = view; }

  /** Lets go of the ad shown in this view. */
  public void destroy() {
    nativeAd = null;
  }
}
