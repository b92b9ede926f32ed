// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// a verification script to load for a session, with its vendor key and parameters.
package com.iab.omid.library.doubleip.adsession;

import java.net.URL;

public final class VerificationScriptResource {
  private final String vendorKey;
  private final URL resourceUrl;
  private final String verificationParameters;

  private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
    this.vendorKey = vendorKey;
    this.resourceUrl = resourceUrl;
    this.verificationParameters = verificationParameters;
  }

  public static VerificationScriptResource createVerificationScriptResourceWithParameters(
      String vendorKey, URL resourceUrl, String verificationParameters) {
    return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
  }

  public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
    return new VerificationScriptResource(null, resourceUrl, null);
  }
}
