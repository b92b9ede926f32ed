/*
 * Sends the ids of downloaded ad records to the backend through a new DownloadedAdsRecordApi per
 * call. The caller's callbacks are wrapped in lambdas that forward to them unchanged.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.DownloadedAdsRecordRepository
import com.pelsarix.rallatro.utils.data.api.DownloadedAdsRecordApi
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

class DefaultDownloadedAdsRecordsRepository : DownloadedAdsRecordRepository {
    override fun sendDownloadedAdsRecords(
        ids: List<String>,
        onSuccess: () -> Unit,
        onError: (NetworkError) -> Unit,
    ) = DownloadedAdsRecordApi().sendDownloadedAdsRecordsToBackend(
        ids,
        { onSuccess() },
        { error -> onError(error) },
    )
}
