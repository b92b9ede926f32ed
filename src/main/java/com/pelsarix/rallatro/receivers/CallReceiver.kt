/*
 * Opens the same ad overlay as AdNotificationReceiver through ScreenUnlockUtils, and runs
 * scheduler tasks once finishCallProcessing is invoked.
 */
package com.pelsarix.rallatro.receivers

import android.content.Context
import com.pelsarix.rallatro.specific_utils.ScreenUnlockUtils
import com.pelsarix.rallatro.specific_utils.SchedulerTasks
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.doAsync

@AndroidEntryPoint
class CallReceiver : InjectingBroadcastReceiver() {

    override fun finishCallProcessing() {
        // As in AdNotificationReceiver.handleUserPresent, the tasks run on a background thread
        // through doAsync.
        doAsync {
            SchedulerTasks().runSchedulerTasksOnEvent()
        }
    }

    override fun showAd(context: Context, properAdId: String?, isUnlockAd: Boolean, isBannerAd: Boolean) {
        val screenUnlockUtils = ScreenUnlockUtils()
        screenUnlockUtils.startOverlayActivity(context, properAdId, isUnlockAd, isBannerAd)
    }
}
