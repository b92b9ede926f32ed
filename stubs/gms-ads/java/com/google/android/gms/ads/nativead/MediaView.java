// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// the view that shows a native ad's media; it inflates from XML.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
  private MediaContent mediaContent;

  public MediaView(Context context) {
    super(context);
  }

  public MediaView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MediaView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public MediaContent getMediaContent() {
    return mediaContent;
  }

  /** Shows the main image of the content (there is no video player here). */
  public void setMediaContent(MediaContent mediaContent) {
    this.mediaContent = mediaContent;
    removeAllViews();
    if (mediaContent != null && mediaContent.getMainImage() != null) {
      ImageView image = new ImageView(getContext());
      image.setImageDrawable(mediaContent.getMainImage());
      addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
  }
}
