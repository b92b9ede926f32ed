/*
 * Sends push notification info to the backend through a new PushNotificationInfoApi per call. The
 * outcome arrives as a NetworkSuccess in onSuccess or a NetworkError in onError, and nothing is
 * stored locally.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.PushNotificationInfoApi
import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import app.data.repository.PushNotificationRepository

class DefaultPushNotificationInfoRepository : PushNotificationRepository {

    override fun sendPushNotificationInfo(
        pushNotificationInfo: PushNotificationInfo,
        onSuccess: (networkSuccess: NetworkSuccess) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = PushNotificationInfoApi().sendPushNotificationInfo(
        pushNotificationInfo, onSuccess, onError
    )
}
