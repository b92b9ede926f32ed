/*
 * Uploads a batch of scheduler task run records to the backend as a JSON body, with headers from
 * RestApiUtils.buildHeaders. When the asynchronous response arrives, the parsed NetworkSuccess
 * goes to onSuccess, or the Fuel failure, wrapped as a NetworkError, goes to onError.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.LastSchedulerTasksRunRecord
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class LastSchedulerTasksRunRecordApi {

    /**
     * The whole list goes in one request, and the method returns before the request completes.
     */
    fun sendLastSchedulerTasksRunRecordsToBackend(
        lastSchedulerTasksRunRecord: List<LastSchedulerTasksRunRecord>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // The path is relative, so Fuel resolves it against the base path set on its shared
        // FuelManager.
        Fuel.post("users/mobileTaskInfo")
            .header(RestApiUtils.buildHeaders(
                transactionKnown = true
            ))
            .body(RestApiUtils.toJson(lastSchedulerTasksRunRecord))
            .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(result.value)
                    is Result.Failure -> onError(NetworkError(result.error))
                }
            }
    }
}
