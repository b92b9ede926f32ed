// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// the error a failed ad load reports.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
  private final ResponseInfo responseInfo;

  public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
    super(code, message, domain);
    this.responseInfo = responseInfo;
  }

  /** Null when no ad server answered. */
  public ResponseInfo getResponseInfo() { return responseInfo; }
}
