// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// the VAST properties of a video ad (skippable or not, autoplay, position).
package com.iab.omid.library.doubleip.adsession.media;

public final class VastProperties {
  private final boolean isAutoPlay;
  private final Position position;

  private VastProperties(boolean isAutoPlay, Position position) {
    this.isAutoPlay = isAutoPlay;
    this.position = position;
  }

  public static VastProperties createVastPropertiesForNonSkippableMedia(boolean isAutoPlay, Position position) {
    return new VastProperties(isAutoPlay, position);
  }
}
