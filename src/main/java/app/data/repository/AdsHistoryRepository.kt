package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.BackendAdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.AdsHistoryPerAdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

/**
 * Interface for [AdsHistory].
 */
interface AdsHistoryRepository {

    /**
     * Count and categorize the list of [AdsHistory] by ad content type.
     * @return a list of data to type [AdsHistoryPerAdContentType].
     */
    fun countAdsHistoryPerAdContentType(): List<AdsHistoryPerAdContentType>

    /**
     * Count the ads seen today.
     * @return [Long] total viewable ads.
     */
    fun countAdsSeenToday(): Long

    /**
     * Get [AdsHistory] to push to backend.
     * @param lastDate [String] last date.
     * @param bulkSize [String] bulk size.
     * @return list of type List<[AdsHistory]>
     */
    fun getAdsForPush(lastDate: String, bulkSize: String): List<AdsHistory>

    /**
     * Get [AdsHistory] before the ads idle time.
     * @return list of type List<[AdsHistory]>.
     */
    fun getAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory>

    /**
     * Get outgoing [AdsHistory] before the ads idle time.
     * @return list of type List<[AdsHistory]>.
     */
    fun getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory>

    /**
     * Insert [AdsHistory] to db.
     * @param adsHistory [AdsHistory] param.
     */
    fun insertAdHistory(adsHistory: AdsHistory)

    /**
     * Get last [AdsHistory] push date.
     * @return [LastAdHistoryPushDate].
     */
    fun getLastAdHistoryPushDate(): LastAdHistoryPushDate?

    /**
     * Update last [AdsHistory] push date.
     * @param lastAdHistoryPushDate [LastAdHistoryPushDate].
     */
    fun updateLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate)

    /**
     * Insert last [AdsHistory] push date to db.
     * @param lastAdHistoryPushDate [LastAdHistoryPushDate].
     */
    fun insertLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate)

    /**
     * Update [AdsHistory] to backend endpoint.
     * @param adsHistoryList [AdsHistory] list of ads to update.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun updateAdsHistory(
        adsHistoryList: List<BackendAdsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Delete [AdsHistory] from db.
     * @param lastDate [String].
     */
    fun deleteAdsHistory(lastDate: String)
}
