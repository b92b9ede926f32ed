// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// where a video ad plays relative to the content.
package com.iab.omid.library.doubleip.adsession.media;

public enum Position {
  PREROLL, MIDROLL, POSTROLL, STANDALONE
}
