/*
 * Wraps Google Mobile Ads loading for interstitial and native ads. buildAdRequest decides the
 * targeting: for Ad Manager requests it reads the stored user and adds age, city, marital status,
 * gender and interests; otherwise it builds a plain request. getNativeAdById chains
 * getAdLoaderBuilder, forNativeAd and an AdListener, then loads. setAdapterClassName maps a native
 * ad's mediation adapter to a label.
 */
package com.pelsarix.rallatro.utils.data.api

import android.content.Context
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.Calendar

class GoogleAdsApi {

    /**
     * Targeting is all or nothing: if the user, the birth year, or any of city, marital status,
     * sex or interests is null, no custom targeting is added. Age is the current year minus
     * (dob.year + 1900). For example, a dob.year of 95 means 1995, and the birthday's position
     * within the year is ignored.
     */
    private fun buildAdRequest(isAdManagerRequest: Boolean): AdManagerAdRequest {
        return if (isAdManagerRequest) {
            val user = DefaultUserRepository().getUser()
            // Date.year counts years since 1900
            val age = user?.dob?.year?.let { Calendar.getInstance().get(Calendar.YEAR) - (it + 1900) }
            if (age == null || user?.city == null || user.maritalStatus == null || user.sex == null || user.userInterests == null) {
                AdManagerAdRequest.Builder().build()
            } else {
                // Age is recomputed here instead of reusing age. The null checks above are what
                // keep these !! assertions from throwing.
                AdManagerAdRequest.Builder()
                    .addCustomTargeting("age",
                        (user.dob?.year?.let { Calendar.getInstance().get(Calendar.YEAR) - (it + 1900) })!!.toString())
                    .addCustomTargeting("city", user.city!!)
                    .addCustomTargeting("marital_status", user.maritalStatus!!)
                    .addCustomTargeting("gender", user.sex!!)
                    .addCustomTargeting("userInterests", user.userInterests!!)
                    .build()
            }
        } else {
            AdManagerAdRequest.Builder().build()
        }
    }

    /**
     * Ad Manager requests ask for custom video controls on native ads; other requests keep the
     * loader's defaults. The return type is nullable even though both branches return a builder.
     */
    fun getAdLoaderBuilder(
        context: Context,
        isAdManagerRequest: Boolean,
        adUnitID: String,
    ): AdLoader.Builder? {
        return if (isAdManagerRequest) {
            AdLoader.Builder(context, adUnitID).withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(
                    VideoOptions.Builder().setCustomControlsRequested(true).build()
                ).build()
            )
        } else {
            AdLoader.Builder(
                context, adUnitID)
        }
    }

    fun getInterstitialAd(
        context: Context,
        adUnitId: String,
        isAdManagerRequest: Boolean,
        onAdLoaded: (interstitialAd: AdManagerInterstitialAd) -> Unit,
        onAdFailedToLoad: (loadAdError: LoadAdError) -> Unit,
    ) {
        // buildAdRequest runs on every call, so the user is read from the repository again for
        // each load.
        AdManagerInterstitialAd.load(context, adUnitId, buildAdRequest(isAdManagerRequest),
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    onAdLoaded(interstitialAd)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onAdFailedToLoad(loadAdError)
                }
            })
    }

    fun getNativeAdById(
        context: Context,
        isAdManagerRequest: Boolean,
        adUnitID: String,
        onStart: (NativeAd) -> Unit,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: (loadAdError: LoadAdError?) -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit,
    ) {
        // onStart receives the NativeAd object itself. The listener callbacks below only signal
        // load, failure, impression and click events.
        getAdLoaderBuilder(context, isAdManagerRequest, adUnitID)?.forNativeAd {
            onStart(it)
        }?.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                onAdFailedToLoad(loadAdError)
            }

            override fun onAdImpression() {
                onAdImpression()
            }

            override fun onAdClicked() {
                onAdClicked()
            }
        })?.build()?.loadAd(buildAdRequest(isAdManagerRequest))
    }

    /**
     * Returns PROGRAMMATIC_UNDEFINED when the ad, its response info or its adapter name is null,
     * or when the adapter is neither of the two names compared. isAdManagerRequest only changes
     * the label in the AdMob adapter case.
     */
    fun setAdapterClassName(ad: NativeAd?, isAdManagerRequest: Boolean): String {
        return when {
            ad?.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.admob.AdMobAdapter" -> {
                if (isAdManagerRequest) {
                    "PROGRAMMATIC_AD_MANAGER"
                } else {
                    "PROGRAMMATIC_AD_MOB"
                }
            }
            ad?.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter" -> {
                "PROGRAMMATIC_FACEBOOK"
            }
            else -> {
                "PROGRAMMATIC_UNDEFINED"
            }
        }
    }
}
