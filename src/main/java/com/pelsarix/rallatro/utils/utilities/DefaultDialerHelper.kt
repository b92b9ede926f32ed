package com.pelsarix.rallatro.utils.utilities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.pelsarix.rallatro.utils.data.repositories.DefaultAutoStartPermissionScreenRepository

object DefaultDialerHelper {

    /**
     * Auto-start managers of the device makers that have one (the app can't read their grant).
     */
    private val autoStartComponents = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
    )

    /**
     * Android has no API for a maker's auto-start grant: it counts as given on a device without
     * an auto-start manager, or once the user has entered the auto-start screen.
     */
    fun isAutoStartEnabled(context: Context): Boolean {
        val hasAutoStartManager = autoStartComponents.any {
            context.packageManager.resolveActivity(Intent().setComponent(it), 0) != null
        }
        return !hasAutoStartManager ||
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
