/*
 * Sends push notification info through the repository for the PushNotificationApi interface, and
 * routes failed calls through the user repository before reporting them.
 */
package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.PushNotificationRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import rallatro.api.PushNotificationApi
import javax.inject.Inject

class PushNotificationInfoLogic @Inject constructor(
    val pushNotificationInfoRepository: PushNotificationRepository,
    val userRepository: UserRepository
) : PushNotificationApi {

    override fun sendPushNotificationInfo(pushNotificationInfo: PushNotificationInfo, onSuccess: (NetworkSuccess) -> Unit, onError: (NetworkError) -> Unit) {
        // Every error reaches handleUnauthorizedAccess before the caller's onError, so any
        // user-state handling there happens before the caller reacts.
        pushNotificationInfoRepository.sendPushNotificationInfo(pushNotificationInfo, onSuccess, {
            userRepository.handleUnauthorizedAccess(it)
            onError(it)
        })
    }
}
