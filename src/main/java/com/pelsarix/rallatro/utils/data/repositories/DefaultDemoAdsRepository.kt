/*
 * Serves ad-group and demo-ad operations by forwarding each call to a newly built DemoAdsDao. The
 * one exception is shouldDisplayAdPeriod, which is computed here from the device clock. The ad
 * group, its password, the order counter and the last impression time are all stored through the
 * DAO. The retrieve methods pass modeQueryPart to the DAO unchanged.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AdGroupRepository
import com.pelsarix.rallatro.utils.data.database.DemoAdsDao
import com.pelsarix.rallatro.utils.data.models.helpers.DemoAds
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DefaultDemoAdsRepository : AdGroupRepository {
    override fun calculateNextUnlimitedAdInOrder() = DemoAdsDao().calculateNextUnlimitedAdInOrder()

    override fun calculateSizeOfUnlimitedAds() = DemoAdsDao().calculateSizeOfUnlimitedAds()

    override fun getAdGroup(): String? = DemoAdsDao().getAdGroup()

    override fun getAdGroupPassword(): String? = DemoAdsDao().getAdGroupPassword()

    override fun getAllAdGroupsList(): ArrayList<String>? = DemoAdsDao().getAllAdGroupsList()

    override fun retrieveDemoAdByAdGroup(modeQueryPart: String): DemoAds = DemoAdsDao().retrieveDemoAdByAdGroup(modeQueryPart)

    override fun retrieveDemoAdByPassword(modeQueryPart: String): DemoAds = DemoAdsDao().retrieveDemoAdByPassword(modeQueryPart)

    override fun retrieveRandomDemoAd(modeQueryPart: String): DemoAds = DemoAdsDao().retrieveRandomDemoAd(modeQueryPart)

    override fun setAdGroup(adGroup: String) = DemoAdsDao().setAdGroup(adGroup)

    override fun setAdGroupOrderCounter(nextAd: Int) = DemoAdsDao().setAdGroupOrderCounter(nextAd)

    override fun setAdGroupPassword(password: String) = DemoAdsDao().setAdGroupPassword(password)

    override fun updateLastImpressionTimestamp(date: Date) = DemoAdsDao().updateLastImpressionTimestamp(date)

    /**
     * Both bounds are taken on today's date in the default time zone, and both comparisons are
     * strict. For example, 06:59 gives false, 12:30 gives true and 22:15 gives false.
     */
    override fun shouldDisplayAdPeriod(): Boolean {
        val startDate = Calendar.getInstance()
        startDate.time = Date()
        // Only the hour and minute are reset, so each bound keeps the seconds and milliseconds it
        // had when it was built.
        startDate[Calendar.HOUR_OF_DAY] = 7
        startDate[Calendar.MINUTE] = 0
        val endDate = Calendar.getInstance()
        endDate.time = Date()
        endDate[Calendar.HOUR_OF_DAY] = 22
        endDate[Calendar.MINUTE] = 0
        val now = Calendar.getInstance()
        now.time = Date()
        return now.time.after(startDate.time) && now.time.before(endDate.time)
    }
}
