/*
 * Records when an interstitial ad was last downloaded and checks whether that was within the past
 * hour, using LastInterstitialDownloadDateDao.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.database.LastInterstitialDownloadDateDao
import java.util.Date
import app.data.repository.InterstitialDownloadRepository

class DefaultLastInterstitialDownloadDateRepository : InterstitialDownloadRepository {

    override fun setNewInterstitialDownloadTimestamp() = LastInterstitialDownloadDateDao().setNewInterstitialDownloadTimestamp()

    // 3600000 ms = one hour
    override fun isInterstitialAdDownloadedLastOneHour() = LastInterstitialDownloadDateDao().getIntersitialAdDownloadTimestamp().let {
        // A missing timestamp counts as false. For example, a time stored 30 minutes ago is after
        // now minus 60 minutes, so the result is true; a time stored 61 minutes ago gives false.
        it != null &&
                it.after(Date(System.currentTimeMillis() - 3600000))
    }
}
