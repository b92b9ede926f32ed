// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// what a session measures and who owns its events.
package com.iab.omid.library.doubleip.adsession;

public final class AdSessionConfiguration {
  private final CreativeType creativeType;
  private final ImpressionType impressionType;
  private final Owner impressionOwner;
  private final Owner mediaEventsOwner;

  private AdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType,
      Owner impressionOwner, Owner mediaEventsOwner) {
    this.creativeType = creativeType;
    this.impressionType = impressionType;
    this.impressionOwner = impressionOwner;
    this.mediaEventsOwner = mediaEventsOwner;
  }

  public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType,
      ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner,
      boolean isolateVerificationScripts) {
    return new AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner);
  }
}
