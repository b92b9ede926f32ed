/*
 * Posts a list of downloaded-ad record strings, serialised by RestApiUtils.toJson, to
 * users/downloadedAds. It reports the parsed NetworkSuccess or a wrapped NetworkError through
 * exactly one of two callbacks. Before the request it adds a free-storage header that holds the
 * free space in megabytes.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class DownloadedAdsRecordApi {
    fun sendDownloadedAdsRecordsToBackend(
        downloadedAdsRecords: List<String>,
        onSuccess: (networkSuccess: NetworkSuccess) -> Unit,
        onError: (networkError: NetworkError) -> Unit,
    ) {
        //We want to send with every post request of downloadedAdsRecord the free-storage available
        var getFreeMemorySpaceInMb: Long = -1

        val headers = RestApiUtils.buildHeaders(true).toMutableMap()
        try {
            // Integer division, so 1,610,612,736 bytes gives 1536. If the storage lookup throws,
            // the value stays -1, and the header is still sent.
            getFreeMemorySpaceInMb =
                RallaTroUtils.helper.storageStats().freeSpace / (1024 * 1024) //will return #MB in free storage
        } catch (e: Exception) {
            //Ignore
        }
        headers["free-storage"] = getFreeMemorySpaceInMb.toString()

        Fuel.post("users/downloadedAds")
            .header(headers)
            .body(
                RestApiUtils.toJson(
                    downloadedAdsRecords
                )
            )
            .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> {
                        onSuccess(result.value)
                    }
                    is Result.Failure -> {
                        // Transport failures and bodies that NetworkSuccess.Deserializer cannot
                        // parse both arrive here.
                        onError(NetworkError(result.error))
                    }
                }
            }
    }
}
