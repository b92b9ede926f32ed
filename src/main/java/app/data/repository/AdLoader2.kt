package app.data.repository

import android.app.Activity
import android.content.Context

import com.pelsarix.rallatro.utils.data.models.GoogleAdUnits as AdUnits

/**
 * Interface for ad download.
 */
interface AdLoader2 {

    /**
     * Download an interstitial ad.
     * @param context [Context] param.
     * @param adUnits [AdUnits] ad loading params.
     */
    fun loadInterstitialAd(context: Context?, adUnits: AdUnits)

    /**
     * Download an interstitial ad.
     * @param context [Context] param.
     * @param adUnits [AdUnits] ad loading params.
     * @param hasAlreadyRequestedOnce [Boolean] if the ad was already requested once.
     * @param isAdManagerRequest [Boolean] if the request is an ad manager request.
     */
    fun loadInterstitialAdById(
        context: Context?,
        adUnits: AdUnits,
        hasAlreadyRequestedOnce: Boolean,
        isAdManagerRequest: Boolean
    )

    /**
     * Download a native unlock ad.
     * @param context [Context] param.
     * @param adUnits [AdUnits] ad loading params.
     */
    fun loadUnifiedNativeUnlockAd(context: Context, adUnits: AdUnits)

    /**
     * Download a native postcall ad.
     * @param context [Context] param.
     * @param adUnits [AdUnits] ad loading params.
     */
    fun loadUnifiedNativePostcallAd(context: Context, adUnits: AdUnits)

    /**
     * Download a native unlock ad.
     * @param context [Context] param.
     * @param isAdManagerRequest [Boolean] if the request is an ad manager request.
     * @param adUnits [AdUnits] ad loading units and ids.
     * @param hasAlreadyRequestedOnce [Boolean] if the ad was already requested once.
     */
    fun loadNativeUnlockAdById(
        context: Context,
        isAdManagerRequest: Boolean,
        adUnits: AdUnits,
        hasAlreadyRequestedOnce: Boolean
    )

    /**
     * Download a native postcall ad.
     * @param context [Context] param.
     * @param isAdManagerRequest [Boolean] if the request is an ad manager request.
     * @param adUnits [AdUnits] ad loading units and ids.
     * @param hasAlreadyRequestedOnce [Boolean] if the ad was already requested once.
     */
    fun loadNativePostCallAdById(
        context: Context,
        isAdManagerRequest: Boolean,
        adUnits: AdUnits,
        hasAlreadyRequestedOnce: Boolean
    )

    /**
     * Display an interstitial ad.
     * @param activity [Activity] param.
     */
    fun showInterstitialAd(activity: Activity)
}
