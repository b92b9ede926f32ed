package com.pelsarix.rallatro.utils.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic
import com.pelsarix.rallatro.utils.data.models.FCMToken
import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.repositories.DefaultFCMTokenRepository
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

/**
 * Handles FCM messages: it reports delivery state for wake-up topic messages and opens any URL
 * sent under FCM_URL_KEY.
 */
@AndroidEntryPoint
abstract class BaseWakeUpFirebaseMessagingService: Hilt_BaseWakeUpFirebaseMessagingService() {

    companion object {
        const val FCM_URL_KEY = "fcm-url"
        private const val TAG = "WakeUpFirebaseMessagingService"
    }

    @Inject
    lateinit var pushNotificationInfoLogic:PushNotificationInfoLogic

    /**
     * Check if notifications are enabled accessing all app notification channels.
     *
     * On API 26+, this method verifies user visibility of notifications.
     * Otherwise, this method always returns null.
     *
     * @return true if notifications are enabled and at least one channel is not blocked, <br>
     *     false otherwise,<br>
     *     null if app sdk  < 26
     */
    private fun checkIfNotificationsAreEnabled(): Boolean? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val notificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                //If notifications are disabled, app is unlistenable.
                if (!notificationService.areNotificationsEnabled()) return false

                //Check if any channel is enabled.
                val channels = notificationService.notificationChannels
                for (channel in channels) {
                    // Any channel above IMPORTANCE_NONE counts as enabled. An app with no channels
                    // gives false.
                    if (channel.importance > NotificationManager.IMPORTANCE_NONE) {
                        return true
                    }
                }
                return false
            } catch (ex: NullPointerException) {
                return false
            }
        }
        return null
    }

    /**
     * Get user interruption filter as String
     *
     * @return User interruption filter as String
     *
     * @see NotificationManager.INTERRUPTION_FILTER_NONE
     * @see NotificationManager.INTERRUPTION_FILTER_PRIORITY
     * @see NotificationManager.INTERRUPTION_FILTER_ALARMS
     * @see NotificationManager.INTERRUPTION_FILTER_ALL
     */
    private fun getInterruptionFilter(): String? {
        try {
            val notificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val interruptionFilter = notificationService.currentInterruptionFilter
            // Filter values not listed here map to null, as does any exception.
            return when (interruptionFilter) {
                NotificationManager.INTERRUPTION_FILTER_UNKNOWN -> {
                    "INTERRUPTION_FILTER_UNKNOWN"
                }
                NotificationManager.INTERRUPTION_FILTER_ALL -> {
                    "INTERRUPTION_FILTER_ALL"
                }
                NotificationManager.INTERRUPTION_FILTER_PRIORITY -> {
                    "INTERRUPTION_FILTER_PRIORITY"
                }
                NotificationManager.INTERRUPTION_FILTER_NONE -> {
                    "INTERRUPTION_FILTER_NONE"
                }
                NotificationManager.INTERRUPTION_FILTER_ALARMS -> {
                    "INTERRUPTION_FILTER_ALARMS"
                }
                else -> {
                    null
                }
            }
        } catch (ex:Exception) {
            return null
        }
    }

    abstract fun getFirebaseWorkerClass(): Class<out ListenableWorker>
    private fun scheduleJob() {
        scheduleJobImplementation()
    }
    private fun scheduleJobImplementation() {
        // [START dispatch_job]
        val work = OneTimeWorkRequest.Builder(getFirebaseWorkerClass())
            .build()
        // Runs the worker class from getFirebaseWorkerClass once, with no constraints.
        WorkManager.getInstance(this).beginWith(work).enqueue()
        // [END dispatch_job]
    }

    fun checkIfNotificationIsActive(): Boolean {
        val notificationService = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // True if any notification of this app is showing, not only the wake-up one.
        return notificationService.activeNotifications.isNotEmpty()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Wake-up notification
        if ("/topics/wake_up_notification".equals(remoteMessage.from)) {
            val pushNotificationInfo = PushNotificationInfo()
            pushNotificationInfo.timestamp = Date()
            pushNotificationInfo.activeBefore = this.checkIfNotificationIsActive()
            // This service never fills activeReceiver.
            pushNotificationInfo.activeReceiver = null
            pushNotificationInfo.notificationsEnabled = this.checkIfNotificationsAreEnabled()
            pushNotificationInfo.interruptionFilter = this.getInterruptionFilter()
            // Only HIGH and NORMAL are named. Any other value is reported as "UNKNOWN".
            val priority = when(remoteMessage.priority) {
                RemoteMessage.PRIORITY_HIGH -> {
                    "HIGH"
                }
                RemoteMessage.PRIORITY_NORMAL -> {
                    "NORMAL"
                }
                else -> {
                    "UNKNOWN"
                }
            }
            pushNotificationInfo.notificationPriority = priority
            // Only high-priority messages start the worker. Normal ones are still reported after
            // the delay.
            if (remoteMessage.priority == RemoteMessage.PRIORITY_HIGH) {
                this.scheduleJob()
            }

            // Wait 10 seconds and see whether notification was delivered or not
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // Runs 10000 ms (10 s) later on the main looper. Comparing activeAfter with
                    // activeBefore shows whether a notification appeared in between. Both
                    // callbacks discard their results.
                    pushNotificationInfo.activeAfter = this.checkIfNotificationIsActive()
                    this.pushNotificationInfoLogic.sendPushNotificationInfo(
                        pushNotificationInfo,
                        { success -> success.toString() },
                        { error -> error.toString() }
                    )
                }, 10000)
        }

        // Open FCM URL
        remoteMessage.data[FCM_URL_KEY]?.let {
            // An empty URL is skipped. A failed start, such as no matching activity, is ignored.
            if(it.isNotEmpty()){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                // A service has no task of its own, so the activity needs a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (ex:Exception) {
                }
            }
        }
    }

    /**
     * Called if the FCM registration token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the FCM registration
     * token is initially generated so this is where you would retrieve the token.
     */
    override fun onNewToken(token: String) {
        onNewTokenImplementation(token)
    }
    fun onNewTokenImplementation(token: String) {
        val newToken = FCMToken(token)
        // Every token is stored with the fixed id 1, so each update targets the same record.
        newToken.id = 1
        val repo = DefaultFCMTokenRepository()
        repo.updateFCMToken(newToken)
    }
}
