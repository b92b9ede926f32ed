/*
 * Loads interstitial and native ads through GoogleAdsApi and keeps each result, with its status
 * flags, in the shared GoogleAdsDao fields. Every public load starts with the Ad Manager unit. If
 * that fails, it tries once more with the AdMob unit of the same slot, and hasAlreadyRequestedOnce
 * prevents any further attempt. A success stores the ad and a network label and clears the slot's
 * viewed flag, while a failure sets that flag. showInterstitialAd only presents what an earlier
 * successful load left in GoogleAdsDao.
 */
package com.pelsarix.rallatro.utils.data.repositories

import android.app.Activity
import android.content.Context
import app.data.repository.AdLoader2
import com.pelsarix.rallatro.utils.data.api.GoogleAdsApi
import com.pelsarix.rallatro.utils.data.database.GoogleAdsDao
import com.pelsarix.rallatro.utils.data.models.GoogleAdUnits as AdUnits
import com.google.android.gms.ads.nativead.NativeAd

class DefaultGoogleAdsRepository : AdLoader2 {

    /**
     * Passes false for hasAlreadyRequestedOnce, so one AdMob fallback is still allowed.
     */
    override fun loadInterstitialAd(context : Context?, adUnits : AdUnits) { loadInterstitialAdById(context, adUnits, false, true) }
    override fun loadInterstitialAdById(context : Context?, adUnits : AdUnits, hasAlreadyRequestedOnce : Boolean, isAdManagerRequest : Boolean) {
        val adManagerId = if(isAdManagerRequest) {
            adUnits.adManagerInterstitialPostcallId
        } else {
            adUnits.adMobInterstitialPostcallId
        }

        // A null context or a null unit id for the chosen network ends the attempt silently: no
        // flag changes and no fallback.
        if(context != null && adManagerId != null) {
            GoogleAdsApi().getInterstitialAd(context, adManagerId, isAdManagerRequest, { interstitialAd ->
                /** INTERSTITIAL AD SUCCESS **/
                GoogleAdsDao.interstitialAd = interstitialAd

                // The AdMob adapter class is labelled by which request produced it; the Facebook
                // adapter gets its own label; any other or null class name falls to
                // PROGRAMMATIC_UNDEFINED.
                when {
                    interstitialAd.responseInfo.mediationAdapterClassName == "com.google.ads.mediation.admob.AdMobAdapter" -> {
                        when {
                            isAdManagerRequest -> {
                                GoogleAdsDao.interstitialMediationAdapter = "PROGRAMMATIC_AD_MANAGER"
                            }
                            else -> {
                                GoogleAdsDao.interstitialMediationAdapter = "PROGRAMMATIC_AD_MOB"
                            }
                        }
                    }
                    interstitialAd.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter" -> {
                        GoogleAdsDao.interstitialMediationAdapter = "PROGRAMMATIC_FACEBOOK"
                    }
                    else -> {
                        GoogleAdsDao.interstitialMediationAdapter = "PROGRAMMATIC_UNDEFINED"
                    }
                }
                // Marks a newly loaded interstitial as not yet viewed; the failure branch sets the
                // same flag to true.
                GoogleAdsDao.isInterstitialAdViewed = false
            }, { error ->
                /** INTERSTITIAL AD FAILED **/
                GoogleAdsDao.isInterstitialAdViewed = true
                // Only a first failure retries, and always against AdMob. For example, Ad Manager
                // fails, then AdMob is tried with hasAlreadyRequestedOnce true, and if that fails
                // too, nothing more is requested.
                if(!hasAlreadyRequestedOnce) {
                    loadInterstitialAdById(context, adUnits,true, false)
                }
                when {
                    isAdManagerRequest -> { "AD MANAGER AD FAILED: $error" }
                    else -> { "AD MOB AD FAILED: $error" }
                }
            })
        }
    }

    /**
     * The ad object itself reaches GoogleAdsDao through postCallNativeLoadListener; the callbacks
     * below only maintain flags and the fallback.
     */
    override fun loadNativePostCallAdById(context : Context, isAdManagerRequest : Boolean, adUnits : AdUnits, hasAlreadyRequestedOnce : Boolean) {
        val adManagerId = if(isAdManagerRequest) {
            adUnits.adManagerNativePostcallId
        } else {
            adUnits.adMobNativePostcallId
        }

        GoogleAdsApi().apply {
            if (adManagerId != null) {
                getNativeAdById(context, isAdManagerRequest, adManagerId, postCallNativeLoadListener(this, isAdManagerRequest), {
                    /** NATIVE POST CALL AD AVAILABLE **/
                    GoogleAdsDao.isNativeUnifiedCustomPostcallAdViewed = false
                }, {error ->
                    /** NATIVE POST CALL AD FAILED **/
                    GoogleAdsDao.isNativeUnifiedCustomPostcallAdViewed = true
                    // Same single AdMob fallback as the interstitial path, guarded by
                    // hasAlreadyRequestedOnce.
                    if(!hasAlreadyRequestedOnce) {
                        loadNativePostCallAdById(context,false, adUnits,true)
                    }
                    when {
                        isAdManagerRequest -> { "AD MANAGER AD FAILED: $error" }
                        else -> { "AD MOB AD FAILED: $error" }
                    }
                }, {
                }, {
                    // This clicked flag is shared with the unlock slot, so a click on either
                    // native ad sets it.
                    GoogleAdsDao.isNativeUnifiedCustomAdClicked = true
                })
            }
        }
    }

    /**
     * Mirrors loadNativePostCallAdById, but uses the unlock unit ids and writes the unlock fields
     * of GoogleAdsDao.
     */
    override fun loadNativeUnlockAdById(context : Context, isAdManagerRequest : Boolean, adUnits : AdUnits, hasAlreadyRequestedOnce : Boolean) {
        val adManagerId = if(isAdManagerRequest) {
            adUnits.adManagerNativeUnlockId
        } else {
            adUnits.adMobNativeUnlockId
        }

        GoogleAdsApi().apply {
            if (adManagerId != null) {
                getNativeAdById(context,isAdManagerRequest, adManagerId, unlockNativeLoadListener(this, isAdManagerRequest), {
                    /** NATIVE UNLOCK AD AVAILABLE **/
                    GoogleAdsDao.isNativeUnifiedCustomUnlockAdViewed = false
                }, { error ->
                    /** NATIVE UNLOCK AD FAILED **/
                    GoogleAdsDao.isNativeUnifiedCustomUnlockAdViewed = true
                    // Retries once with AdMob, as in the post-call path.
                    if(!hasAlreadyRequestedOnce) {
                        loadNativeUnlockAdById(context, false, adUnits,true)
                    }
                    when {
                        isAdManagerRequest -> { "AD MANAGER AD FAILED: $error" }
                        else -> { "AD MOB AD FAILED: $error" }
                    }
                }, {
                }, {
                    GoogleAdsDao.isNativeUnifiedCustomAdClicked = true
                })
            }
        }
    }

    /**
     * Both native entry points begin with Ad Manager and a fresh retry allowance.
     */
    override fun loadUnifiedNativePostcallAd(context : Context, adUnits : AdUnits) { loadNativePostCallAdById(context, true, adUnits, false) }
    override fun loadUnifiedNativeUnlockAd(context : Context, adUnits : AdUnits) { loadNativeUnlockAdById(context, true, adUnits, false) }

    /**
     * The safe call does nothing when no interstitial is stored; showing neither clears the stored
     * ad nor changes isInterstitialAdViewed.
     */
    override fun showInterstitialAd(activity : Activity) { GoogleAdsDao.interstitialAd?.show(activity) }

    /**
     * Keeps each delivered native ad, with the label of the network that served it.
     */
    private fun postCallNativeLoadListener(api : GoogleAdsApi, isAdManagerRequest : Boolean) : (NativeAd) -> Unit = { ad ->
        GoogleAdsDao.nativePostcallAdUnified = ad
        GoogleAdsDao.nativePostcallMediationAdapter = api.setAdapterClassName(ad, isAdManagerRequest)
    }

    /**
     * Unlock counterpart of postCallNativeLoadListener, writing the unlock ad and its network
     * label.
     */
    private fun unlockNativeLoadListener(api : GoogleAdsApi, isAdManagerRequest : Boolean) : (NativeAd) -> Unit = { ad ->
        GoogleAdsDao.nativeUnlockAdUnified = ad
        GoogleAdsDao.nativeUnlockMediationAdapter = api.setAdapterClassName(ad, isAdManagerRequest)
    }
}
