/*
 * Stores the FCM token locally through a new FCMTokenDao per call. A null from getFCMToken passes
 * through, and insert and update hand the token to the DAO unchanged.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.FcmTokenRepository
import com.pelsarix.rallatro.utils.data.database.FCMTokenDao
import com.pelsarix.rallatro.utils.data.models.FCMToken

class DefaultFCMTokenRepository : FcmTokenRepository {
    override fun getFCMToken(): FCMToken? = FCMTokenDao().getFCMToken()

    override fun insertFCMToken(fmcToken: FCMToken) = FCMTokenDao().insertFCMToken(fmcToken)

    override fun updateFCMToken(fmcToken: FCMToken) = FCMTokenDao().updateFCMToken(fmcToken)
}
