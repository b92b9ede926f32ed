/*
 * Fetches eligibility data from the server through UserEligibilityApi and passes each result or
 * error on to the caller's callbacks. A new API object is created per call, and nothing is stored
 * locally.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.UserEligibilityRepository
import com.pelsarix.rallatro.utils.data.api.UserEligibilityApi
import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.github.kittinunf.fuel.core.FuelError

class DefaultUserEligibilityRepository : UserEligibilityRepository {
    override fun getRemoteUserEligibilityInfo(
        onSuccess: (UserEligibilityInfo) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // Each wrapping lambda only forwards its argument to the matching caller callback.
        UserEligibilityApi().getRemoteUserEligibilityInfo(onSuccess = { remoteEligibilityInfo ->
            onSuccess(remoteEligibilityInfo)
        }, onError = { networkError ->
            onError(networkError)
        })
    }

    /**
     * Failures arrive as a raw FuelError rather than the NetworkError used by
     * getRemoteUserEligibilityInfo.
     */
    override fun getRemoteUserEligibilityCalendarInfoList(
        start: String,
        end: String,
        onSuccess: (List<EligibilityCalendarInfo>) -> Unit,
        onError: (FuelError) -> Unit
    ) {
        // The start and end strings are passed through without any parsing or checking here, so
        // their format is whatever UserEligibilityApi expects.
        UserEligibilityApi().getRemoteUserEligibilityCalendarInfoList(start,end, onSuccess = { eligibiltyInfoList ->
            onSuccess(eligibiltyInfoList)
        }, onError = { error ->
            onError(error)
        })
    }

}
