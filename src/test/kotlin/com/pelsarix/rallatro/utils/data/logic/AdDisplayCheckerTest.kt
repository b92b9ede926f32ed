/*
 * Tests that getGoogleAdType offers an interstitial from GoogleAdsDao only while its response id
 * differs from the one recorded as shown, and falls back to NATIVE otherwise. A stub
 * AdManagerInterstitialAd supplies the response id. The @After method clears both static fields so
 * later tests see no ad.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.pelsarix.rallatro.utils.data.database.GoogleAdsDao
import com.pelsarix.rallatro.utils.data.models.helpers.enums.GoogleAdType
import com.pelsarix.rallatro.utils.data.repositories.DefaultLastInterstitialDownloadDateRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdDisplayCheckerTest : LogicTestBase() {

    @After
    fun noAd() {
        GoogleAdsDao.interstitialAd = null
        GoogleAdsDao.interstitialAdResponseId = null
    }

    @Test
    fun interstitialAlreadyShownUnderTheSameResponseIdIsNotOfferedAgain() {
        // Records a fresh interstitial download timestamp.
        DefaultLastInterstitialDownloadDateRepository().setNewInterstitialDownloadTimestamp()
        GoogleAdsDao.interstitialAd = object : AdManagerInterstitialAd() {
            // Builds a new String from characters rather than a literal, so it equals "r1" by
            // content but is not the literal object assigned later; the match must therefore be by
            // value.
            override fun getResponseInfo() = ResponseInfo(String(charArrayOf('r', '1')), null)
            override fun getFullScreenContentCallback(): FullScreenContentCallback? = null
            override fun setFullScreenContentCallback(fullScreenContentCallback: FullScreenContentCallback) {}
            override fun show(activity: Activity) {}
        }
        // Nothing has been recorded as shown yet, so the interstitial is offered.
        assertEquals(GoogleAdType.INTERSTITIAL, googleAds.getGoogleAdType())

        // Recording the ad's own response id as already shown.
        GoogleAdsDao.interstitialAdResponseId = "r1"
        assertEquals(GoogleAdType.NATIVE, googleAds.getGoogleAdType())
    }
}
