/*
 * Holds user action events, converts them to their backend form with mapToBackend, and sends lists
 * through callbacks. onEmptyData is a separate outcome from success and error.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.data.models.UserActionEventsBackend
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

interface UserActionEventsRepository {
    fun sendUserActionEvents(
        userActionEvents: List<UserActionEvents>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit,
        onEmptyData: () -> Unit
    )

    fun mapToBackend(userActionEvents: List<UserActionEvents>): List<UserActionEventsBackend>
    fun setInPhoneAppEvent(inPhoneAppEvent: Boolean)
    fun hasUserActionEvents(): Boolean
    fun flushUserActionEvents()
    fun clearUserActionEvents()
}
