/*
 * Reports registration events as one asynchronous Fuel POST, whose outcome arrives only through
 * onSuccess or onError. The transactionKnown flag picks the path, the argument passed to
 * RestApiUtils.buildHeaders, and the body.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class RegistrationEventsApi {

    fun sendEventAndUUIDForReporting(registrationEvents: List<RegistrationEvents>,
                                     transactionKnown: Boolean,
                                     onSuccess: (NetworkSuccess) -> Unit,
                                     onError: (NetworkError) -> Unit) {

        // For an unknown transaction, only the first event is sent and the rest are ignored. A
        // list of three events posts just the first. An empty list makes registrationEvents[0]
        // throw IndexOutOfBoundsException before any request starts.
        if (!transactionKnown) {
            // This is the only request here that builds headers with false.
            Fuel.post("users/transaction-unknown")
                    .header(RestApiUtils.buildHeaders(false))
                    .body(RestApiUtils.toJson(registrationEvents[0]))
                    .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->

                        when (result) {
                            is Result.Success -> onSuccess(result.get())
                            is Result.Failure -> onError(NetworkError(result.error))
                        }
                    }
        } else {
            // Sends the whole list through toJson, with headers built from true.
            Fuel.post("users/transaction-known")
                    .header(RestApiUtils.buildHeaders(true))
                    .body(RestApiUtils.toJson(registrationEvents))
                    .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->

                        when (result) {
                            is Result.Success -> onSuccess(result.get())
                            is Result.Failure -> onError(NetworkError(result.error))
                        }
                    }
        }
    }
}
