/*
 * Fetches the user's eligibility calendar and eligibility info from the repository, but only when
 * the user repository returns a user marked authorized. Otherwise the error callback runs at once
 * and no request is made. Both methods pass the repository's results straight through to the
 * caller's callbacks.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.utils.RetentionUtils
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import rallatro.api.EligibilityApi
import app.data.repository.UserEligibilityRepository
import app.data.repository.UserRepository

class UserEligibilityLogic @Inject constructor(
    val userEligibilityRepository: UserEligibilityRepository,
    val userRepository: UserRepository
): EligibilityApi {
    override fun getRemoteEligibilityCalendar(
        onSuccess: (eligibilityCalendarInfoList: List<EligibilityCalendarInfo>) -> Unit,
        onError: (FuelError) -> Unit
    ) {
        val user = userRepository.getUser()
        if (user != null && user.authorized) {
            // A new formatter is made on each call and uses the default locale and time zone; the
            // requested range runs from the retention cutoff date to today.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val startDate = dateFormat.format(RetentionUtils.getCutoffDate()).toString()
            val endDate = dateFormat.format(Date()).toString()
            userEligibilityRepository.getRemoteUserEligibilityCalendarInfoList(
                startDate,
                endDate,
                onSuccess = { eligibilityCalendarInfoList: List<EligibilityCalendarInfo> ->
                    onSuccess(eligibilityCalendarInfoList)
                },
                onError = { error: FuelError ->
                    onError(error)
                }
            )
        } else {
            val networkError = NetworkError("401", "UNAUTHORIZED")
            // The caller gets a FuelError built from a plain Throwable and Response.error(), not a
            // response from the server.
            onError(FuelError.wrap(Throwable(), Response.error()))
        }
    }

    override fun getRemoteUserEligibilityInfo(
        onSuccess: (UserEligibilityInfo?) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        val result = userRepository.getUser()
        if (result != null && result.authorized) {
            userEligibilityRepository.getRemoteUserEligibilityInfo(
                onSuccess = { successResponse: UserEligibilityInfo ->
                    onSuccess(successResponse)
                },
                onError = { error: NetworkError ->
                    onError(error)
                }
            )
        } else {
            // Here the unauthorized case reaches the caller as a NetworkError with code 401 and
            // message UNAUTHORIZED.
            onError(NetworkError("401", "UNAUTHORIZED"))
        }
    }
}
