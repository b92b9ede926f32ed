package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ImpressionTags

/**
 * Interface [ImpressionTags] param.
 */
interface ImpressionTagRepository {

    /**
     * Get the saved [ImpressionTags].
     * @return List of data type [List]<[ImpressionTags]>.
     */
    fun getImpressionTags(): List<ImpressionTags>

    /**
     * Trigger all saved impression tags.
     */
    fun multipleImpressionEndpointClicks()

    /**
     * Save an impression tag for an ad.
     * @param adsId [String] ad identifier
     * @param impressionTag [String] impression tag to save
     */
    fun saveImpressionTag(adsId: String, impressionTag: String)

    /**
     * Delete the impression tag of the given ad.
     * @param adsId [String] ad identifier
     */
    fun deleteImpressionTag(adsId: String)

    /**
     * Trigger an impression url.
     * @param adImpressionUrl [String] impression url to send the ping.
     * @param onSuccess callback.
     * @param onError callback.
     */
    fun impressionEndpointClick(adImpressionUrl: String, onSuccess: Runnable, onError: Runnable)
}
