package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

/**
 * Interface for [Translation] of cities.
 */
interface CitiesRepository {

    /**
     * Get all the possible cities which we can show to the user.
     * @param onSuccess [Translation] callback.
     * @param onError [NetworkError] callback.
     */
    fun getCities(
        onSuccess: (List<Translation>) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
