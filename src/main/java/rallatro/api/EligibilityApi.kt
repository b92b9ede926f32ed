/*
 * Fetches a remote eligibility calendar and the current user's eligibility info through callbacks.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.github.kittinunf.fuel.core.FuelError

interface EligibilityApi {
    /**
     * The error callback receives the Fuel library's FuelError directly, unlike the NetworkError
     * used by the user info call.
     */
    fun getRemoteEligibilityCalendar(
        onSuccess: (List<EligibilityCalendarInfo>) -> Unit,
        onError: (FuelError) -> Unit
    )

    fun getRemoteUserEligibilityInfo(
        onSuccess: (UserEligibilityInfo?) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
