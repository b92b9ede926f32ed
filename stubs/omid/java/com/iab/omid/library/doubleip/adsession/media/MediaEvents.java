// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// the playback events of a video session. Nothing receives them here.
package com.iab.omid.library.doubleip.adsession.media;

import com.iab.omid.library.doubleip.adsession.AdSession;

public final class MediaEvents {
  private final AdSession adSession;

  private MediaEvents(AdSession adSession) {
    this.adSession = adSession;
  }

  public static MediaEvents createMediaEvents(AdSession adSession) {
    return new MediaEvents(adSession);
  }

  public void start(float duration, float mediaPlayerVolume) {}

  public void firstQuartile() {}

  public void midpoint() {}

  public void thirdQuartile() {}

  public void complete() {}

  public void pause() {}

  public void resume() {}

  public void skipped() {}

  public void volumeChange(float mediaPlayerVolume) {}
}
