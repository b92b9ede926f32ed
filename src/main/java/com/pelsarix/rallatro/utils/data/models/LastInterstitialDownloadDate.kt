package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

/**
 * Single row: when the last interstitial ad was loaded.
 */
class LastInterstitialDownloadDate : SugarRecord() {
    var interstitialDownloadTimestamp: Date? = null
}
