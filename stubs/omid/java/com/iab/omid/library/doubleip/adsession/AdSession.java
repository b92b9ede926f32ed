// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// one measured ad: its configuration, context, the view it shows in, started and finished.
package com.iab.omid.library.doubleip.adsession;

import android.view.View;
import java.lang.ref.WeakReference;

public final class AdSession {
  private final AdSessionConfiguration configuration;
  private final AdSessionContext context;
  private WeakReference<View> adView = new WeakReference<>(null);

  private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
    this.configuration = configuration;
    this.context = context;
  }

  public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
    return new AdSession(configuration, context);
  }

  public void registerAdView(View adView) {
    this.adView = new WeakReference<>(adView);
  }

  public void start() {}

  public void finish() {
    adView.clear();
  }
}
