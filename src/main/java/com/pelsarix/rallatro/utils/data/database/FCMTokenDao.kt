/*
 * Keeps the FCM token in the row with id 1; reading returns null until that row exists.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.FCMToken
import com.orm.SugarRecord

class FCMTokenDao {

    fun getFCMToken(): FCMToken? = SugarRecord.findById(FCMToken::class.java, 1)
    fun insertFCMToken(fmcToken: FCMToken) {
        fmcToken.save()
    }

    fun updateFCMToken(fmcToken: FCMToken) {
        fmcToken.update()
    }
}
