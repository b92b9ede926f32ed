package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.AdsList
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import java.util.Date

/**
 * Handles fetching of Ads data from the server.
 */
class AdsApi {

    /**
     * Fires an async call to fetch the actual data from the server.
     * The update date is read from the "Ads-Update-Date" response header, if present.
     */
    fun getRemoteUserAds(
        activeAdsForUserUrl: String,
        params: List<Pair<String, Any?>>?,
        onSuccess: (Array<Ads>, Date?) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // When params is null, only the URL is requested. Otherwise the pairs are appended to it
        // as query parameters.
        Fuel.get(activeAdsForUserUrl, params)
            .header(RestApiUtils.buildHeaders(true))
            .responseObject(AdsList.Deserializer()) { _, resp, result ->
                when (result) {
                    is Result.Success -> {
                        val adsList = result.get()
                        // Only the first header value is used, read as epoch milliseconds. "1000"
                        // gives one second past the epoch. A missing or non-numeric value gives
                        // null.
                        val updateDate = resp.header("Ads-Update-Date").firstOrNull()
                            ?.toLongOrNull()
                            ?.let { millis -> Date().apply { time = millis } }
                        // updateDate can be null even on success, so callers must not treat null
                        // as a failed request.
                        onSuccess(adsList.ads, updateDate)
                    }
                    is Result.Failure -> onError(NetworkError(result.getException()))
                }
            }
    }
}
