package com.pelsarix.rallatro.utils.data.database

import com.orm.SugarRecord
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.DemoAds
import java.util.Date

/**
 * Demo ads: ads of a chosen group (or password) shown in their AD_ORDER_NUMBER order, or at random.
 * modeQueryPart is pasted into the WHERE clause as it is (empty, or starting with AND); it can use
 * the ADS columns and INCOMING_CALL, OUTGOING_CALL, UNLOCK, POSTCALL of ALLOWED_TYPES.
 */
class DemoAdsDao {

    private fun state(): DemoAds = SugarRecord.first(DemoAds::class.java) ?: DemoAds()

    private fun slot(where: String, vararg args: String): DemoAds = SugarRecord.findWithQuery(
        DemoAds::class.java,
        "SELECT ADS.ID AS ID, ADS._id AS _id, AD_GROUP_NAME, AD_GROUP_PASSWORD, AD_ORDER_NUMBER," +
                " NULL AS UNLIMITED_ADS_SIZE, NULL AS LAST_IMPRESSION_TIMESTAMP" +
                " FROM ADS LEFT JOIN ALLOWED_TYPES ON ADS.ALLOWED_TYPES = ALLOWED_TYPES.ID WHERE $where LIMIT 1",
        *args
    ).firstOrNull() ?: DemoAds()

    fun setAdGroup(adGroup: String) {
        state().apply { adGroupName = adGroup }.save()
    }

    fun getAdGroup(): String? = SugarRecord.first(DemoAds::class.java)?.adGroupName

    fun setAdGroupPassword(password: String) {
        state().apply { adGroupPassword = password }.save()
    }

    fun getAdGroupPassword(): String? = SugarRecord.first(DemoAds::class.java)?.adGroupPassword

    fun getAllAdGroupsList(): ArrayList<String>? =
        SugarRecord.listAll(Ads::class.java).mapNotNull { it.adGroupName }.distinct().toCollection(ArrayList())

    fun setAdGroupOrderCounter(nextAd: Int) {
        state().apply { adOrderNumber = nextAd }.save()
    }

    /**
     * Counts the ads of the chosen group.
     */
    fun calculateSizeOfUnlimitedAds() {
        val state = state()
        state.unlimitedAdsSize = state.adGroupName?.let {
            SugarRecord.count<Ads>(Ads::class.java, "AD_GROUP_NAME = ?", arrayOf(it)).toInt()
        } ?: 0
        state.save()
    }

    /**
     * Moves to the next place in the order, back to 0 after the last ad of the group.
     */
    fun calculateNextUnlimitedAdInOrder() {
        val state = state()
        val next = (state.adOrderNumber ?: 0) + 1
        state.adOrderNumber = if (next >= (state.unlimitedAdsSize ?: 0)) 0 else next
        state.save()
    }

    fun updateLastImpressionTimestamp(date: Date) {
        state().apply { lastImpressionTimestamp = date }.save()
    }

    /**
     * The chosen group's ad at the current place (or the next one after it); an empty DemoAds when
     * none fits.
     */
    fun retrieveDemoAdByAdGroup(modeQueryPart: String): DemoAds {
        val state = state()
        val group = state.adGroupName ?: return DemoAds()
        return slot("AD_GROUP_NAME = ? AND AD_ORDER_NUMBER >= ? $modeQueryPart ORDER BY AD_ORDER_NUMBER",
            group, (state.adOrderNumber ?: 0).toString())
    }

    fun retrieveDemoAdByPassword(modeQueryPart: String): DemoAds {
        val state = state()
        val password = state.adGroupPassword ?: return DemoAds()
        return slot("AD_GROUP_PASSWORD = ? AND AD_ORDER_NUMBER >= ? $modeQueryPart ORDER BY AD_ORDER_NUMBER",
            password, (state.adOrderNumber ?: 0).toString())
    }

    fun retrieveRandomDemoAd(modeQueryPart: String): DemoAds = slot("1 = 1 $modeQueryPart ORDER BY RANDOM()")
}
