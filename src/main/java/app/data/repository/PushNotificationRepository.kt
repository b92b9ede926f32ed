package app.data.repository

import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

/**
 * Interface for [PushNotificationInfo].
 */
interface PushNotificationRepository {

    /**
     * Send push notification information to backend.
     * @param pushNotificationInfo [PushNotificationInfo] details.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun sendPushNotificationInfo(
        pushNotificationInfo: PushNotificationInfo,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
