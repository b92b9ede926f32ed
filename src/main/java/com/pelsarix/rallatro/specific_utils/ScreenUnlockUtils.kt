package com.pelsarix.rallatro.specific_utils

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.specific_utils.BaseScreenUnlockUtils

/**
 * Opens this app's OverlayActivity for the ads chosen by the receivers.
 */
class ScreenUnlockUtils : BaseScreenUnlockUtils() {
    override fun getOverlayActivityClass(): Class<*>? {
        return OverlayActivity::class.java
    }

    override fun runSchedulerTasks() {
        SchedulerTasks().runSchedulerTasks()
    }
}
