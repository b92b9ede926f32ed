// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// the integration partner named to verification scripts.
package com.iab.omid.library.doubleip.adsession;

public final class Partner {
  private final String name;
  private final String version;

  private Partner(String name, String version) {
    this.name = name;
    this.version = version;
  }

  public static Partner createPartner(String name, String version) {
    return new Partner(name, version);
  }
}
