/*
 * Supplies the app-specific actions of AdUnlockReceiver: ads open OverlayActivity through
 * ScreenUnlockUtils, screen-off and screen-on go to SmartaddNotificationUtils, and user presence
 * runs scheduler tasks. Each hook builds a new helper object, so the receiver keeps no state
 * between calls.
 */
package com.pelsarix.rallatro.receivers

import android.content.Context
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.specific_utils.ScreenUnlockUtils
import com.pelsarix.rallatro.specific_utils.SchedulerTasks
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import com.pelsarix.rallatro.utils.receivers.AdUnlockReceiver
import org.jetbrains.anko.doAsync

class AdNotificationReceiver : AdUnlockReceiver() {

    /**
     * All four arguments pass through unchanged, so the unlock and banner flags are interpreted by
     * startOverlayActivity.
     */
    override fun showAd(context: Context, properAdId: String?, isUnlockAd: Boolean, isBannerAd: Boolean) {
        val screenUnlockUtils = ScreenUnlockUtils()
        screenUnlockUtils.startOverlayActivity(context, properAdId, isUnlockAd, isBannerAd)
    }

    override fun handleScreenOff(context: Context, finishActivity: Boolean) {
        val notificationUtils = SmartaddNotificationUtils()
        notificationUtils.clearNotification(context, finishActivity)
    }
    override fun getTargetActivityClass(): Class<*>? {
        return OverlayActivity::class.java
    }

    override fun handleScreenOn(context: Context) {
        val notificationUtils = SmartaddNotificationUtils()
        notificationUtils.handleMissingPermissionsNotification(context)
    }

    override fun handleUserPresent() {
        // doAsync runs the tasks on a background thread, so this callback returns without waiting
        // for them.
        doAsync {
            SchedulerTasks().runSchedulerTasksOnEvent()
        }
    }
}
