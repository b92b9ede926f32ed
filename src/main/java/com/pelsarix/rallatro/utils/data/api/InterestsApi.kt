/*
 * Fetches the user's interest translations with an asynchronous GET and returns right away. Later,
 * the parsed list goes to onSuccess, or any Fuel failure is wrapped in a NetworkError and passed
 * to onError.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

/**
 * Backend sync methods.
 */
class InterestsApi {

    /**
     * Only the interestsArray of the deserialized Interests reaches the caller; the rest of the
     * parsed response is dropped.
     */
    fun getInterests(onSuccess: (List<Translation>) -> Unit, onError: (NetworkError) -> Unit) {
        Fuel.get("users/interests")
            .header(RestApiUtils.buildHeaders(
                transactionKnown = true
            ))
            .responseObject(Interests.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(result.value.interestsArray)
                    is Result.Failure -> onError(NetworkError(result.error))
                }
            }
    }
}
