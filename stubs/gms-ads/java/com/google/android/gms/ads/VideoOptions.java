// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// video options of a native ad request.
package com.google.android.gms.ads;

public final class VideoOptions {
  private VideoOptions() {}

  public static final class Builder {
    public Builder setCustomControlsRequested(boolean customControlsRequested) {
      return this;
    }

    public VideoOptions build() {
      return new VideoOptions();
    }
  }
}
