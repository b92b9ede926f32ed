package app.data.repository

import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.data.models.UserActionEventsBackend
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

/**
 * Interface for user action events.
 */
interface UserActionEventsRepository {

    /**
     * Get [UserActionEvents] entity of the current day.
     * @return sliver of the type [UserActionEvents].
     */
    fun getTodayUserActionEvents(): UserActionEvents?

    /**
     * Update the last phone app event of the user.
     */
    fun updateUserLastPhoneAppEvent()

    /**
     * Get the saved [UserActionEvents].
     * @return sliver of the type List<[UserActionEvents]>.
     */
    fun getUserActionEvents(): List<UserActionEvents>

    /**
     * Save [UserActionEvents] to backend.
     * @param userActionEvents [UserActionEventsBackend] param.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun updateRemoteUserActionEvents(
        userActionEvents: List<UserActionEventsBackend>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Save the instance of [UserActionEvents].
     * @param userActionEvent [UserActionEvents] param.
     */
    fun saveUserActionEvent(userActionEvent: UserActionEvents)

    /**
     * Delete outdated events to not fill db.
     */
    fun deleteOutdatedUserActionEvents()
}
