/*
 * Fetches the interest translations through a new InterestsApi on each call, which reports either
 * a List<Translation> to onSuccess or a NetworkError to onError.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.InterestsApi
import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import app.data.repository.InterestsRepository

class DefaultInterestsRepository:InterestsRepository {
    override fun getInterests(
        onSuccess: (interests: List<Translation>) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = InterestsApi().getInterests(
        onSuccess,
        onError
    )
}
