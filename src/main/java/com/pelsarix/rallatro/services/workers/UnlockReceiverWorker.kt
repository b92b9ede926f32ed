/*
 * Fills in the app-specific hooks of the base unlock-receiver worker: which service class it deals
 * with, how to show the battery-optimisation notice, and how to refresh the unlock notification.
 * Both notification hooks go through a new SmartaddNotificationUtils.
 */
package com.pelsarix.rallatro.services.workers

import android.content.Context

import androidx.work.WorkerParameters

import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import com.pelsarix.rallatro.utils.services.workers.BaseUnlockReceiverWorker

class UnlockReceiverWorker(appContext: Context, workerParams: WorkerParameters) :
    BaseUnlockReceiverWorker(appContext, workerParams) {

    override fun getScreenUnlockBroadcastServiceClass(): Class<*>? {
        return ScreenUnlockBroadcastService::class.java
    }

    override fun showBatteryOptimisationNotification(context: Context) {
        SmartaddNotificationUtils().showBatteryOptimisationPermissionMissingNotification(context)
    }

    /**
     * Passes the notification id through unchanged and hands the utility's Boolean result back to
     * the base worker as is.
     */
    override fun updateNotification(context: Context, screenUnlockNotificationID: Int): Boolean {
        return SmartaddNotificationUtils().updateNotification(context, screenUnlockNotificationID)
    }
}
