/*
 * Stores Ads rows through SugarRecord and selects the ones already on disk, optionally limited to
 * those still inside their date range.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.Ads
import com.orm.SugarRecord

class AdsDao {

    fun insertAd(ads: Ads) {
        ads.save()
    }

    fun updateAd(ads: Ads) {
        ads.update()
    }

    fun getInDiskAds(): List<Ads> {
        return SugarRecord.findWithQuery(Ads::class.java, "Select * from ADS where IN_DISK = 1")
    }

    fun getAdById(id: String): Ads? {
        return SugarRecord.findWithQuery(Ads::class.java, "Select * from ADS WHERE _id = ? ", id).firstOrNull()
    }

    fun getDownloadedViewableAds(): List<Ads> {
        // Only the end date is checked, compared in local time after the stored milliseconds are
        // turned into seconds.
        val query = """
                    SELECT * FROM ADS WHERE 
                    IN_DISK=1 
                    AND datetime('now','localtime') < datetime(END_DATE/1000, 'unixepoch','localtime')
                """

        return SugarRecord.findWithQuery(Ads::class.java, query)
    }

    fun getDownloadedInAppViewableAds(): List<Ads> {
        // Rows must lie between START_DATE and END_DATE in UTC. They are grouped by campaign
        // title, or by FILE_SIZE when the title is null, giving one row per group, ordered by
        // download time.
        val query = """
                    SELECT * FROM ADS WHERE 
                    IN_DISK=1 
                    AND datetime('now') BETWEEN datetime(START_DATE/1000, 'unixepoch') 
                    AND datetime(END_DATE/1000, 'unixepoch')
                    GROUP BY (CASE WHEN CAMPAIGN_TITLE IS NULL THEN FILE_SIZE ELSE CAMPAIGN_TITLE END)
                    HAVING MIN(DOWNLOADED_TIMESTAMP)
                    ORDER BY DOWNLOADED_TIMESTAMP
                """.trimIndent()

        return SugarRecord.findWithQuery(Ads::class.java, query)
    }
}
