/*
 * Fetches the user's active notifications with one GET request. It unwraps the deserialized list
 * and hands its array to the caller through one of two callbacks.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.models.ActiveNotificationsList
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class ActiveNotificationsApi {

    /**
     * Fires an async call to fetch the actual data from the server.
     */
    fun getRemoteActiveNotifications(
        onSuccess: (Array<ActiveNotifications>) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // Exactly one Result reaches this callback. On success, only the activeNotifications array
        // is passed on and the wrapper object is dropped. Any failure, whether in the request or
        // in the deserializer, is wrapped in NetworkError before it reaches onError.
        Fuel.get("users/activeNotificationsForUser")
            .header(RestApiUtils.buildHeaders(true))
            .responseObject(ActiveNotificationsList.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(
                        result.get().activeNotifications
                    )
                    is Result.Failure -> onError(NetworkError(result.getException()))
                }
            }
    }
}
