// Stand-in for Google Mobile Ads (play-services-ads is not served by the registry):
// what the ad server answered for a loaded ad.
package com.google.android.gms.ads;

public final class ResponseInfo {
  private final String responseId;
  private final String mediationAdapterClassName;

  public ResponseInfo(String responseId, String mediationAdapterClassName) {
    this.responseId = responseId;
    this.mediationAdapterClassName = mediationAdapterClassName;
  }

  public String getResponseId() { return responseId; }

  public String getMediationAdapterClassName() { return mediationAdapterClassName; }
}
