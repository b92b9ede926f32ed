package app.data.repository

import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.github.kittinunf.fuel.core.FuelError

/**
 * Interface for [UserEligibilityInfo].
 */
interface UserEligibilityRepository {

    /**
     * Get the user eligibility data from backend endpoint.
     * @param onSuccess [UserEligibilityInfo] callback.
     * @param onError [NetworkError] callback.
     */
    fun getRemoteUserEligibilityInfo(
        onSuccess: (UserEligibilityInfo) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Get the user eligibility data for a date range from backend endpoint.
     * @param start the first day of the range.
     * @param end the last day of the range.
     * @param onSuccess [List]<[EligibilityCalendarInfo]> callback.
     * @param onError [FuelError] callback.
     */
    fun getRemoteUserEligibilityCalendarInfoList(
        start: String,
        end: String,
        onSuccess: (List<EligibilityCalendarInfo>) -> Unit,
        onError: (FuelError) -> Unit
    )
}
