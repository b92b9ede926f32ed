/*
 * Reports a single push notification info record to the backend through an asynchronous POST. It
 * uses the same headers and JSON serialization as the other upload calls, and passes either the
 * parsed NetworkSuccess or a NetworkError-wrapped failure to the callbacks.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class PushNotificationInfoApi {

    /**
     * The outcome arrives only through onSuccess or onError after this has returned.
     */
    fun sendPushNotificationInfo(
        pushNotificationInfo: PushNotificationInfo,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // The body is a one-element JSON array built with listOf, not a bare object.
        Fuel.post("users/pushNotificationInfo")
            .header(RestApiUtils.buildHeaders(
                transactionKnown = true
            ))
            .body(RestApiUtils.toJson(listOf(pushNotificationInfo)))
            .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(result.value)
                    is Result.Failure -> onError(NetworkError(result.error))
                }
            }
    }
}
