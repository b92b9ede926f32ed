package com.pelsarix.rallatro.utils.data.database

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The Google ads loaded in this process and their state, shared by every caller. Nothing is
 * stored: a new process starts with no ads loaded.
 */
object GoogleAdsDao {
    var interstitialAd: AdManagerInterstitialAd? = null
    var interstitialAdResponseId: String? = null
    var interstitialMediationAdapter: String? = null
    var isInterstitialAdViewed: Boolean = false

    var nativeUnlockAdUnified: NativeAd? = null
    var nativeUnlockAdResponseId: String? = null
    var nativeUnlockMediationAdapter: String? = null
    var isNativeUnifiedCustomUnlockAdViewed: Boolean = false

    var nativePostcallAdUnified: NativeAd? = null
    var nativePostcallAdResponseId: String? = null
    var nativePostcallMediationAdapter: String? = null
    var isNativeUnifiedCustomPostcallAdViewed: Boolean = false

    var isNativeUnifiedCustomAdClicked: Boolean = false
    var showInterstitialWhenDeviceLocked: Boolean = false
}
