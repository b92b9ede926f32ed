package com.pelsarix.rallatro.utils.specific_utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils

/**
 * The app's own notifications: the one of the running screen-unlock service, the missing
 * permissions alert and the battery optimisation alert, with their channels. Subclasses supply the
 * activity that a tap on them opens.
 */
abstract class BaseSmartaddNotificationUtils {

    companion object {
        /**
         * Creates both channels; creating a channel that exists already keeps the user's settings
         * for it, so this can run before every notify.
         */
        @JvmStatic
        fun createNotificationChannels(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        BaseScreenUnlockBroadcastService.channelId,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        PermissionsUtils.PERMISSIONS_NOTIFICATION_CHANNEL_ID,
                        context.getString(R.string.permissions_notification_title),
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
        }
    }

    abstract fun getInitActivityClass(): Class<*>?

    /**
     * Opens the init activity, or nothing when the subclass gives no class.
     */
    private fun initActivityIntent(context: Context): PendingIntent? {
        val activityClass = getInitActivityClass() ?: return null
        val intent = Intent(context, activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The ongoing notification of the screen-unlock service, on RALLATRO_RUNNING_CHANNEL_A.
     */
    open fun getNotificationObject(context: Context): Notification? {
        createNotificationChannels(context)
        return NotificationCompat.Builder(context, BaseScreenUnlockBroadcastService.channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.tap_to_view_rallatro))
            .setSmallIcon(R.drawable.ic_monochrom_logo)
            .setContentIntent(initActivityIntent(context))
            .setOngoing(true)
            .build()
    }

    /**
     * Posts the service notification again under notificationId, only while it is showing.
     * Returns false when it is not showing (so the service is not running), true once updated.
     */
    open fun updateNotification(context: Context, notificationId: Int): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.activeNotifications.none { it.id == notificationId }) {
            return false
        }
        val notification = getNotificationObject(context) ?: return false
        notificationManager.notify(notificationId, notification)
        return true
    }

    /**
     * Shows the missing-permissions alert while any required permission is missing, and removes it
     * once all are granted.
     */
    open fun handleMissingPermissionsNotification(context: Context) {
        if (PermissionsUtils.checkAllPermissionsGranted(context)) {
            PermissionsUtils.removeAlternativeNotification(context)
            return
        }
        createNotificationChannels(context)
        val notification =
            NotificationCompat.Builder(context, PermissionsUtils.PERMISSIONS_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(context.getString(R.string.permissions_notification_title))
                .setContentText(context.getString(R.string.permissions_prob_alert))
                .setSmallIcon(R.drawable.ic_monochrom_logo)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(initActivityIntent(context))
                .setAutoCancel(true)
                .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(PermissionsUtils.PERMISSIONS_NOTIFICATION_ID, notification)
    }

    /**
     * Removes the missing-permissions alert; with finishActivity the showing overlay is closed too.
     */
    open fun clearNotification(context: Context, finishActivity: Boolean) {
        PermissionsUtils.removeAlternativeNotification(context)
        if (finishActivity) {
            BaseActivity.currentInstance?.finish()
        }
    }

    /**
     * Asks the user to exempt the app from battery optimisation; a tap opens the app's settings.
     */
    open fun showBatteryOptimisationPermissionMissingNotification(context: Context) {
        createNotificationChannels(context)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, PermissionsUtils.getBatterySettingsIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification =
            NotificationCompat.Builder(context, PermissionsUtils.PERMISSIONS_NOTIFICATION_CHANNEL_ID)
                .setContentTitle(context.getString(R.string.disable_battery_optimization))
                .setContentText(context.getString(R.string.battery_optimization_toast))
                .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.battery_optimization_toast)))
                .setSmallIcon(R.drawable.ic_monochrom_logo)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(PermissionsUtils.ALT_NOTIFICATION_ID, notification)
    }
}
