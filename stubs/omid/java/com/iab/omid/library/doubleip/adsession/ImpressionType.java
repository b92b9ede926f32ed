// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// what counts as an impression.
package com.iab.omid.library.doubleip.adsession;

public enum ImpressionType {
  VIEWABLE, AUDIBLE
}
