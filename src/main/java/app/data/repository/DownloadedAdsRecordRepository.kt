package app.data.repository

import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

/**
 * Interface for downloaded ads records.
 */
interface DownloadedAdsRecordRepository {

    /**
     * Send a list of ids of downloaded ads to an online endpoint.
     * @param ids [List] of type [String].
     * @param onSuccess callback.
     * @param onError [NetworkError] callback.
     */
    fun sendDownloadedAdsRecords(
        ids: List<String>,
        onSuccess: () -> Unit,
        onError: (NetworkError) -> Unit
    )
}
