package com.pelsarix.rallatro.specific_utils

import android.content.Context
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks

/**
 * Supplies this app's application context and InitActivity to the shared scheduler tasks.
 */
class SchedulerTasks : BaseSchedulerTasks() {
    override fun getAppContext(): Context {
        return AppContextHolder.getContext()
    }

    override fun getInitActivity(): Class<*>? {
        return InitActivity::class.java
    }
}
