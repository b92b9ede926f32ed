// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// the kind of creative measured.
package com.iab.omid.library.doubleip.adsession;

public enum CreativeType {
  HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
