/*
 * Posts a batch of ad view trigger events as one JSON body. The server's parsed acknowledgement,
 * or the failure, goes back through the caller's callbacks.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

/**
 * Will send a list of trigger events to server for reporting.
 */
class AdViewTriggerEventsApi {

    /**
     * Returns at once; exactly one of onSuccess or onError is called later, when the response
     * arrives.
     */
    fun sendAdViewTriggerEventForReporting(
        adViewTriggerEvents: List<AdViewTriggerEvents>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // RestApiUtils.toJson turns the whole list into a single request body, so an empty list
        // still sends a request.
        Fuel.post("users/adview-trigger-events")
            .header(RestApiUtils.buildHeaders(true))
            .body(RestApiUtils.toJson(adViewTriggerEvents))
            .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(result.get())
                    is Result.Failure -> onError(NetworkError(result.getException()))
                }
            }
    }
}
