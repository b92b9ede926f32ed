/*
 * Keeps the time of the last interstitial download in the first LAST_INTERSTITIAL_DOWNLOAD_DATE
 * row. The getter reads that row's timestamp, and the setter reuses or creates the row.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.LastInterstitialDownloadDate
import com.orm.SugarRecord
import java.util.Date

class LastInterstitialDownloadDateDao {

    private fun getGoogleAdsUtils(): LastInterstitialDownloadDate? {
        val records =  SugarRecord.findWithQuery(
            LastInterstitialDownloadDate::class.java, "SELECT * FROM LAST_INTERSTITIAL_DOWNLOAD_DATE"
        ).asSequence().toList()
        return records.firstOrNull()
    }

    /**
     * Returns null when no row exists yet.
     */
    fun getIntersitialAdDownloadTimestamp(): Date? {
        val googleAdsUtil =  getGoogleAdsUtils()
        return googleAdsUtil?.interstitialDownloadTimestamp

    }

    /**
     * Reuses the existing row when there is one and stamps it with the current time, so repeated
     * calls keep a single row.
     */
    fun setNewInterstitialDownloadTimestamp() {
        val googleAdsUtil =
            getGoogleAdsUtils()?: LastInterstitialDownloadDate()
        googleAdsUtil.interstitialDownloadTimestamp = Date()
        googleAdsUtil.save()
    }
}
