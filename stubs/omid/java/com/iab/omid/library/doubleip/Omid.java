// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// activation of the SDK. Nothing is measured here: there is no verification script host.
package com.iab.omid.library.doubleip;

import android.content.Context;

public final class Omid {
  private Omid() {}

  public static void activate(Context context) {}
}
