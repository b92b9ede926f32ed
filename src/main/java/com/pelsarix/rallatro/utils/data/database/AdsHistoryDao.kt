/*
 * Keeps the local record of displayed ads and the marker of the last history push, using
 * SugarRecord queries on ADS_HISTORY. getAdsForPush and deleteAdHistory both take lastDate in
 * epoch milliseconds: rows after it are read in batches, and rows before it may be pruned. Two
 * count methods summarize today's rows and the last day's rows per content type.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.AdsHistoryPerAdContentType
import com.orm.SugarRecord

class AdsHistoryDao {

    fun getAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        // adsIdleTime becomes a date modifier: "30" gives "-30 seconds", so only rows shown in the
        // last 30 seconds match, newest first, excluding inapp ads.
        return SugarRecord.findWithQuery(AdsHistory::class.java, "select * from ADS_HISTORY WHERE AD_TYPE!='inapp' AND datetime('now' ,?, 'localtime') < datetime(display_date_time/1000, 'unixepoch', 'localtime') ORDER BY  display_date_time DESC", "-$adsIdleTime seconds")

    }

    /**
     * Same time window as above, limited to Outgoing ads.
     */
    fun getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        return SugarRecord.findWithQuery(AdsHistory::class.java, "select * from ADS_HISTORY WHERE AD_TYPE='Outgoing' AND datetime('now' ,?, 'localtime') < datetime(display_date_time/1000, 'unixepoch', 'localtime') ORDER BY  display_date_time DESC", "-$adsIdleTime seconds")

    }

    fun insertAdHistory(adsHistory: AdsHistory) {
        adsHistory.save()
    }

    fun getLastAdHistoryPushDate(): LastAdHistoryPushDate? {
        return SugarRecord.findWithQuery(LastAdHistoryPushDate::class.java, "Select * from LAST_AD_HISTORY_PUSH_DATE").firstOrNull()
    }

    fun insertLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        lastAdHistoryPushDate.save()
    }

    fun updateLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        lastAdHistoryPushDate.update()
    }

    fun deleteAdHistory(lastDate: String) {
        // Deletes rows shown before lastDate and more than two days ago whose _id has no matching
        // active ad ending after yesterday. Rows with the fixed _id are spared here because the
        // next statement handles them.
        SugarRecord.executeQuery(
                "DELETE FROM ADS_HISTORY WHERE ID IN" +
                        "(SELECT ads_history.ID FROM ADS_HISTORY AS ads_history " +
                        "LEFT JOIN ADS AS ads ON (ads._id = ads_history._id AND date('now', '-1 day') < date(ads.END_DATE/1000, 'unixepoch') AND ads.STATUS = 'active') WHERE ads._id IS NULL AND ads_history._id!='000000000000000000000000' " +
                        "AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME(?/1000, 'unixepoch') " +
                        "AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME('now', '-2 days'))", lastDate)

        // Rows with that fixed _id are deleted on the time conditions alone, without the ad
        // lookup.
        SugarRecord.executeQuery(
                "DELETE FROM ADS_HISTORY WHERE ID IN" +
                        "(SELECT ads_history.ID FROM ADS_HISTORY AS ads_history " +
                        "WHERE ads_history._id='000000000000000000000000' " +
                        "AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME(?/1000, 'unixepoch')" +
                        "AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME('now', '-2 days'))", lastDate)

        SugarRecord.executeQuery("DELETE FROM ADS_HISTORY WHERE DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME('now', '-60 days')")
    }

    fun getAdsForPush(lastDate: String, bulkSize: String): List<AdsHistory> {
        // Returns rows strictly after lastDate, oldest first, capped at bulkSize; both values are
        // bound as strings.
        val query = "SELECT * FROM ADS_HISTORY WHERE DATETIME(DISPLAY_DATE_TIME/1000, 'unixepoch') > DATETIME(?/1000, 'unixepoch') ORDER BY DISPLAY_DATE_TIME LIMIT ?"
        return SugarRecord.findWithQuery(AdsHistory::class.java, query, lastDate, bulkSize)
    }

    fun countAdsSeenToday(): Long {
        // Today is the UTC date, since 'now' has no localtime modifier here.
        val query = "date(display_date_time/1000, 'unixepoch') = date('now') AND AD_TYPE!='inapp'"
        return SugarRecord.count<AdsHistory>(AdsHistory::class.java, query, null)
    }

    fun countAdsHistoryPerAdContentType(): List<AdsHistoryPerAdContentType>{
        // Counts rows per content type over the last 24 hours, excluding inapp ads, into
        // AD_CONTENT_TYPE_COUNT for AdsHistoryPerAdContentType.
        val query = """
                    SELECT AD_CONTENT_TYPE,COUNT(AD_CONTENT_TYPE) AS AD_CONTENT_TYPE_COUNT 
                    FROM ADS_HISTORY WHERE AD_TYPE!='inapp' AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') > DATETIME('now', '-1 day')
                    GROUP BY AD_CONTENT_TYPE
                    ORDER BY AD_CONTENT_TYPE
                """.trimIndent()

        return SugarRecord.findWithQuery(AdsHistoryPerAdContentType::class.java, query)
    }
}
