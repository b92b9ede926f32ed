// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// the base of an ad request.
package com.google.android.gms.ads;

public class AdRequest {
  public static final int ERROR_CODE_NETWORK_ERROR = 2;

  protected AdRequest() {}
}
