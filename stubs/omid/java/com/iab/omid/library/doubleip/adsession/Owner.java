// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// who sends a kind of event.
package com.iab.omid.library.doubleip.adsession;

public enum Owner {
  NATIVE, NONE
}
