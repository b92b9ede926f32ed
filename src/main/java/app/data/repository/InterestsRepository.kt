package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

/**
 * Interface for interests of the user.
 */
interface InterestsRepository {
    /**
     * Get all the possible interests which we can show to the user.
     * @param onSuccess [Translation] callback.
     * @param onError [NetworkError] callback.
     */
    fun getInterests(
        onSuccess: (List<Translation>) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
