// Stand-in for the OM SDK (IAB Open Measurement, partner build "doubleip"; no registry serves it):
// the partner, the OM JS and the verification scripts of a native session.
package com.iab.omid.library.doubleip.adsession;

import java.util.List;

public final class AdSessionContext {
  private final Partner partner;
  private final String omidJsScriptContent;
  private final List<VerificationScriptResource> verificationScriptResources;
  private final String contentUrl;
  private final String customReferenceData;

  private AdSessionContext(Partner partner, String omidJsScriptContent,
      List<VerificationScriptResource> verificationScriptResources, String contentUrl,
      String customReferenceData) {
    this.partner = partner;
    this.omidJsScriptContent = omidJsScriptContent;
    this.verificationScriptResources = verificationScriptResources;
    this.contentUrl = contentUrl;
    this.customReferenceData = customReferenceData;
  }

  public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent,
      List<VerificationScriptResource> verificationScriptResources, String contentUrl,
      String customReferenceData) {
    return new AdSessionContext(partner, omidJsScriptContent, verificationScriptResources, contentUrl,
        customReferenceData);
  }
}
