package com.pelsarix.rallatro.utils.utilities

import android.content.Context
import com.pelsarix.rallatro.utils.data.repositories.DefaultAutoStartPermissionScreenRepository

object DefaultDialerHelper {

    /**
     * Android has no API for a maker's auto-start grant: it counts as given on a device without
     * an auto-start manager, or once the user has entered the auto-start screen.
     */
    fun isAutoStartEnabled(context: Context): Boolean {
        return !AutoStartPermissionHelper.hasAutoStartSettings(context) ||
                DefaultAutoStartPermissionScreenRepository().getAutoStartPermissionScreen()?.enteredAutoStartScreen == true
    }

    /**
     * The call receiver shows post-call ads over the default dialer only when that dialer is a
     * known one (a stock dialer or a package of the configured network).
     */
    fun isEligible(context: Context): Boolean {
        return PermissionsUtils.isKnownDefaultDialer(context)
    }
}
