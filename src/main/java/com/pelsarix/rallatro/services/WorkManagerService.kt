/*
 * Binds the base work-manager service to this app's two worker classes and to
 * ScreenUnlockBroadcastService. It stops that service and unregisters the receiver through the
 * application context held by AppContextHolder, and ignores any exception from unregistering.
 */
package com.pelsarix.rallatro.services

import android.content.Intent

import androidx.work.ListenableWorker

import com.pelsarix.rallatro.receivers.AdNotificationReceiver
import com.pelsarix.rallatro.services.workers.BackgroundTaskWorker
import com.pelsarix.rallatro.services.workers.UnlockReceiverWorker
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.services.BaseWorkManagerService

class WorkManagerService : BaseWorkManagerService() {
    override fun getBackgroundTaskWorkerClass(): Class<out ListenableWorker> {
        return BackgroundTaskWorker::class.java
    }

    override fun getUnlockReceiverWorkerClass(): Class<out ListenableWorker> {
        return UnlockReceiverWorker::class.java
    }

    override fun getScreenUnlockBroadcastServiceClass(): Class<*>? {
        return ScreenUnlockBroadcastService::class.java
    }

    override fun stopRallatroService() {
        val contextInstance = AppContextHolder.getContext()
        // The intent names the class returned by getScreenUnlockBroadcastServiceClass, the same
        // class UnlockReceiverWorker reports, so stopping targets that service.
        val serviceIntent = Intent(contextInstance, getScreenUnlockBroadcastServiceClass())
        contextInstance.stopService(serviceIntent)
    }

    override fun unregisterScreenUnlockReceiver() {
        try {
            AppContextHolder.getContext().unregisterReceiver(AdNotificationReceiver())
        } catch (ignored: Exception) {
        }
    }

}
