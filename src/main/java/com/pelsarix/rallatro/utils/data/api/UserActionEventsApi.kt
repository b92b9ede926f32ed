package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.UserActionEventsBackend
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class UserActionEventsApi {
    /**
     * Updates the user action events for the current user
     * *
     * @param userActionEvents the user action events that should be stored
     * *
     * @param onSuccess  called when the result was success
     * *
     * @param onError   called on failure
     */
    fun updateRemoteUserActionEvents(userActionEvents: List<UserActionEventsBackend>,
                                     onSuccess: (NetworkSuccess) -> Unit,
                                     onError: (NetworkError) -> Unit) {
        // The path is relative to Fuel's configured base path. The whole list is serialized into
        // one JSON body, so an empty list still sends a request. Exactly one callback runs, after
        // this method has returned.
        Fuel.post("users/user-action-events")
                .header(RestApiUtils.buildHeaders(true))
                .body(RestApiUtils.toJson(userActionEvents))
                .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                    when (result) {
                        is Result.Success -> onSuccess(result.value)
                        is Result.Failure -> onError(NetworkError(result.error))
                    }
                }
    }
}
