/*
 * Uploads ad history entries to the server in a single JSON POST. The parsed NetworkSuccess, or a
 * wrapped exception, is forwarded to the caller.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.BackendAdsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

/**
 * Will send a list of ads history entries to the server.
 */
class AdsHistoryApi {

    fun updateAdsHistory(
        adsHistoryList: List<BackendAdsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // Builds the request the same way as the trigger event upload: headers come from
        // buildHeaders(true) and the list becomes the JSON body. Any failure is wrapped in
        // NetworkError before it reaches onError.
        Fuel.post("adHistory")
            .header(RestApiUtils.buildHeaders(true))
            .body(RestApiUtils.toJson(adsHistoryList))
            .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(result.get())
                    is Result.Failure -> onError(NetworkError(result.getException()))
                }
            }
    }
}
