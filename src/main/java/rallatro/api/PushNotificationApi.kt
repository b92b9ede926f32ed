/*
 * Sends a PushNotificationInfo to a remote endpoint and reports the outcome as NetworkSuccess or
 * NetworkError through callbacks.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

interface PushNotificationApi {
    fun sendPushNotificationInfo(
        pushNotificationInfo: PushNotificationInfo,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
