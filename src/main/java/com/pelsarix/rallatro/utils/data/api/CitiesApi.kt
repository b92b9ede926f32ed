/*
 * Retrieves the list of city translations with a GET request and passes it to the caller
 * asynchronously.
 */
package com.pelsarix.rallatro.utils.data.api

import com.pelsarix.rallatro.utils.data.models.Cities
import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.utils.RestApiUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result

/**
 * Gets a list of cities
 */
class CitiesApi {

    fun getCities(
        onSuccess: (List<Translation>) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // On success, only the citiesArray of the deserialized Cities object reaches onSuccess. A
        // failure, including one from the deserializer, is wrapped in NetworkError.
        Fuel.get("users/cities")
            .header(RestApiUtils.buildHeaders(true))
            .responseObject(Cities.Deserializer()) { _, _, result ->
                when (result) {
                    is Result.Success -> onSuccess(result.get().citiesArray)
                    is Result.Failure -> onError(NetworkError(result.getException()))
                }
            }
    }
}
