/*
 * Runs a foreground service that shows a persistent notification and passes screen and unlock
 * broadcasts to subclass code. On creation it clears any earlier foreground state, creates the
 * notification channels and starts in the foreground. It then reposts, under the same ID, the
 * notification that the subclass builds. Next the subclass registers its receiver for the filter
 * built here and handles missing permissions. On destruction the subclass unregisters that
 * receiver. Each notification step has its own try block, so one failure does not stop the later
 * steps.
 */
package com.pelsarix.rallatro.utils.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.specific_utils.BaseSmartaddNotificationUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseScreenUnlockBroadcastService: Service() {

    companion object {
        /**
         * startForeground and the later notify call share this ID, so the second post replaces the
         * first instead of adding another notification.
         */
        const val screenUnlockNotificationID = 101
        const val LOG_TAG = "ScreenUnlockService"
        const val channelId = "RALLATRO_RUNNING_CHANNEL_A"
    }

    private val binder = LocalBinder()

    override fun onBind(intent: Intent?): IBinder? {
        return this.binder
    }

    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()
        onCreateImplementation()
    }

    open fun onCreateImplementation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Any exception here is ignored so that the channel and foreground setup below
                // still runs.
                stopForeground(1)
            }
        }catch (e:Exception) {
        }
        try {
            // The channel must exist before startForeground posts on it.
            BaseSmartaddNotificationUtils.createNotificationChannels(this)
            val builder = NotificationCompat.Builder(this,channelId)
                .setContentTitle(resources.getString(R.string.app_name))
                .setContentText(resources.getString(R.string.tap_to_view_rallatro))
                .setSmallIcon(R.drawable.ic_monochrom_logo)

            val notification:Notification = builder.build()
            startForeground(screenUnlockNotificationID, notification)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // A failure while building or posting the subclass notification goes to Crashlytics, and
        // receiver registration still follows.
        try {
            val context = applicationContext
            getNotificationObject(context).run {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(screenUnlockNotificationID,this)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_USER_PRESENT)
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)

        // The subclass registers the receiver, so these three actions and this priority are what
        // it will listen for.
        filter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
        registerScreenUnlockReceiver(filter)

        val context = applicationContext
        handleMissingPermissionsNotification(context)
    }

    abstract fun registerScreenUnlockReceiver(filter:IntentFilter)
    abstract fun getNotificationObject(context: Context): Notification?
    abstract fun handleMissingPermissionsNotification(context: Context)

    override fun onDestroy() {
        onDestroyImplementation()
        super.onDestroy()
    }

    fun onDestroyImplementation() {
        try {
            // Exceptions are ignored so that super.onDestroy still runs if unregistering fails.
            unregisterScreenUnlockReceiver()
        } catch (ex: Exception){
        }
    }
    abstract fun getInitActivityClass(): Class<*>?
    abstract fun unregisterScreenUnlockReceiver()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        onStartCommandImplementation()
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and the whole setup again.
        return START_STICKY
    }

    open fun onStartCommandImplementation() {}

    /**
     * onBind returns this binder, so a client in the same process can call getService and use this
     * instance directly.
     */
    inner class LocalBinder: Binder() {
        fun getService(): BaseScreenUnlockBroadcastService {
            return this@BaseScreenUnlockBroadcastService
        }
    }
}
