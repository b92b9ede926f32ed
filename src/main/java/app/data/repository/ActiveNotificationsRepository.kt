package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

/**
 * Interface for User active notifications.
 */
interface ActiveNotificationsRepository {

    /**
     * Get all [ActiveNotifications] from backend endpoint.
     * @param onSuccess [ActiveNotifications] callback.
     * @param onError [NetworkError] callback.
     */
    fun getRemoteActiveNotifications(
        onSuccess: (Array<ActiveNotifications>) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Get the [ActiveNotifications] with the given notification id from db.
     * @param notificationId notification id param.
     * @return Sliver of type [ActiveNotifications].
     */
    fun getActiveNotificationsWithId(notificationId: String?): ActiveNotifications?

    /**
     * Save [ActiveNotifications] to db.
     * @param activeNotifications [ActiveNotifications] param.
     */
    fun saveActiveNotification(activeNotifications: ActiveNotifications)

    /**
     * Get all [ActiveNotifications].
     * @return list of type List<[ActiveNotifications]> param.
     */
    fun getActiveNotifications(): List<ActiveNotifications>
}
