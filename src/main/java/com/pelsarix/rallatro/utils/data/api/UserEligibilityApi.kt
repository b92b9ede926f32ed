/*
 * Fetches user eligibility data over HTTP with Fuel and hands the parsed result to caller
 * callbacks instead of returning it. Each method sends a GET with headers from
 * RestApiUtils.buildHeaders(true) and parses the body with the model's own Deserializer. It then
 * calls exactly one of its two callbacks, depending on success or failure.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.result.Result

class UserEligibilityApi {

    /**
     * start and end are sent as query parameters, and on failure the raw FuelError is passed to
     * onError unchanged.
     */
    fun getRemoteUserEligibilityCalendarInfoList(start: String,
                                                 end: String,
                                                 onSuccess: (List<EligibilityCalendarInfo>) -> Unit,
                                                 onError: (FuelError) -> Unit){

        val userEligibilityPath = "users/userEligibilityHistoryDateLimit"

        val params = listOf("start" to start, "end" to end)
        Fuel.get(userEligibilityPath, params)
                .header(RestApiUtils.buildHeaders(true))
                .responseObject(EligibilityCalendarInfo.Deserializer()) { _, _, result ->
                    when (result) {
                        is Result.Success -> onSuccess(result.value)
                        is Result.Failure -> {
                            val error = result.error
                            onError(error)
                        }
                    }
                }
    }

    /**
     * Unlike the calendar call, failures here are wrapped in NetworkError before they reach
     * onError.
     */
    fun getRemoteUserEligibilityInfo(onSuccess: (UserEligibilityInfo) -> Unit,
                                     onError: (NetworkError) -> Unit){
        val userEligibilityPath = "users/userEligibilityHistory"

        Fuel.get(userEligibilityPath)
                .header(RestApiUtils.buildHeaders(true))
                .responseObject(UserEligibilityInfo.Deserializer()) { _, _, result ->
                    when (result) {
                        is Result.Success -> onSuccess(result.value)
                        is Result.Failure -> {
                            val error = result.error
                            onError(NetworkError(error))
                        }
                    }
                }
    }
}
