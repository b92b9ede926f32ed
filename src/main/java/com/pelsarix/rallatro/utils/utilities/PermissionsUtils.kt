/*
 * Gathers the app's permission and role checks with the dialogs and settings screens that lead the
 * user to grant them. The checks read live system state (runtime permissions, overlay grant,
 * battery exemption, the default dialer package) and combine into two verdicts: a strict one in
 * checkAllPermissionsGranted and a looser one in hasMinimumPermissions. The strict check also
 * saves a snapshot to the permission history repository, but only when a user record exists. The
 * request paths start system activities, and default-dialer results come back to the calling
 * activity under DEFAULT_APPS_REQUEST_CODE.
 */
package com.pelsarix.rallatro.utils.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.repositories.DefaultAutoStartPermissionScreenRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultPermissionHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import config.AdsConfigHolder
import java.util.Date

object PermissionsUtils {
    const val TAG = "PermissionsUtils"
    const val PERMISSIONS_REQUEST_CODE = 1234
    /**
     * Request code passed to startActivityForResult by both the dialer role request and the
     * default apps settings screen, so the caller's onActivityResult must handle it for both.
     */
    const val DEFAULT_APPS_REQUEST_CODE = 123
    const val ROLE_REQUEST_CODE = 12345
    const val PERMISSIONS_NOTIFICATION_CHANNEL_ID = "PERMISSIONS_NOTIFICATION_CHANNEL"
    /**
     * Notification id that removeAlternativeNotification looks for and cancels.
     */
    const val PERMISSIONS_NOTIFICATION_ID = 444
    const val ALT_NOTIFICATION_ID = 441
    const val ENABLED_FLAG = true

    enum class PermissionFlow {
        PERMISSIONS_SCREEN,
        PERMISSIONS_NOTIFICATION,
        DISPLAY_GOOGLE_DIALER_POSTCALL_AD,
        CHECK_USER_REGISTERED
    }

    /**
     * Returns true only when every listed permission is granted; with no permissions passed, all()
     * on the empty array returns true.
     */
    fun hasPermissions(context: Context, vararg permissions: String) = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Checks whether the device is running Android Oreo or above. **/
    val isOreoOrAbove get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * Delegates to ActivityCompat, which returns false both before the first request and after the
     * user has chosen not to be asked again.
     */
    fun shouldShowRationale(activity: Activity, permissions: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity, permissions
        )

    /**
     * Builds the message by appending one "- step" line per distinct settings step to the base
     * string. The positive button opens this app's details screen in Settings and the negative
     * button only dismisses. For example, missing CALL_PHONE and READ_PHONE_STATE together produce
     * a single phone step, because both map to the same string.
     */
    fun showPermanentlyDeniedDialog(context: Context, missingPermissions: ArrayList<String>) {
        val permissionSteps = context.getPermissionSteps(missingPermissions)
        var message =
            context.resources.getString(R.string.permission_steps_permanent_denied_dialog_message)
        for (step in permissionSteps) {
            // Each step ends with a newline, and nothing is inserted between the base message and
            // the first step beyond what the string resource already contains.
            message = "$message- $step \n"
        }
        AlertDialog.Builder(context).setTitle(R.string.permission_steps_permanent_denied_dialog_title)
            .setMessage(message).setPositiveButton(
                R.string.permission_steps_permanent_denied_dialog_positive_btn
            ) { dialog, which -> onOpenSettingsClick(context, dialog, which) }
            .setNegativeButton(R.string.cancel, null).show()
    }

    private fun onOpenSettingsClick(context: Context, dialog: DialogInterface, which: Int) {
        openAppSettings(context)
    }

    private fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * Maps each permission to a human-readable settings path. Permissions outside the three
     * branches are skipped, because return@forEach ends only the current lambda iteration and
     * nothing is added for them.
     */
    private fun Context.getPermissionSteps(permissions: ArrayList<String>): List<String> {
        val list = arrayListOf<String>()
        permissions.forEach {
            list.add(
                when (it) {
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE -> {
                        resources.getString(R.string.permission_steps_phone)
                    }
                    Manifest.permission.BLUETOOTH_CONNECT -> {
                        resources.getString(R.string.permission_steps_nearby_devices)
                    }
                    Manifest.permission.POST_NOTIFICATIONS -> {
                        resources.getString(R.string.permission_steps_notifications)
                    }
                    else -> return@forEach
                },
            )
        }
        // distinct() keeps the first occurrence of each step in its original order, which removes
        // the duplicate that two phone permissions would otherwise produce.
        return list.distinct()
    }

    /**
     * Reads every check, records a history snapshot, then returns true only if all required grants
     * hold. Contacts access can be replaced by a known default dialer, and the dialer role is met
     * by this app or any known dialer. ANSWER_PHONE_CALLS is checked only on API 26 to 28; on API
     * 29, for example, the branch yields true without a check.
     */
    fun checkAllPermissionsGranted(context: Context): Boolean {
        val hasPhonePermissions = hasPermissions(context, Manifest.permission.CALL_PHONE)
        val hasContactsPermissions = hasPermissions(context, Manifest.permission.READ_CONTACTS)
        val hasBluetoothPermissions = hasPermissions(context, Manifest.permission.BLUETOOTH)
        val hasBluetoothAdminPermission = hasPermissions(context, Manifest.permission.BLUETOOTH_ADMIN)
        val hasAccessNetworkStatePermission =
            hasPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE)
        val hasReadPhoneState = hasPermissions(context, Manifest.permission.READ_PHONE_STATE)
        val hasAnswerPhoneCallPermission: Boolean = if (isOreoOrAbove) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                hasPermissions(context, Manifest.permission.ANSWER_PHONE_CALLS)
            } else {
                true
            }
        } else {
            true
        }
        val isRequiredAppOnTop = canDrawOverlays(context)
        val isAutoStartAllowed = DefaultDialerHelper.isAutoStartEnabled(context)
        val isDefaultDialer = isDefaultDialer(context)
        val isKnownDefaultDialer = isKnownDefaultDialer(context)
        // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so older devices
        // count it as granted.
        val isPostNotificationAllowed: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }

        // Declared var because the app-age check below can override it after the snapshot has been
        // built.
        var dontAskBatteryPermission = isIgnoringBatteryOptimizations(context)
        val enteredScreen =
            DefaultAutoStartPermissionScreenRepository().getAutoStartPermissionScreen()?.enteredAutoStartScreen
                ?: false
        // The snapshot is built with the battery value from before the override, so history
        // records the real exemption state. The constructor takes its arguments by position, so
        // their order must match PermissionsHistory.
        val history = PermissionsHistory(
            Date(),
            true,
            hasPhonePermissions,
            hasContactsPermissions,
            isDefaultDialer,
            isRequiredAppOnTop,
            enteredScreen,
            dontAskBatteryPermission,
            isPostNotificationAllowed
        )

        // History is written only when a user record exists.
        val user = DefaultUserRepository().getUser()
        if (null != user) {
            savePermissionsHistory(history)
        }

        val checkAppAgeAndRequest =
            RallaTroUtils().checkAppAgeAndRequest(false, context) {}

        // The battery optimization exemption is only required when this check passes
        if (!checkAppAgeAndRequest) {
            dontAskBatteryPermission = true
        }

        // isKnownDefaultDialer also covers third-party dialers from the ads config. So, with
        // contacts denied and a listed dialer as the default, both the contacts clause and the
        // dialer clause still pass.
        return hasPhonePermissions
                && (hasContactsPermissions || isKnownDefaultDialer)
                && hasBluetoothPermissions
                && hasBluetoothAdminPermission
                && hasAccessNetworkStatePermission
                && hasReadPhoneState
                && hasAnswerPhoneCallPermission
                && (isDefaultDialer || isKnownDefaultDialer)
                && isAutoStartAllowed
                && isRequiredAppOnTop
                && isPostNotificationAllowed
                && dontAskBatteryPermission
    }

    /**
     * Inserts only when the snapshot differs from the latest stored entry, so repeated identical
     * checks do not add rows.
     */
    private fun savePermissionsHistory(permissionsHistory: PermissionsHistory) {
        val repository = DefaultPermissionHistoryRepository()
        if (!permissionsHistory.equalsPermissionsHistory(repository.getLatestPermissionHistory())) {
            repository.insertPermissionsHistory(permissionsHistory)
        }
    }

    /** Returns the Permission Settings of the battery optimization on the device of the app. **/
    @JvmStatic
    fun getBatterySettingsIntent(context: Context): Intent {
        // Targets this app's details screen. FLAG_ACTIVITY_NEW_TASK lets the intent start from a
        // non-activity context. The same fragment-args key and value are put both directly on the
        // intent and inside the bundle under show_fragment_args.
        val batteryIntent = Intent()
        batteryIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        batteryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = Uri.fromParts("package", context.packageName, null)
        batteryIntent.data = uri
        batteryIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        val bundle = Bundle()
        bundle.putString(":settings:fragment_args_key", "battery")
        batteryIntent.putExtra(":settings:fragment_args_key", "battery")
        batteryIntent.putExtra(":settings:show_fragment_args", bundle)
        return batteryIntent
    }

    /**
     * Shows nothing when the overlay grant is already present.
     */
    fun showOverlayDialogIfNeeded(
        context: Context,
        activity: FragmentActivity,
    ) {
        if (!canDrawOverlays(context)) {
            showDrawOverlayDialog(context, activity)
        }
    }

    private fun showDrawOverlayDialog(
        context: Context?,
        activity: FragmentActivity,
    ) {
        // The context may be null, in which case the title resolves to null.
        val builder = AlertDialog.Builder(
            context,
            R.style.AlertDialogRallatroTheme
        )
        val title = context?.resources?.getString(R.string.permissions_alert_title)
        builder.setTitle(title)
        builder.setMessage(R.string.permissions_extra_draw_overlay_body)
        builder.setPositiveButton(android.R.string.yes) { di, i -> onOverlayDialogConfirmed(activity, di, i) }

        val dialog = builder.create()
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels

        // The window size is applied after show(), because layout set before show() is replaced
        // when the window is attached. The size comes from full-screen system metrics: a 1080x2400
        // display gives 972 by 720 pixels.
        dialog.show()

        dialog.window?.setLayout(((width * .9).toInt()), ((height * .3).toInt()))
    }

    /**
     * Does nothing when no activity is available.
     */
    private fun onOverlayDialogConfirmed(
        activity: FragmentActivity?,
        dialog: DialogInterface,
        which: Int,
    ) {
        if (activity != null) {
            openOverlaySettings(activity)
        }
    }

    /**
     * Below API 23 the overlay grant is treated as given.
     */
    fun canDrawOverlays(context: Context): Boolean {
        // Standard Android API for PERMISSION_SYSTEM_ALERT_WINDOW
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context)
        else true
    }

    /**
     * Rechecks the grant so that confirming after it was already given does not reopen Settings.
     * The package: URI opens the overlay page for this app's entry.
     */
    fun openOverlaySettings(activity: FragmentActivity) {
        if (!canDrawOverlays(activity.applicationContext)) {
            activity.startActivity(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${activity.applicationContext.packageName}")
                )
            )
        }
    }

    /**
     * A null context yields true. Because && binds tighter than ||, the result is default dialer
     * OR known dialer OR CALL_PHONE OR (overlay AND autostart). For example, overlay granted but
     * autostart off with nothing else gives false.
     */
    fun hasMinimumPermissions(context: Context?): Boolean {
        var result = true
        if (context != null) {
            val isRequiredPermissionGranted: Boolean =
                hasPermissions(context, Manifest.permission.CALL_PHONE)
            val isRequiredAppOnTop = canDrawOverlays(context)
            val isAutoStartAllowed = DefaultDialerHelper.isAutoStartEnabled(context)

            val isDefaultDialer = isDefaultDialer(context)
            val isKnownDefaultDialer = isKnownDefaultDialer(context)
            result =
                (isDefaultDialer || isKnownDefaultDialer || isRequiredPermissionGranted || isRequiredAppOnTop && isAutoStartAllowed)
        }
        return result
    }

    /**
     * Compares the system default dialer package with this app's package. With a null context both
     * sides are null, so the comparison is true.
     */
    @JvmStatic
    @SuppressLint("WrongConstant")
    fun isDefaultDialer(applicationContext: Context?): Boolean {
        val telecomManager = applicationContext?.getSystemService(
            Context.TELECOM_SERVICE
        ) as TelecomManager?
        val isDefaultDialer =
            telecomManager?.defaultDialerPackage == applicationContext?.packageName

        return isDefaultDialer
    }

    /**
     * True when the default dialer is one of four fixed package names, or when the third-party
     * check matches.
     */
    @JvmStatic
    fun isKnownDefaultDialer(applicationContext: Context?): Boolean {
        val telecomManager = applicationContext?.getSystemService(
            Context.TELECOM_SERVICE
        ) as TelecomManager?
        return telecomManager?.defaultDialerPackage == "com.google.android.dialer"
                || telecomManager?.defaultDialerPackage == "com.android.dialer"
                || telecomManager?.defaultDialerPackage == "com.sh.smart.caller"
                || telecomManager?.defaultDialerPackage == "com.android.contacts"
                || isThirdPartyDefaultDialer(applicationContext)
    }

    /**
     * Matches the default dialer against the package list from AdsConfigHolder, excluding the
     * literal base package name. An empty list gives false.
     */
    @JvmStatic
    fun isThirdPartyDefaultDialer(context: Context?): Boolean {
        val telecomManager = context?.getSystemService(
            Context.TELECOM_SERVICE
        ) as TelecomManager?

        return AdsConfigHolder.getPackageNames()
            .any {
                it != "com.pelsarix.rallatro" && telecomManager?.defaultDialerPackage == it
            }
    }

    /**
     * Starts as true, so any failure while querying PowerManager counts as exempt.
     */
    fun isIgnoringBatteryOptimizations(context: Context): Boolean {
        var isIgnoring = true
        try {
            val powerManager = context.getSystemService(
                Context.POWER_SERVICE
            ) as PowerManager
            isIgnoring =
                powerManager.isIgnoringBatteryOptimizations(context.packageName)
        } catch (e: Exception) {
        }
        return isIgnoring
    }

    /**
     * On API 29 and above, this requests the dialer role through RoleManager and does nothing if
     * the role is unavailable. Below that, it uses the change-default-dialer action and falls back
     * to the delayed dialog when no activity resolves the intent. The local context in the Q
     * branch shadows the parameter only there; the fallback path passes the parameter on.
     */
    @JvmStatic
    fun requestDefaultDialer(activity: Activity, context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val context: Context = activity.applicationContext
            val roleManager = context.getSystemService(Context.ROLE_SERVICE) as RoleManager
            if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                activity.startActivityForResult(intent, DEFAULT_APPS_REQUEST_CODE)
            }
        } else {
            val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
            intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                activity.applicationContext.packageName)

            val canHandleIntent = intent.resolveActivity(activity.packageManager) != null
            if (canHandleIntent) {
                activity.startActivity(intent)
            } else {
                scheduleDefaultDialerDialog(activity, context)
            }
            // On Huawei devices at API 24 or lower, the fallback dialog is also scheduled, even
            // after the system prompt has started.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                if (Build.MANUFACTURER.uppercase() == "HUAWEI") {
                    scheduleDefaultDialerDialog(activity, context)
                }
            }
        }
    }

    /**
     * Posts to the main looper 2500 ms later, so the system prompt has time to appear or be
     * answered before the dialer state is checked.
     */
    private fun scheduleDefaultDialerDialog(activity: Activity, context: Context) {
        try {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                showDefaultDialerDialog(activity, context)
            }, 2500)
        } catch (err: Throwable) {
            // Failing to schedule the dialog is ignored
        }
    }

    /**
     * Reads the top activity of the app's first task. Any failure, such as an empty task list or a
     * null top activity, leaves the name empty, and an empty name does not block the dialog. The
     * dialog appears only while this app is still not the default and the top activity name lacks
     * that marker.
     */
    private fun showDefaultDialerDialog(activity: Activity, context: Context) {
        var topActivityName = ""
        try {
            val manager = activity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val task = manager.appTasks[0]
            val topActivity = task.taskInfo.topActivity
            topActivityName = topActivity!!.className
        } catch (e: java.lang.Exception) {
            // better safe than sorry
            topActivityName = ""
        }
        if (!isDefaultDialer(context) && !topActivityName.contains("ChangeDefaultDialerDialog")) {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(activity.getString(R.string.permissions_alert_title))
            builder.setMessage(activity.getString(R.string.permissions_alert_body))
            builder.setPositiveButton(android.R.string.ok) { di, i -> onDefaultAppsDialogConfirmed(activity, di, i) }
            builder.show()
        }
    }

    /**
     * Shows a long toast, then opens the default apps settings with this package as an extra on
     * API 24 and above. Below that, it starts an older settings action only if some activity
     * resolves it. Both paths report back under DEFAULT_APPS_REQUEST_CODE.
     */
    private fun onDefaultAppsDialogConfirmed(activity: Activity, dialog: DialogInterface, which: Int) {
        Toast.makeText(activity.applicationContext, activity.getString(R.string.permissions_alert_toast), Toast.LENGTH_LONG).show()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
            intent.putExtra("package", activity.applicationContext.packageName)
            activity.startActivityForResult(intent, DEFAULT_APPS_REQUEST_CODE)
        } else {
            val intent = Intent("com.android.settings.PREFERRED_SETTINGS")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val resolvedActivity = activity.packageManager.resolveActivity(intent, 0)
            if (resolvedActivity != null) {
                activity.startActivityForResult(intent, DEFAULT_APPS_REQUEST_CODE)
            }
        }
    }

    /**
     * Scans the active notifications and cancels by PERMISSIONS_NOTIFICATION_ID, with no tag,
     * whenever one with that id is present. A null NotificationManager or a null array leaves
     * everything as it is.
     */
    fun removeAlternativeNotification(context: Context) {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notifications: Array<StatusBarNotification>? = nm?.activeNotifications
        if (notifications != null) {
            for (notification in notifications) {
                if (notification.id == PERMISSIONS_NOTIFICATION_ID) {
                    nm?.cancel(PERMISSIONS_NOTIFICATION_ID)
                }
            }
        }
    }
}
