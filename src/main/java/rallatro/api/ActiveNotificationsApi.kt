/*
 * Declares a callback-based contract for fetching the active notifications from a remote source
 * and for clearing them.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

interface ActiveNotificationsApi {
    fun getRemoteActiveNotifications(onSuccess: (Array<ActiveNotifications>) -> Unit, onError: (NetworkError) -> Unit)
    fun clear()
}
