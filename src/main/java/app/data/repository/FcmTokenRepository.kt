package app.data.repository

import com.pelsarix.rallatro.utils.data.models.FCMToken

/**
 * Interface for [FCMToken].
 */
interface FcmTokenRepository {

    /**
     * Get saved FCM Token.
     * @return sliver of the type [FCMToken].
     */
    fun getFCMToken(): FCMToken?

    /**
     * Update to db the [FCMToken].
     * @param fmcToken obj of type [FCMToken].
     */
    fun updateFCMToken(fmcToken: FCMToken)

    /**
     * Insert to db the [FCMToken].
     * @param fmcToken obj of type [FCMToken].
     */
    fun insertFCMToken(fmcToken: FCMToken)
}
