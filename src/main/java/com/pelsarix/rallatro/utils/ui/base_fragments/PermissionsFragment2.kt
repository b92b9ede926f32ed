/*
 * Runs a step-by-step permission onboarding screen covering the default dialer, runtime
 * permissions, the overlay, autostart and battery optimization, followed by a submit button. The
 * view is inflated and bound once, then updatePermissionSteps re-reads system state on every
 * onResume, on submit and after the autostart or battery dialogs are dismissed. Each pass stores
 * the result in the boolean flags, styles each step button as granted, enabled or disabled, and
 * reports the open step to PermissionEventViewModel. The steps are gated in order, so a later
 * button can only be enabled once every earlier flag is true. Subclasses change the layout,
 * styling and navigation through the open hooks.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionEventViewModel
import com.pelsarix.rallatro.utils.utilities.AutoStartPermissionHelper
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permission.PermissionState
import permission.PermissionStep
import ui.binding.PermissionsBaseBinding

/**
 * Hilt injects viewModel while the fragment attaches, so it is already set when onViewCreated
 * calls loadDefaultDialer.
 */
@AndroidEntryPoint
open class PermissionsFragment2 : PermissionsFragmentHiltBase() {

    // UI Elements
    open lateinit var permissionStepsOverlayBtn: Button
    /**
     * initViews assigns every button and step container from the binding. updatePermissionSteps
     * reads them, so it must not run before initViews.
     */
    open lateinit var permissionStepsDefaultDialerBtn: Button
    open lateinit var permissionStepsOtherPermissionsBtn: Button
    open lateinit var permissionStepsAutostartBtn: Button
    open lateinit var permissionStepsBatteryOptimizationBtn: Button
    open lateinit var btnSubmit: Button

    /**
     * Each container is set to GONE when its step does not apply on this device or API level.
     */
    open lateinit var permissionStepsDefaultDialer: ConstraintLayout
    open lateinit var permissionStepsOtherPermissions: ConstraintLayout
    open lateinit var permissionStepsOverlay: ConstraintLayout
    open lateinit var permissionStepsAutostart: ConstraintLayout
    open lateinit var permissionStepsBatteryOptimization: ConstraintLayout

    // State variables
    private var _binding: PermissionsBaseBinding? = null
    /**
     * Recomputed from system state at the start of every updatePermissionSteps pass.
     */
    private var defaultDialerGranted = false
    /**
     * Taken from hasGeneralPermissions on each pass.
     */
    private var generalPermissionsGranted = false
    /**
     * Starts false on each pass and becomes true when the API-level and system checks below allow
     * it.
     */
    private var overlayGranted = false
    /**
     * No system check sets this flag. It becomes true only through the autostart dialog callbacks
     * or when the device has no autostart settings, and nothing resets it, so it stays true for
     * the life of this instance.
     */
    private var autostartGranted = false
    /**
     * Set by either battery dialog button, or on API levels below 26. It lets isReadyToContinue
     * pass even when checkAllPermissionsGranted fails.
     */
    private var batteryOptimizationSkipped = false
    /**
     * Cleared at the start of each launcher result, so it only reflects the latest request.
     */
    private var permissionDenied = false
    /**
     * Keeps the battery notice to at most one showing per fragment instance.
     */
    private var batteryDialogShown = false
    private var batteryPromptAccepted = false
    private var tag = "PermissionsFragment"
    @Inject
    lateinit var viewModel: PermissionEventViewModel
    /**
     * The "configuration" preferences are keyed by permission name. A key holds true once the
     * system has offered a rationale for that permission.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Registered in onViewCreated, because registerForActivityResult must be called before the
     * fragment is started.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>


    /**
     * Builds the request list and launches it only when at least one permission is missing.
     * Permissions that are already granted can still be in the list. For example, on API 33 with
     * no known default dialer the list holds the 5 base permissions plus READ_CONTACTS and
     * POST_NOTIFICATIONS, 7 in all.
     */
    private fun requestMissingPermissions() {
        context?.let {
            // These checks mirror hasGeneralPermissions, so this step asks for exactly what that
            // method requires.
            val callPhoneGranted = PermissionsUtils.hasPermissions(it, Manifest.permission.CALL_PHONE)
            val contactsGranted = PermissionsUtils.hasPermissions(it, Manifest.permission.READ_CONTACTS)
            val bluetoothGranted = PermissionsUtils.hasPermissions(it, Manifest.permission.BLUETOOTH)
            val bluetoothAdminGranted = PermissionsUtils.hasPermissions(it, Manifest.permission.BLUETOOTH_ADMIN)
            val networkStateGranted = PermissionsUtils.hasPermissions(it, Manifest.permission.ACCESS_NETWORK_STATE)
            val readPhoneStateGranted = PermissionsUtils.hasPermissions(it, Manifest.permission.READ_PHONE_STATE)
            PermissionsUtils.isDefaultDialer(it)
            PermissionsUtils.canDrawOverlays(it)

            // Dynamically determine which permissions to request
            var permissionsToRequest = arrayOf(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE
            )

            // Request ANSWER_PHONE_CALLS for API 26-28
            if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.P) {
                // Arrays have a fixed size, so += builds a new array. That is why
                // permissionsToRequest is a var.
                permissionsToRequest += Manifest.permission.ANSWER_PHONE_CALLS
            }

            // Request contacts permission only if not registered as default dialer
            if (!PermissionsUtils.isKnownDefaultDialer(it)) {
                // Contacts are left out for a known default dialer. The same condition on the
                // launch check below means contacts alone never trigger a request.
                permissionsToRequest += Manifest.permission.READ_CONTACTS
            }

            // Request POST_NOTIFICATIONS for API 33+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionsToRequest += Manifest.permission.POST_NOTIFICATIONS
            }

            // Check if any permissions are missing
            val isAnswerPhoneCallsGranted = if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.P) {
                // On API levels outside the range this permission is treated as granted, so it
                // never blocks the request decision.
                PermissionsUtils.hasPermissions(it, Manifest.permission.ANSWER_PHONE_CALLS)
            } else true

            val isPostNotificationsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionsUtils.hasPermissions(it, Manifest.permission.POST_NOTIFICATIONS)
            } else true

            // Request the missing permissions
            if (!callPhoneGranted || (!contactsGranted && !PermissionsUtils.isKnownDefaultDialer(it)) ||
                !bluetoothGranted || !bluetoothAdminGranted || !networkStateGranted || !readPhoneStateGranted
                || !isAnswerPhoneCallsGranted || !isPostNotificationsGranted) {
                // Results arrive later in the callback from registerPermissionLauncher, and that
                // callback does not call refreshPermissionSteps.
                permissionLauncher.launch(permissionsToRequest)
            }
        }
    }

    /**
     * Records the current default dialer package. It records "unknown" when there is no context,
     * no TelecomManager or no package name.
     */
    private fun loadDefaultDialer() {
        val telecomManager = context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
        val defaultDialer = telecomManager?.defaultDialerPackage ?: "unknown"
        viewModel.saveDefaultDialerEvent(defaultDialer)

    }

    /**
     * Delegates to inflateBinding, so a subclass can supply its own layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * After this point bindingBase throws until the next inflate. cleanBinding lets a subclass
     * release its own references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        cleanBinding()
    }

    /**
     * The hook and the refresh run before super.onResume. Returning from the dialer or overlay
     * system screens therefore re-evaluates every step.
     */
    override fun onResume() {
        onBeforeRefresh()
        refreshPermissionSteps()
        super.onResume()
    }

    /**
     * A no-op by default. It runs once in onViewCreated and before every refresh in onResume.
     */
    open fun onBeforeRefresh() {
    }

    /**
     * Order matters here. initViews must fill the view fields before setupViews attaches listeners
     * and customiseViews restyles them, and the launcher must be registered before the fragment
     * starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        customiseViews()
        onBeforeRefresh()
        registerPermissionLauncher()
        loadDefaultDialer()
    }

    /**
     * The preferences are initialised here because the launcher callback reads and writes them.
     */
    private fun registerPermissionLauncher() {
        preferences = requireContext().getSharedPreferences("configuration", Context.MODE_PRIVATE)
        // For each denied permission, if a rationale can be shown, the key is marked. If no
        // rationale can be shown and the key was already marked, the permission is queued for the
        // settings dialog. For example, a first denial marks the key, and a later "don't ask
        // again" denial then lands in settingsPermissions.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            permissionDenied = false

            val settingsPermissions = arrayListOf<String>()

            permissions.forEach { entry ->
                val permission = entry.key
                val isGranted = entry.value

                if (!isGranted) {
                    permissionDenied = true

                    // Read before the possible write below, so it reflects earlier results only.
                    val requested = preferences.getBoolean(permission, false)

                    activity?.let { activity ->
                        // Check if we can show a rationale for the permission
                        if (PermissionsUtils.shouldShowRationale(activity, permission)) {
                            // Update shared preferences to mark the request
                            preferences.edit {
                                putBoolean(permission, true)
                            }
                        } else if (!PermissionsUtils.shouldShowRationale(activity, permission) && requested) {
                            // Permission was requested before and can no longer be asked for
                            // Navigate user to app settings

                            settingsPermissions.add(permission)
                        }
                    }
                }
            }

            // When both kinds of denial occur, the settings dialog takes priority over the toast.
            // A denial with no rationale and no earlier mark only produces the toast.
            if (permissionDenied) {
                context?.let {
                    if (settingsPermissions.isNotEmpty()) {
                        // Navigate to app settings for permissions marked as "Don't ask again"
                        PermissionsUtils.showPermanentlyDeniedDialog(it, settingsPermissions)
                    } else {
                        // Inform the user about the permission denial
                        Toast.makeText(it, getText(R.string.permissions_prob_alert), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    // update the ui of all permission steps
    fun updatePermissionSteps() {
        // reset the permissions
        defaultDialerGranted = false
        // Steps are evaluated in order. An unmet step enables its own button and disables every
        // later one, and later blocks run only when all earlier flags are true. So while an
        // earlier step is open, no later block calls setCurrentPermissionEvent.
        generalPermissionsGranted = hasGeneralPermissions()
        overlayGranted = false
        context?.let {
            overlayGranted = PermissionsUtils.canDrawOverlays(it)
        }

        // Below API 28 the overlay step is hidden and counted as granted. From API 28 on it also
        // requires the app to be the default dialer.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
            permissionStepsOverlay.visibility = View.GONE
            overlayGranted = true
        } else {
            context?.let {
                overlayGranted = PermissionsUtils.canDrawOverlays(it) && PermissionsUtils.isDefaultDialer(it)
            }
        }

        // Default dialer
        if (PermissionsUtils.isKnownDefaultDialer(context)) {
            permissionStepsDefaultDialer.visibility = View.GONE
            defaultDialerGranted = true
        } else {
            if (PermissionsUtils.isDefaultDialer(activity?.applicationContext)) {
                permissionStepsDefaultDialer.visibility = View.VISIBLE
                updateButtonState(PermissionState.PERMISSION_GRANTED, permissionStepsDefaultDialerBtn)
                defaultDialerGranted = true
            } else {
                // Marks this step as current, enables its button and disables every later button.
                viewModel.setCurrentPermissionEvent(PermissionStep.DEFAULT_PHONE_APP)
                permissionStepsDefaultDialer.visibility = View.VISIBLE
                updateButtonState(PermissionState.PERMISSION_ENABLED, permissionStepsDefaultDialerBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsOtherPermissionsBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsOverlayBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsAutostartBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsBatteryOptimizationBtn)
                defaultDialerGranted = false
            }
        }

        // Other permissions
        if (defaultDialerGranted) {
            // This block is reached only when the dialer is granted. Otherwise the dialer branch
            // above has already disabled this button.
            if (generalPermissionsGranted) {
                updateButtonState(PermissionState.PERMISSION_GRANTED, permissionStepsOtherPermissionsBtn)
            } else {
                viewModel.setCurrentPermissionEvent(PermissionStep.GENERAL_PERMISSIONS)
                updateButtonState(PermissionState.PERMISSION_ENABLED, permissionStepsOtherPermissionsBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsOverlayBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsAutostartBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsBatteryOptimizationBtn)
            }
        }


        //Overlay
        if (defaultDialerGranted && generalPermissionsGranted) {
            // Uses the combined overlay flag, which on API 28 and above includes the default
            // dialer check.
            if (overlayGranted) {
                updateButtonState(PermissionState.PERMISSION_GRANTED, permissionStepsOverlayBtn)
            } else {
                viewModel.setCurrentPermissionEvent(PermissionStep.ON_TOP_PERMISSION)
                updateButtonState(PermissionState.PERMISSION_ENABLED, permissionStepsOverlayBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsAutostartBtn)
                updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsBatteryOptimizationBtn)
            }
        }
        // Auto start
        val hasAutoStartSettings = AutoStartPermissionHelper.hasAutoStartSettings(context)

        // When there are no autostart settings, the step is hidden and counted as done. This
        // branch runs whatever the earlier flags are.
        if (!hasAutoStartSettings) {
            // Hide autostart step when there are no autostart settings
            permissionStepsAutostart.visibility = View.GONE
            autostartGranted = true
        } else {
            // Show autostart step once the previous steps are done
            if (defaultDialerGranted && generalPermissionsGranted && overlayGranted) {
                // Because autostartGranted comes only from the dialog callbacks, the step stays
                // enabled until the user answers the dialog, whatever the system setting is.
                if (!autostartGranted) {
                    viewModel.setCurrentPermissionEvent(PermissionStep.AUTOSTART_PERMISSION)
                    permissionStepsAutostart.visibility = View.VISIBLE
                    updateButtonState(PermissionState.PERMISSION_ENABLED, permissionStepsAutostartBtn)
                    updateButtonState(PermissionState.PERMISSION_DISABLED, permissionStepsBatteryOptimizationBtn)
                } else {
                    updateButtonState(PermissionState.PERMISSION_GRANTED, permissionStepsAutostartBtn)
                }
            }
        }

        // Battery optimization
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (defaultDialerGranted && generalPermissionsGranted && overlayGranted && autostartGranted) {
                if (!batteryOptimizationSkipped) {
                    // requireContext throws IllegalStateException if the fragment is not attached.
                    val isIgnoring = PermissionsUtils.isIgnoringBatteryOptimizations(requireContext())
                    if (!isIgnoring) {
                        // Still allow user to skip
                        viewModel.setCurrentPermissionEvent(PermissionStep.DISABLE_BATTERY_OPTIMIZATION)
                        permissionStepsBatteryOptimizationBtn.visibility = View.VISIBLE
                        // The optional style lets the user continue via either dialog button
                        // without actually exempting the app.
                        updateButtonState(PermissionState.OPTIONAL_PERMISSION_ENABLED, permissionStepsBatteryOptimizationBtn)
                    } else {
                        // Auto-grant if already ignoring
                        updateButtonState(PermissionState.PERMISSION_GRANTED, permissionStepsBatteryOptimizationBtn)
                    }
                } else {
                    // User already skipped
                    viewModel.setCurrentPermissionEvent(PermissionStep.DISABLE_BATTERY_OPTIMIZATION)
                    // Once skipped, the notice appears at most once and only while optimization is
                    // still active. The button is shown as granted either way.
                    val isIgnoring = PermissionsUtils.isIgnoringBatteryOptimizations(requireContext())
                    if (!isIgnoring && !batteryDialogShown) {
                        batteryDialogShown = true
                        showBatteryOptimizationNotice(requireContext())
                    }
                    updateButtonState(PermissionState.PERMISSION_GRANTED, permissionStepsBatteryOptimizationBtn)
                }
            }
        } else {
            // Hide battery optimization step
            permissionStepsBatteryOptimization.visibility = View.GONE
            batteryOptimizationSkipped = true
        }

        // An event is saved on every pass, keyed by the device's Android ID.
        viewModel.saveEvent(RallaTroUtils.helper.getAndroidId(getContext()))
    }

    /**
     * The open refresh entry point is used by onResume, submit and the dialog dismissals, so an
     * override affects all of them.
     */
    open fun refreshPermissionSteps() {
        updatePermissionSteps()
    }

    /**
     * Each bind method is open, so a subclass can replace a step's click handling without touching
     * the others.
     */
    open fun bindDefaultDialerClick() {
        permissionStepsDefaultDialerBtn.setOnClickListener { onDefaultDialerClick(it) }
    }

    open fun bindOtherPermissionsClick() {
        permissionStepsOtherPermissionsBtn.setOnClickListener { onOtherPermissionsClick(it) }
    }

    open fun bindOverlayClick() {
        permissionStepsOverlayBtn.setOnClickListener { onOverlayClick(it) }
    }

    open fun bindAutostartClick() {
        permissionStepsAutostartBtn.setOnClickListener { onAutostartClick(it) }
    }

    open fun bindSubmitClick() {
        btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    open fun bindBatteryOptimizationClick() {
        permissionStepsBatteryOptimizationBtn.setOnClickListener { onBatteryOptimizationClick(it) }
    }

    /**
     * The outcome shows up only at the next refresh, typically from onResume.
     */
    private fun onDefaultDialerClick(view: View) {
        activity?.let {
            PermissionsUtils.requestDefaultDialer(it, it.applicationContext)
        }
    }

    /**
     * The activity guard comes on top of the context guard inside requestMissingPermissions.
     */
    private fun onOtherPermissionsClick(view: View) {
        activity?.let {
            requestMissingPermissions()
        }
    }

    /**
     * Matches the overlay rule in updatePermissionSteps. If the app is not the default dialer,
     * this asks for that role first; otherwise it opens the overlay settings.
     */
    private fun onOverlayClick(view: View) {
        activity?.let { activity ->
            context?.let { context ->
                // The step needs the app as default dialer first, then the overlay permission
                if (!PermissionsUtils.isDefaultDialer(activity)) {
                    PermissionsUtils.requestDefaultDialer(activity, context)
                } else {
                    PermissionsUtils.openOverlaySettings(activity)
                }
            }
        }
    }

    /**
     * Refreshing first makes isReadyToContinue use current flags rather than the ones from the
     * last onResume.
     */
    private fun onSubmitClick(view: View) {
        refreshPermissionSteps()
        if (!isReadyToContinue()) {
            Toast.makeText(context, getString(R.string.permissions_notification_title), Toast.LENGTH_SHORT).show()
        } else {
            // Send permissions allowed event
            viewModel.sendPermissionEvent(
                RallaTroUtils.helper.getAndroidId(context),
                PermissionStep.PERMISSIONS_ALLOWED,
                { },
                { _, registrationEvent ->
                    viewModel.saveRegistrationEvent(registrationEvent)
                }
            )
            // Navigation happens right after sending the event and does not wait for either
            // callback.
            moveToNextFragment()
        }
    }

    /**
     * A no-op on devices without autostart settings, where the step is hidden anyway.
     */
    private fun onAutostartClick(view: View) {
        activity?.let {
            if (AutoStartPermissionHelper.hasAutoStartSettings(context)) {
                showAutostartDialog()
            }
        }
    }

    private fun onBatteryOptimizationClick(view: View) {
        activity?.let {
            showBatteryOptimizationDialog()
        }
    }

    /**
     * If the helper returns no dialog, nothing is shown and autostartGranted stays unchanged.
     */
    private fun showAutostartDialog() {
        val dialog = AutoStartPermissionHelper.buildAutoStartDialog(
            context = context,
            onSettingsClicked = { onAutostartConfirmed() },
            onCancelClicked = { onAutostartDismissed() }
        )
        dialog?.show()
    }

    /**
     * Sets the flag without refreshing, so the button only changes on the next refresh, such as
     * onResume.
     */
    private fun onAutostartConfirmed() {
        autostartGranted = true
    }

    /**
     * Dismissing also counts the step as done, and the refresh runs immediately.
     */
    private fun onAutostartDismissed() {
        autostartGranted = true
        refreshPermissionSteps()
    }

    private fun showBatteryOptimizationDialog() {
        context?.let { context ->
            val dialog = AutoStartPermissionHelper.createBatteryOptimizationDialogForDevice(
                context,
                onSettingsClicked = { onBatteryConfirmed() },
                onCancelClicked = { onBatteryDismissed() }
            )
            dialog?.show()
        }
    }

    /**
     * Like the autostart confirm path, this updates state but waits for the next refresh to
     * restyle the button.
     */
    private fun onBatteryConfirmed() {
        batteryOptimizationSkipped = true
        batteryPromptAccepted = true
    }

    /**
     * Cancelling counts as skipping and refreshes at once, which moves the step into the skipped
     * branch of updatePermissionSteps.
     */
    private fun onBatteryDismissed() {
        batteryOptimizationSkipped = true
        refreshPermissionSteps()
    }

    /**
     * Requires the four step flags plus either checkAllPermissionsGranted or a skipped battery
     * step. For example, with all four flags true, optimization still active and no dialog
     * answered, the result depends only on checkAllPermissionsGranted. Without a context it
     * returns false.
     */
    private fun isReadyToContinue(): Boolean {
        context?.let {
            return defaultDialerGranted &&
                    overlayGranted &&
                    generalPermissionsGranted &&
                    autostartGranted &&
                    (PermissionsUtils.checkAllPermissionsGranted(it) || batteryOptimizationSkipped)
        }
        return false
    }

    /**
     * The notice cannot be cancelled by back or an outside touch, so only the positive button
     * closes it.
     */
    private fun showBatteryOptimizationNotice(context: Context) {
        val dialog = AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
            .setTitle(requireContext().getString(R.string.disable_battery_optimization))
            .setMessage(requireContext().getString(R.string.battery_optimization_toast))
            .setPositiveButton(R.string.permissions_battery_optimization_toast_btn) { _, _ ->
                onBatteryNoticeAcknowledged()
            }
            .create()

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun onBatteryNoticeAcknowledged() {
    }

    /**
     * Called after the listeners are bound, so a subclass can restyle views or rebind clicks here.
     */
    open fun customiseViews() {
    }

    /**
     * Returns false without a context. The contacts requirement is waived for a known default
     * dialer, matching the request list in requestMissingPermissions.
     */
    private fun hasGeneralPermissions(): Boolean {
    context?.let { context ->
        val callPhoneGranted = PermissionsUtils.hasPermissions(context, Manifest.permission.CALL_PHONE)
        val contactsGranted = PermissionsUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS)
        val bluetoothGranted = PermissionsUtils.hasPermissions(context, Manifest.permission.BLUETOOTH)
        val bluetoothAdminGranted = PermissionsUtils.hasPermissions(context, Manifest.permission.BLUETOOTH_ADMIN)
        val networkStateGranted = PermissionsUtils.hasPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE)
        val readPhoneStateGranted = PermissionsUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)

        // Permissions for API 26-28
        val isAnswerPhoneCallsGranted = if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.P) {
            PermissionsUtils.hasPermissions(context, Manifest.permission.ANSWER_PHONE_CALLS)
        } else true

        // POST_NOTIFICATIONS for API 33+
        val isPostNotificationsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionsUtils.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)
        } else true

        return callPhoneGranted &&
                (contactsGranted || PermissionsUtils.isKnownDefaultDialer(context)) &&
                bluetoothGranted &&
                bluetoothAdminGranted &&
                networkStateGranted &&
                readPhoneStateGranted &&
                isAnswerPhoneCallsGranted &&
                isPostNotificationsGranted
    }

    return false
    }

    /**
     * initViews reads _binding directly, so an override that does not set _binding must also
     * override initViews.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = PermissionsBaseBinding.inflate(inflater, container, false)
        return bindingBase.root
    }


    /**
     * Throws NullPointerException before inflateBinding and after onDestroyView.
     */
    val bindingBase: PermissionsBaseBinding
        get() = _binding!!

    /**
     * A no-op by default. onSubmitClick calls it once all steps pass.
     */
    open fun moveToNextFragment() {
    }

    /**
     * Called from onDestroyView after the base binding is cleared.
     */
    open fun cleanBinding() {
    }

    /**
     * Copies the binding's views into the open fields that the rest of the class and its
     * subclasses use.
     */
    open fun initViews() {
        permissionStepsDefaultDialerBtn = _binding!!.permissionStepsDefaultDialerBtn
        permissionStepsOtherPermissionsBtn = _binding!!.permissionStepsOtherPermissionsBtn
        permissionStepsOverlayBtn = _binding!!.permissionStepsOverlayBtn
        permissionStepsAutostartBtn = _binding!!.permissionStepsAutostartBtn
        btnSubmit = _binding!!.btnSubmit
        permissionStepsDefaultDialer = _binding!!.permissionStepsDefaultDialer
        permissionStepsOtherPermissions = _binding!!.permissionStepsOtherPermissions
        permissionStepsOverlay = _binding!!.permissionStepsOverlay
        permissionStepsAutostart = _binding!!.permissionStepsAutostart
        permissionStepsBatteryOptimization = _binding!!.permissionStepsBatteryOptimization
        permissionStepsBatteryOptimizationBtn = _binding!!.permissionStepsBatteryOptimizationBtn

    }

    /**
     * Loads the drawable with the current theme, then sets the text, enabled state and
     * clickability together, so every state change is applied as one set.
     */
    open fun applyButtonStyle(
        permissionBtn: Button,
        backgroundDrawableId: Int,
        textId: Int,
        isEnabled: Boolean,
        isClickable: Boolean,
    ) {
        permissionBtn.background =
            ResourcesCompat.getDrawable(resources, backgroundDrawableId, requireContext().theme)
        permissionBtn.text = getText(textId)
        permissionBtn.isEnabled = isEnabled
        permissionBtn.isClickable = isClickable
    }

    /**
     * Maps each state to a drawable, a label and clickability. For example, GRANTED shows the "ok"
     * label on a disabled, non-clickable button. Any other state leaves the button unchanged.
     */
    open fun updateButtonState(permissionBtnStatus: PermissionState, permissionBtn: Button) {
        when (permissionBtnStatus) {
            PermissionState.PERMISSION_ENABLED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_permission_enabled,
                    R.string.permission_steps_btn_set,
                    isEnabled = true,
                    isClickable = true
                )
            }

            PermissionState.OPTIONAL_PERMISSION_ENABLED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_optional_permission_enabled,
                    R.string.permission_steps_btn_set,
                    isEnabled = true,
                    isClickable = true
                )
            }

            PermissionState.PERMISSION_DISABLED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_permission_disabled,
                    R.string.permission_steps_btn_set,
                    isEnabled = false,
                    isClickable = false
                )
            }

            PermissionState.PERMISSION_GRANTED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_permission_granted,
                    R.string.permission_steps_btn_ok,
                    isEnabled = false,
                    isClickable = false
                )
            }

            else -> {
            }
        }
    }

    /**
     * Attaches all six click handlers. initViews must already have assigned the buttons.
     */
    open fun setupViews() {
        bindDefaultDialerClick()
        bindOtherPermissionsClick()
        bindOverlayClick()
        bindAutostartClick()
        bindSubmitClick()
        bindBatteryOptimizationClick()
    }
}
