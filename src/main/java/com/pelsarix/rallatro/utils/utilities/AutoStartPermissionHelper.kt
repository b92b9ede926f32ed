package com.pelsarix.rallatro.utils.utilities

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen
import com.pelsarix.rallatro.utils.data.repositories.DefaultAutoStartPermissionScreenRepository

/**
 * Dialogs of the autostart and battery-optimization steps of the permission wizard. Android has no
 * API for a maker's autostart grant: the step sends the user to the maker's autostart manager and
 * records that the screen was entered.
 */
object AutoStartPermissionHelper {

    /**
     * Autostart managers of the device makers that have one.
     */
    private val autoStartComponents = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
    )

    private fun autoStartIntent(context: Context): Intent? =
        autoStartComponents.map { Intent().setComponent(it) }
            .firstOrNull { context.packageManager.resolveActivity(it, 0) != null }

    /**
     * True when the device has an autostart manager the user can be sent to.
     */
    fun hasAutoStartSettings(context: Context?): Boolean =
        context != null && autoStartIntent(context) != null

    /**
     * The settings button opens the autostart manager and records that it was entered; both
     * buttons run their callback. Null without a context or an autostart manager.
     */
    fun buildAutoStartDialog(
        context: Context?,
        onSettingsClicked: () -> Unit,
        onCancelClicked: () -> Unit
    ): AlertDialog? {
        val intent = context?.let { autoStartIntent(it) } ?: return null
        return AlertDialog.Builder(context)
            .setTitle(R.string.step_title_autostart)
            .setMessage(R.string.step_sub_autostart)
            .setPositiveButton(R.string.permissions_battery_optimization_toast_btn) { _, _ ->
                try {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    DefaultAutoStartPermissionScreenRepository()
                        .insertAutoStartPermissionScreen(AutoStartPermissionScreen(true))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onSettingsClicked()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancelClicked() }
            .create()
    }

    /**
     * The settings button opens the app's battery settings; both buttons run their callback. Null
     * without a context or below API 23, where there is no battery optimization.
     */
    fun createBatteryOptimizationDialogForDevice(
        context: Context?,
        onSettingsClicked: () -> Unit,
        onCancelClicked: () -> Unit
    ): AlertDialog? {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        return AlertDialog.Builder(context)
            .setTitle(R.string.disable_battery_optimization)
            .setMessage(R.string.battery_optimization_toast)
            .setPositiveButton(R.string.permissions_battery_optimization_toast_btn) { _, _ ->
                try {
                    context.startActivity(PermissionsUtils.getBatterySettingsIntent(context))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onSettingsClicked()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancelClicked() }
            .create()
    }
}
