/*
 * Sends active-notification reads and saves to a fresh ActiveNotificationsDao and the remote fetch
 * to a fresh ActiveNotificationsApi, holding no state between calls. Local results return
 * directly, while remote ones arrive through callbacks.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.ActiveNotificationsRepository
import com.pelsarix.rallatro.utils.data.api.ActiveNotificationsApi
import com.pelsarix.rallatro.utils.data.database.ActiveNotificationsDao
import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

class DefaultActiveNotificationsRepository : ActiveNotificationsRepository {
    override fun getActiveNotifications(): List<ActiveNotifications> {
        return ActiveNotificationsDao().getActiveNotifications()
    }

    override fun getActiveNotificationsWithId(notificationId: String?): ActiveNotifications? {
        return ActiveNotificationsDao().getActiveNotificationsWithId(notificationId)
    }

    override fun getRemoteActiveNotifications(
        onSuccess: (Array<ActiveNotifications>) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // The wrapping lambdas pass the API's array or error on unchanged. Nothing fetched is
        // saved here, so storing it takes separate saveActiveNotification calls.
        ActiveNotificationsApi().getRemoteActiveNotifications(
            {onSuccess(it)},
            {onError(it)}
        )
    }

    override fun saveActiveNotification(activeNotifications: ActiveNotifications) {
        ActiveNotificationsDao().saveActiveNotification(activeNotifications)
    }

}
