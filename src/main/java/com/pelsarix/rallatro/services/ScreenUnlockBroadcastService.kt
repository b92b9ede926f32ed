/*
 * Supplies the app-specific parts that the base screen-unlock service asks for: the start activity
 * class, the notification object, and the handling of missing permissions. The last two are each
 * delegated to a new SmartaddNotificationUtils. It also owns one AdNotificationReceiver, which it
 * registers for the filter the base class passes in. The receiver is kept in a field so that the
 * same instance can be unregistered later.
 */
package com.pelsarix.rallatro.services

import android.app.Notification
import android.content.Context
import android.content.IntentFilter

import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.receivers.AdNotificationReceiver
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService

class ScreenUnlockBroadcastService : BaseScreenUnlockBroadcastService() {
    // Receiver instance registered by this service, so the same one can be unregistered
    private var screenUnlockReceiver: AdNotificationReceiver? = null

    override fun getInitActivityClass(): Class<*>? {
        return InitActivity::class.java
    }

    override fun getNotificationObject(context: Context): Notification? {
        return SmartaddNotificationUtils().getNotificationObject(context)

    }

    override fun handleMissingPermissionsNotification(context: Context) {
        SmartaddNotificationUtils().handleMissingPermissionsNotification(context)
    }

    override fun registerScreenUnlockReceiver(filter: IntentFilter) {
        try {
            val receiver = AdNotificationReceiver()
            this.registerReceiver(receiver, filter)
            // The field is assigned only after registerReceiver returns, so a failed registration
            // leaves the earlier value in place.
            screenUnlockReceiver = receiver
        } catch (ignored: Exception) {
        }
    }

    override fun unregisterScreenUnlockReceiver() {
        try {
            screenUnlockReceiver?.let { this.unregisterReceiver(it) }
            // Cleared after unregistering, so a second call does nothing. If unregisterReceiver
            // throws, the field keeps its old value.
            screenUnlockReceiver = null
        } catch (ignored: Exception) {
        }
    }
}
