/*
 * Records each ad showing as history, with its mode, durations, loop count, click flag, internet
 * status, service type, brand and content type. It sends backend-shaped history through success
 * and error callbacks. Callers can read the stored list, check whether a date already has entries,
 * and flush or clear it.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.BackendAdsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import java.util.Date

interface AdsHistoryRepository {
    fun clear()
    fun saveAdHistory(
        mode: String,
        _id: String,
        playedDuration: Long,
        loops: Int,
        videoDuration: Long,
        adClicked: Boolean,
        internetStatus: InternetStatus,
        adServiceType: String?,
        brand: String?,
        adContentType: String?
    )

    /**
     * Unlike saveAdHistory, this takes the ProperAd itself instead of an id and a loop count, and
     * properAd may be null.
     */
    fun saveAdWatchHistory(
        adWatchDuration: Long,
        videoDuration: Long,
        mode: String,
        internetStatus: InternetStatus,
        properAd: ProperAd?,
        adClicked: Boolean,
        adServiceType: String?,
        brand: String?,
        adContentType: String?
    )

    fun updateAdsHistory(
        adsHistoryList: List<BackendAdsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    fun flushAdsHistory()
    fun getAdsHistory(): List<AdsHistory>
    fun hasHistoryForDate(date: Date): Boolean
}
