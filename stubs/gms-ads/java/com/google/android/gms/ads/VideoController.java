// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// controls the video of a native ad and holds its lifecycle callbacks.
package com.google.android.gms.ads;

public final class VideoController {
  private VideoLifecycleCallbacks videoLifecycleCallbacks;

  public void play() {}

  public void pause() {}

  public void mute(boolean mute) {}

  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    this.videoLifecycleCallbacks = callbacks;
  }

  public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
    return videoLifecycleCallbacks;
  }

  public abstract static class VideoLifecycleCallbacks {
    public void onVideoStart() {}

    public void onVideoPlay() {}

    public void onVideoPause() {}

    public void onVideoEnd() {}

    public void onVideoMute(boolean muted) {}
  }
}
