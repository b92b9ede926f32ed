/*
 * Points the shared notification utilities at InitActivity, the one value this subclass overrides.
 */
package com.pelsarix.rallatro.specific_utils

import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.specific_utils.BaseSmartaddNotificationUtils

class SmartaddNotificationUtils : BaseSmartaddNotificationUtils() {
    override fun getInitActivityClass(): Class<*>? {
        return InitActivity::class.java
    }
}
