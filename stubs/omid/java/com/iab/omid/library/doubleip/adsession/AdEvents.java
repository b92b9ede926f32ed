// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// the load and impression events of a session. Nothing receives them here.
package com.iab.omid.library.doubleip.adsession;

import com.iab.omid.library.doubleip.adsession.media.VastProperties;

public final class AdEvents {
  private final AdSession adSession;

  private AdEvents(AdSession adSession) {
    this.adSession = adSession;
  }

  public static AdEvents createAdEvents(AdSession adSession) {
    return new AdEvents(adSession);
  }

  public void loaded() {}

  public void loaded(VastProperties vastProperties) {}

  public void impressionOccurred() {}
}
