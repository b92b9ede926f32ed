// Stand-in for Google Analytics for Android (play-services-analytics is not served by the registry):
// a tracker for one property. Hits go nowhere here: there is no network and nothing to report to.
package com.google.android.gms.analytics;

import java.util.Map;

public final class Tracker {
  Tracker() {}

  public void send(Map<String, String> params) {}
}
