/*
 * Stores ad impression tags locally and replays them to their impression URLs, deleting each
 * stored tag once its URL call reports success. Single operations pass straight through to a newly
 * constructed ImpressionTagsApi or ImpressionTagsDao on every call.
 * multipleImpressionEndpointClicks reads all saved tags and fires a click for each, using a
 * companion-object flag shared by all instances that is checked and set under a shared lock.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.ImpressionTagsApi
import com.pelsarix.rallatro.utils.data.database.ImpressionTagsDao
import app.data.repository.ImpressionTagRepository

class DefaultImpressionTagsRepository : ImpressionTagRepository {

    override fun impressionEndpointClick(
        adImpressionUrl: String,
        onSuccess: Runnable,
        onError: Runnable
    ) = ImpressionTagsApi().impressionEndpointClick(
        adImpressionUrl,
        onSuccess,
        onError
    )

    override fun deleteImpressionTag(adsId: String) = ImpressionTagsDao().deleteImpressionTag(adsId)

    override fun getImpressionTags() = ImpressionTagsDao().getImpressionTags()

    override fun saveImpressionTag(
        adsId: String,
        impressionTag: String
    ) = ImpressionTagsDao().saveImpressionTag(adsId, impressionTag)

    override fun multipleImpressionEndpointClicks() {
        // Only one run at a time; a concurrent call returns without doing anything
        val canProceed = synchronized(lockMultipleImpressionEndpointClicks) {
            if (!multipleImpressionEndpointClicksIsRunning) {
                multipleImpressionEndpointClicksIsRunning = true
                true
            } else false
        }
        if (canProceed) {
            try {
                for (impressionTagToSend in getImpressionTags()) {
                    "multipleImpressionEndpointClicks - tag: ${impressionTagToSend.impressionTag}"
                    "multipleImpressionEndpointClicks - tag: ${impressionTagToSend.adsId}"
                    // Tags with a null impressionTag are skipped and stay stored, because no click
                    // is sent and so no delete follows.
                    val impressionTag = impressionTagToSend.impressionTag
                        ?: continue
                    impressionEndpointClick(
                        impressionTag,
                        {
                            // Deletion happens only in the success callback and is keyed by adsId.
                            // A failed click leaves the tag for a later run, and a tag with a null
                            // adsId is not deleted here.
                            impressionTagToSend.adsId?.let {
                                deleteImpressionTag(it)
                            }
                        },
                        {}
                    )
                }
                // The flag is cleared on both the normal path and the exception path. If it stayed
                // true, every later call would return at once.
                multipleImpressionEndpointClicksIsRunning = false
            } catch (e: Exception) {
                multipleImpressionEndpointClicksIsRunning = false
            }
        }
    }

    companion object {
        @Volatile
        var multipleImpressionEndpointClicksIsRunning = false
        var lockMultipleImpressionEndpointClicks: Number = 0
    }
}
