/*
 * Fetches cities as a list of Translation through a new CitiesApi, handing both callbacks over
 * unchanged and keeping no local copy.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.CitiesRepository
import com.pelsarix.rallatro.utils.data.api.CitiesApi
import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

class DefaultCitiesRepository : CitiesRepository {
    override fun getCities(
        onSuccess: (List<Translation>) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        CitiesApi().getCities(onSuccess, onError)
    }

}
