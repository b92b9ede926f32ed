// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// the media (video or main image) of a native ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {
  boolean hasVideoContent();

  /** In seconds. */
  float getDuration();

  Drawable getMainImage();

  VideoController getVideoController();
}
