/*
 * Routes ad-history storage to a fresh AdsHistoryDao on each call and the upload of history to a
 * fresh AdsHistoryApi, keeping no state of its own. Local rows use AdsHistory while the uploaded
 * list uses BackendAdsHistory, so converting between them happens outside this class. A separate
 * LastAdHistoryPushDate record is read, inserted and updated here, apart from the history rows.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AdsHistoryRepository
import com.pelsarix.rallatro.utils.data.api.AdsHistoryApi
import com.pelsarix.rallatro.utils.data.database.AdsHistoryDao
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.BackendAdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.AdsHistoryPerAdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

class DefaultAdsHistoryRepository : AdsHistoryRepository {
    override fun countAdsHistoryPerAdContentType(): List<AdsHistoryPerAdContentType> {
        return AdsHistoryDao().countAdsHistoryPerAdContentType()
    }

    override fun countAdsSeenToday(): Long {
        return AdsHistoryDao().countAdsSeenToday()
    }

    /**
     * Calls the DAO's deleteAdHistory (singular name), passing lastDate as an unparsed string.
     */
    override fun deleteAdsHistory(lastDate: String) {
        AdsHistoryDao().deleteAdHistory(lastDate)
    }

    /**
     * Both lastDate and bulkSize are strings handed to the DAO unchanged, so any date parsing or
     * limit handling happens there.
     */
    override fun getAdsForPush(lastDate: String, bulkSize: String): List<AdsHistory> {
        return AdsHistoryDao().getAdsForPush(lastDate, bulkSize)
    }

    override fun getAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        return AdsHistoryDao().getAdsHistoryBeforeIdleTime(adsIdleTime)
    }

    override fun getLastAdHistoryPushDate(): LastAdHistoryPushDate? {
        return AdsHistoryDao().getLastAdHistoryPushDate()
    }

    override fun getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        return AdsHistoryDao().getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime)
    }

    override fun insertAdHistory(adsHistory: AdsHistory) {
        AdsHistoryDao().insertAdHistory(adsHistory)
    }

    override fun insertLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        AdsHistoryDao().insertLastAdHistoryPushDate(lastAdHistoryPushDate)
    }

    /**
     * The outcome arrives only through the callbacks, which forward the API's result unchanged.
     * The push-date record is not updated here.
     */
    override fun updateAdsHistory(
        adsHistoryList: List<BackendAdsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        AdsHistoryApi().updateAdsHistory(
            adsHistoryList,
            {onSuccess(it)},
            {onError(it)}
        )
    }

    override fun updateLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        AdsHistoryDao().updateLastAdHistoryPushDate(lastAdHistoryPushDate)
    }
}
