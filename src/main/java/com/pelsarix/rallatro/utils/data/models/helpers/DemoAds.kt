package com.pelsarix.rallatro.utils.data.models.helpers

import com.orm.SugarRecord
import java.util.Date

/**
 * A demo-ad slot: an ad's group, password and place in its group's order. The one stored row is
 * the current demo state (chosen group and password, next place, pool size, last impression);
 * rows read from ADS (DemoAdsDao.retrieve*) carry the ad's _id.
 */
class DemoAds : SugarRecord() {
    var _id: String? = null
    var adGroupName: String? = null
    var adGroupPassword: String? = null
    var adOrderNumber: Int? = null
    var unlimitedAdsSize: Int? = null
    var lastImpressionTimestamp: Date? = null
}
