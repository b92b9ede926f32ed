/*
 * Stores impression tags keyed by ads id, returns all of them, and removes every tag of one ads id
 * with a bound DELETE.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ImpressionTags
import com.orm.SugarRecord

class ImpressionTagsDao {

    fun deleteImpressionTag(adsId: String) {
        SugarRecord.executeQuery("DELETE FROM IMPRESSION_TAGS WHERE ADS_ID = ?", adsId)
    }

    fun getImpressionTags(): List<ImpressionTags> {
        var impressionsTags: List<ImpressionTags> = SugarRecord.findWithQuery(ImpressionTags::class.java, "SELECT * FROM IMPRESSION_TAGS")
        if (impressionsTags.isEmpty()) {
            impressionsTags = emptyList()
        }
        return impressionsTags
    }

    /**
     * The ImpressionTags constructor takes the tag first and the ads id second, the reverse of
     * this method's parameter order.
     */
    fun saveImpressionTag(adsId: String, impressionTag: String) {
        ImpressionTags(impressionTag,adsId).save()
    }

}
