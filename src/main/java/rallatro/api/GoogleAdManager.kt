/*
 * Wraps Google Mobile Ads. It reports whether ads are enabled, which ad type applies, whether
 * interstitial and rewarded ads are on and in which modes ads are allowed. It loads ads with a
 * Context, optionally in the background, and destroys them.
 */
package rallatro.api

import android.content.Context
import com.pelsarix.rallatro.utils.data.models.GoogleAdUnits as AdUnits
import com.pelsarix.rallatro.utils.data.models.helpers.enums.GoogleAdType
import com.google.android.gms.ads.nativead.NativeAd

interface GoogleAdManager {
    fun isGoogleAdsEnabled(): Boolean
    fun getGoogleAdType(): GoogleAdType
    fun isAdAllowedInMode(mode: String): Boolean
    fun getAdUnits(): AdUnits?
    fun isInterstitialEnabled(): Boolean
    fun isRewardedEnabled(): Boolean
    fun loadGoogleAds(context: Context?, downloadInBackground: Boolean)
    fun destroyAds()
    fun isGoogleAdsLoaded(): Boolean

    fun isNativeAdValid(nativeAd: NativeAd?): Boolean
}
