/*
 * Wraps the selector's lookup by id, and reads and writes the lock-screen interstitial flag.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import com.pelsarix.rallatro.utils.data.database.GoogleAdsDao
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import javax.inject.Inject
import rallatro.api.AdSelector

class LockScreenAdViewModel @Inject constructor(
    private val defaultAdsDisplayLogic: AdSelector,
) {
    fun findProperAd(id: String?): ProperAd? {
        return defaultAdsDisplayLogic.findProperAdById(id)
    }

    fun getShowInterstitialWhenDeviceLocked(): Boolean {
        // The flag lives on the DAO class rather than on this instance, so every instance and any
        // other code using that class see the same value.
        return GoogleAdsDao.showInterstitialWhenDeviceLocked
    }

    fun setShowInterstitialWhenDeviceLocked(showInterstitialWhenDeviceLocked: Boolean) {
        GoogleAdsDao.showInterstitialWhenDeviceLocked =
            showInterstitialWhenDeviceLocked
    }
}
