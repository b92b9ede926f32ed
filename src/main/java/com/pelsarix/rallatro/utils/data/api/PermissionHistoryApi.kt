/*
 * Sends a list of permission history entries to the backend in one asynchronous POST, serialized
 * by RestApiUtils.toJson. The response is parsed into a NetworkSuccess for onSuccess; a failed
 * request or parse reaches onError wrapped in a NetworkError.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

class PermissionHistoryApi {

    /**
     * Callers must react in the callbacks, since this returns as soon as the request is queued.
     */
    fun updatePermissionsHistory(
        permissionsHistoryList: List<PermissionsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // Like the other endpoints here, this relies on Fuel's configured base path to form the
        // full URL.
        Fuel.post("users/permissionHistory")
            .header(RestApiUtils.buildHeaders(
                transactionKnown = true
            ))
            .body(RestApiUtils.toJson(permissionsHistoryList))
            .responseObject(NetworkSuccess.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(result.value)
                    is Result.Failure -> onError(NetworkError(result.error))
                }
            }
    }
}
