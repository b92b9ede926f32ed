/*
 * Shows a status screen for the dialer role and the runtime permissions the app needs, and guides
 * the user through granting them. Lifecycle callbacks drive it: onViewCreated binds views and
 * registers the permission launcher, onResume registers a default-dialer-change receiver and
 * refreshes the status, and onPause closes the tutorial and unregisters that receiver.
 * checkPermissions is the central step, reached from the button, the receiver and activity
 * results. It chooses between asking for the dialer role, opening overlay settings or launching
 * the permission request, and the launcher callback records denials in the "configuration"
 * preferences. A three-page video tutorial with a countdown runs in an overlay layout, tracked by
 * tutorialPage and tutorialTimer, while open hooks let subclasses replace views and setup steps.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.core.net.toUri

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsViewModel
import com.pelsarix.rallatro.utils.utilities.AutoStartPermissionHelper
import com.pelsarix.rallatro.utils.utilities.AdCountDownFactory
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils

import dagger.hilt.android.AndroidEntryPoint

import app.config.AppConfig

import javax.inject.Inject

import ui.binding.StatusBinding
import ui.binding.VideoTutorialBinding

/**
 * Base fragment meant to be subclassed: the open view fields and hooks let a subclass supply its
 * own layout, while the dialer and permission flow stays private here.
 */
@AndroidEntryPoint
open class PermissionStatusFragment : HiltPermissionStatusFragment() {

    /**
     * Filled from the binding by initViews; reading any of these lateinit views before initViews
     * runs throws.
     */
    open lateinit var setDefaultButton: Button
    open lateinit var faqBtn: Button
    open lateinit var versionTextView: TextView
    open lateinit var versionParticularityTextView: TextView
    open lateinit var videoTutorialBtn: Button

    open lateinit var tutorialLayout: VideoTutorialBinding

    open lateinit var mainDescriptionTv: TextView
    open lateinit var dialerPermissionsStatus: TextView
    open lateinit var appPermissionsStatus: TextView
    open lateinit var permissionStatusImage: ImageView

    /**
     * Non-null only between inflateBinding and onDestroyView; getBinding force-unwraps it.
     */
    private var binding: StatusBinding? = null
    @Inject
    lateinit var viewModel: PermissionsViewModel
    /**
     * Registered in setupPermissionLauncher and launched by checkPermissions, so checkPermissions
     * must not run before onViewCreated has finished.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Set by the launcher callback and by refreshPermissionStatus; true while at least one
     * requested permission is not granted.
     */
    private var permissionsMissing = false
    /**
     * Kept by updateDefaultDialerState; checkPermissions uses it to count a known default dialer
     * as set and to avoid asking for the role again.
     */
    private var defaultDialerSet = false

    private var dialogPending = false
    /**
     * Written only by the two callbacks passed in showDefaultDialerDialog.
     */
    private var dialogAccepted = false
    private var dialogShown = false

    /**
     * Holds the "configuration" preferences, keyed by permission name, marking permissions for
     * which a rationale was once available.
     */
    private lateinit var sharedPreferences: SharedPreferences

    private var tag = "StatusFragment"

    /**
     * Re-runs checkPermissions when the system reports a default dialer change; registered only
     * between onResume and onPause.
     */
    private val dialerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            checkPermissions()
        }
    }

    /**
     * Hook called first in refreshPermissionStatus, before the status views are written.
     */
    open fun resetViews() {
        // reset texts and labels
    }

    /**
     * Hook called at the end of onDestroyView, after binding has been cleared.
     */
    open fun cleanBinding() {
        // clean binding and delete linked resources
    }

    /**
     * Hook called in onViewCreated after setupViews and before the first status refresh.
     */
    open fun customiseViews() {
        // provide a custom view setup
    }

    /**
     * registerForActivityResult has to run before the fragment is started, which holds because
     * onViewCreated precedes onStart. The preferences are opened first because the callback reads
     * and writes them.
     */
    private fun setupPermissionLauncher() {
        sharedPreferences =
            requireContext().getSharedPreferences(
                "configuration",
                Context.MODE_PRIVATE
            )
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            permissionsMissing = false

            // Collects only permissions denied now that offer no rationale and were marked in
            // preferences earlier; these are treated as denied for good.
            val permissionsDenied = arrayListOf<String>()

            // Example: CALL_PHONE denied the first time with a rationale available is marked true
            // in preferences; if it is later denied with shouldShowRationale false, that mark puts
            // it in permissionsDenied.
            permissions.entries.forEach { permissionEntry ->
                if (!permissionEntry.value) {
                    permissionsMissing = true
                    val hasBeenDeniedBefore =
                        sharedPreferences.getBoolean(
                            permissionEntry.key,
                            false
                        )
                    // Without an attached activity no rationale check is possible, so the
                    // permission counts as missing but is neither marked nor listed.
                    activity?.let {
                        when {
                            PermissionsUtils.shouldShowRationale(
                                it,
                                permissionEntry.key
                            ) -> {
                                sharedPreferences.edit {
                                    putBoolean(
                                        permissionEntry.key,
                                        true
                                    )
                                }
                            }

                            !PermissionsUtils.shouldShowRationale(
                                it,
                                permissionEntry.key
                            ) && hasBeenDeniedBefore -> {
                                permissionsDenied.add(
                                    permissionEntry.key
                                )
                            }

                            else -> {
                                // no 'ELSE' case necessary
                            }
                        }
                    }
                }
            }

            // Permanently denied permissions get a dialog naming them; otherwise a short toast is
            // shown. Nothing is shown when every permission was granted.
            if (permissionsMissing) {
                // The fragment may have detached while the system dialog was open, so the context
                // is read once and checked.
                val context = context
                if (context != null) {
                    if (permissionsDenied.isNotEmpty()) {
                        PermissionsUtils.showPermanentlyDeniedDialog(
                            context,
                            permissionsDenied
                        )
                    } else {
                        Toast.makeText(
                            context,
                            getText(R.string.permissions_prob_alert),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }


        }
    }

    /**
     * Builds the dialog through AutoStartPermissionHelper, and a null result means no dialog is
     * shown. Accepting sets both flags, while dismissing sets only dialogShown.
     */
    private fun showDefaultDialerDialog() {
        AutoStartPermissionHelper.createBatteryOptimizationDialogForDevice(
            context,
            {
                dialogShown = true
                dialogAccepted = true
            },
            {
                dialogShown = true
            }
        )?.show()

    }

    /**
     * Called from onResume; the catch keeps a registration failure from crashing the screen.
     */
    private fun registerDialerReceiver() {
        try {
            context?.registerReceiver(
                dialerReceiver,
                IntentFilter(TelecomManager.ACTION_DEFAULT_DIALER_CHANGED)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses overriding this must still assign binding, since initViews and getBinding read
     * it.
     */
    open fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = StatusBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Copies binding views into the open fields so a subclass can swap individual views by
     * overriding this.
     */
    open fun initViews() {

        val binding = getBinding()
        this.setDefaultButton = binding.setDefaultButton
        this.faqBtn = binding.faqButton
        this.versionTextView = binding.versionText
        this.versionParticularityTextView = binding.versionParticularityTextView
        this.videoTutorialBtn = binding.videoTutorialButton
        this.tutorialLayout = binding.tutorialLayout
        this.mainDescriptionTv = binding.tvInfo

        this.dialerPermissionsStatus = binding.dialerPermissionsStatus
        this.appPermissionsStatus = binding.appPermissionsStatus
        this.permissionStatusImage = binding.permissionStatusImage

    }

    /**
     * Zero-based tutorial page, 0 to 2; videoToBeDisplayed maps it to the clip and countdown
     * length.
     */
    private var tutorialPage: Int = 0
    private var tutorialPageCount = 3

    /**
     * Countdown for the current clip; cancelled on dismiss, on every page change and in
     * onDestroyView.
     */
    private var tutorialTimer: CountDownTimer? = null


    private fun displayTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        tutorialBinding.videoTutorialDisplayView.start()
    }

    /**
     * The page is advanced before setupTutorialVideo so that videoToBeDisplayed loads the new
     * clip. Example: from page 0, tutorialPage becomes 1, which is not 3 - 1, so both arrows show
     * and the middle dot is selected. A second click gives 2, which hides the next arrow and
     * selects the third dot.
     */
    private fun onNextVideoTutorialClick(tutorialBinding: VideoTutorialBinding) {
        tutorialPage++
        stopTutorialVideo(tutorialBinding)
        if (tutorialPage == tutorialPageCount - 1) {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.GONE

            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialBinding.navIcon3.setBackgroundResource(R.drawable.ic_dot_selected)
        } else {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE

            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialBinding.navIcon3.setBackgroundResource(R.drawable.ic_dot_unselected)
        }
        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)
    }

    /**
     * Mirror of the next click: page 0 hides the back arrow and selects the first dot, while any
     * other page shows both arrows and selects the middle dot.
     */
    private fun onPreviousVideoTutorialClick(tutorialBinding: VideoTutorialBinding) {
        tutorialPage--
        stopTutorialVideo(tutorialBinding)
        if (tutorialPage == 0) {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE

            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialBinding.navIcon3.setBackgroundResource(R.drawable.ic_dot_unselected)
        } else {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE

            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialBinding.navIcon3.setBackgroundResource(R.drawable.ic_dot_unselected)
        }
        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)
    }

    /**
     * Function for handling the video completed action.
     */
    private fun onVideoTutorialCompleted(binding: VideoTutorialBinding) {
        // Auto-advances when a clip ends, except on the last page 2, where playback simply stops.
        if (tutorialPage != 2) {
            onNextVideoTutorialClick(binding)
        }
    }

    private fun stopTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        tutorialBinding.videoTutorialDisplayView.stopPlayback()
    }

    /**
     * Returns the tutorial to its first-page state and hides the overlay, so the next open starts
     * at page 0 with no countdown running.
     */
    private fun onVideoTutorialDismiss(tutorialBinding: VideoTutorialBinding) {
        stopTutorialVideo(tutorialBinding)
        AdCountDownFactory.cancelCountDown(tutorialTimer)
        tutorialTimer = null
        tutorialPage = 0
        tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)
        tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
        tutorialBinding.navIcon3.setBackgroundResource(R.drawable.ic_dot_unselected)
        tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
        tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE

        tutorialBinding.rootAlias.visibility = View.GONE
    }

    /**
     * Cancels the previous countdown before starting one of timerInMillis that ticks every 1000 ms
     * into tutorialCountDownText, so only one timer drives the text.
     */
    private fun resetTutorialTimeCounter(binding: VideoTutorialBinding, timerInMillis: Long) {
        binding.tutorialCountDownText.visibility = View.GONE
        AdCountDownFactory.cancelCountDown(tutorialTimer)
        binding.tutorialCountDownText.visibility = View.VISIBLE
        tutorialTimer = null
        tutorialTimer = AdCountDownFactory.startCountDown(
            timerInMillis,
            1000, binding.tutorialCountDownText
        )

    }

    /**
     * Initial setup for tutorial video presentation.
     */
    private fun setupTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        // The completion listener is set again on every page change, and the view keeps only the
        // latest one.
        tutorialBinding.videoTutorialDisplayView.setOnCompletionListener {
            onVideoTutorialCompleted(tutorialBinding)
        }
        // videoToBeDisplayed also restarts the countdown for the chosen page.
        tutorialBinding.videoTutorialDisplayView.setVideoURI(videoToBeDisplayed(tutorialBinding))
        tutorialBinding.videoTutorialDisplayView.requestFocus()
    }


    /**
     * Starts at whatever tutorialPage holds, which is 0 after any dismiss; the button listeners
     * are set again each time the tutorial opens.
     */
    private fun showTutorial(tutorialBinding: VideoTutorialBinding) {

        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)
        tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
        tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        tutorialBinding.tutorialCountDownText.visibility = View.VISIBLE

        tutorialBinding.videoTutorialNextBtn.setOnClickListener {
            onNextVideoTutorialClick(tutorialBinding)
        }
        tutorialBinding.videoTutorialPrevBtn.setOnClickListener {
            onPreviousVideoTutorialClick(tutorialBinding)
        }

        tutorialBinding.videoTutorialDismissBtn.setOnClickListener {

            onVideoTutorialDismiss(tutorialBinding)
        }
    }

    /**
     * The overlay is made visible before playback starts.
     */
    open fun setupTutorialBtn() {
        videoTutorialBtn.setOnClickListener {
            tutorialLayout.rootAlias.visibility = View.VISIBLE
            showTutorial(tutorialLayout)
        }
    }

    /**
     * Throws if called before inflateBinding or after onDestroyView.
     */
    fun getBinding(): StatusBinding {
        return binding!!
    }

    /**
     * Each page picks a raw clip and a countdown length. Page 1 gives tutorial2 with 12 000 ms,
     * page 2 gives tutorial3 with 28 000 ms, and any other value, including 0, gives tutorial1
     * with 17 000 ms. The clip is addressed by an android.resource URI built from the package name
     * and the resource id.
     */
    private fun videoToBeDisplayed(tutorialBinding: VideoTutorialBinding): Uri {
        return when (tutorialPage) {
            1 -> {
                resetTutorialTimeCounter(tutorialBinding, 12_000)

                "android.resource://" + requireContext().packageName + "/" + R.raw.tutorial2
            }

            2 -> {
                resetTutorialTimeCounter(tutorialBinding, 28_000)

                "android.resource://" + requireContext().packageName + "/" + R.raw.tutorial3
            }

            else -> {
                resetTutorialTimeCounter(tutorialBinding, 17_000)

                "android.resource://" + requireContext().packageName + "/" + R.raw.tutorial1
            }
        }.toUri()
    }

    /**
     * Returns early without a context. Otherwise it gathers the current grant state, builds the
     * request list and then picks one action.
     */
    private fun checkPermissions() {
        val context = context ?: return

        val hasCallPhone = PermissionsUtils.hasPermissions(
            context,
            Manifest.permission.CALL_PHONE
        )
        val hasReadContacts = PermissionsUtils.hasPermissions(
            context,
            Manifest.permission.READ_CONTACTS
        )
        val hasBluetooth = PermissionsUtils.hasPermissions(
            context,
            Manifest.permission.BLUETOOTH
        )
        val hasBluetoothAdmin = PermissionsUtils.hasPermissions(
            context,
            Manifest.permission.BLUETOOTH_ADMIN
        )
        val hasAccessNetworkState = PermissionsUtils.hasPermissions(
            context,
            Manifest.permission.ACCESS_NETWORK_STATE
        )
        val hasReadPhoneState = PermissionsUtils.hasPermissions(
            context,
            Manifest.permission.READ_PHONE_STATE
        )
        val isDefaultDialer = PermissionsUtils.isDefaultDialer(context)
        val isCanDrawOverlays =
            PermissionsUtils.canDrawOverlays(context)
        // ANSWER_PHONE_CALLS is checked and requested only on API 26 to 28; on other levels it
        // counts as granted.
        val hasAnswerPhoneCallsPermission = if (Build.VERSION.SDK_INT in 26..28) {
            PermissionsUtils.hasPermissions(
                context,
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        } else true
        // POST_NOTIFICATIONS is checked only from API 33; below that it counts as granted.
        val hasPostNotificationsPermission = if (Build.VERSION.SDK_INT >= 33) {
            PermissionsUtils.hasPermissions(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else true

        // The request list matches the checks below: READ_CONTACTS is both requested and required
        // only when isKnownDefaultDialer is false.
        val permissionsToRequest = mutableListOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE
        ).apply {
            if (Build.VERSION.SDK_INT in 26..28) {
                add(Manifest.permission.ANSWER_PHONE_CALLS)
            }
            if (!PermissionsUtils.isKnownDefaultDialer(context)) {
                add(Manifest.permission.READ_CONTACTS)
            }
            if (Build.VERSION.SDK_INT >= 33) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }

        }

        // only when both checks pass is the dialer state looked at
        val isSet = if (isDefaultDialer && isCanDrawOverlays) {
            // The dialer state is read again through the application context, and a known default
            // dialer counts only once updateDefaultDialerState has set defaultDialerSet.
            PermissionsUtils.isDefaultDialer(activity?.applicationContext)
                    || PermissionsUtils.isKnownDefaultDialer(context) && defaultDialerSet
        } else false

        // With the role and overlay access in place, the whole list is requested, including
        // permissions already granted, as soon as any required one is missing.
        if (isSet) {
            if (!hasCallPhone
                || (!hasReadContacts && !PermissionsUtils.isKnownDefaultDialer(
                    context
                ))
                || !hasBluetooth
                || !hasBluetoothAdmin
                || !hasAccessNetworkState
                || !hasReadPhoneState
                || !hasAnswerPhoneCallsPermission
                || !hasPostNotificationsPermission
            ) {
                activityResultLauncher.launch(permissionsToRequest.toTypedArray())
            }
        } else if (!PermissionsUtils.isDefaultDialer(activity?.applicationContext)
            && !defaultDialerSet
        ) {
            // The role is neither held nor remembered, so it is requested and the method returns,
            // skipping the app age check below until a later call.
            val activityFinal = activity
            if (activityFinal != null) {
                PermissionsUtils.requestDefaultDialer(
                    activityFinal,
                    activityFinal.applicationContext
                )
            }
            return
        } else {
            // Reached when isSet is false but one of the dialer checks passes. Example:
            // isDefaultDialer true and isCanDrawOverlays false make isSet false; if the
            // application-context check also passes, the overlay settings screen is opened.
            if (!isDefaultDialer) {
                activity?.let { PermissionsUtils.requestDefaultDialer(it, context) }
            } else if (!isCanDrawOverlays) {
                val activityFinal = activity
                if (activityFinal != null) {
                    PermissionsUtils.openOverlaySettings(activityFinal)
                }
            }
        }

        // Runs on every path that does not return early; when checkAppAgeAndRequest returns true,
        // the dialog from showDefaultDialerDialog is shown.
        val appUtils = RallaTroUtils()
        if (appUtils.checkAppAgeAndRequest(
                false, context.applicationContext,
                {},
            )
        ) {
            showDefaultDialerDialog()
        }

    }

    /**
     * Sets defaultDialerSet when isKnownDefaultDialer holds and clears it when neither check
     * holds; if only isDefaultDialer holds, the previous value is kept.
     */
    private fun updateDefaultDialerState() {
        if (PermissionsUtils.isKnownDefaultDialer(context)) {
            defaultDialerSet = true
        }
        if (!PermissionsUtils.isKnownDefaultDialer(context) && !PermissionsUtils.isDefaultDialer(
                context
            )
        ) {
            defaultDialerSet = false
        }
    }

    /**
     * Writes the visible status: the app permission text and icon follow
     * checkAllPermissionsGranted, and the final check decides the dialer text.
     */
    open fun refreshPermissionStatus() {

        resetViews()

        val context = requireContext()
        val allPermissionsGranted = PermissionsUtils.checkAllPermissionsGranted(
            context
        )

        if (allPermissionsGranted) {
            permissionsMissing = false

            setDefaultButton.visibility = View.GONE
            appPermissionsStatus.text = resources.getText(R.string.permissions_ok)
            dialerPermissionsStatus.text = resources.getText(R.string.permissions_ok)
            permissionStatusImage.setImageResource(
                R.drawable.permission_ok_icon
            )
        } else {
            permissionsMissing = true
            setDefaultButton.visibility = View.VISIBLE
            appPermissionsStatus.text = resources.getText(R.string.permissions_missing)
            permissionStatusImage.setImageResource(R.drawable.permission_no_icon)
            // Called on every refresh while permissions are missing.
            PermissionsUtils.removeAlternativeNotification(
                requireContext()
            )
        }

        // Overrides the dialer text set above, so the granted branch can still end with the
        // missing label when the dialer role is absent.
        if (PermissionsUtils.isDefaultDialer(activity?.applicationContext)
            || PermissionsUtils.isKnownDefaultDialer(context)
        ) {
            dialerPermissionsStatus.text = getText(R.string.permissions_ok)
        } else
            dialerPermissionsStatus.text = getText(R.string.permissions_missing)
    }


    open fun setupFaqButton() {
        faqBtn.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    getText(R.string.permissions_faq_url).toString()
                        .toUri()
                )
            )
        }
    }


    /**
     * getPermissionTexts must return a non-empty list, or first() throws. A non-empty first entry
     * replaces the text outright. Otherwise the %RECURRENT_REWARD% placeholder in the current text
     * is replaced by the last entry, which must not be null. With one entry, first and last are
     * the same item.
     */
    open fun bindDescription() {

        val filteredPermissionsTextResources = viewModel.getPermissionTexts()

        val customPermissionTextResource = filteredPermissionsTextResources.first()
        val recurrentRewardPermissionTextResource = filteredPermissionsTextResources.last()

        if (customPermissionTextResource.isNullOrEmpty()) {
            mainDescriptionTv.text = mainDescriptionTv.text.toString().replace(
                "%RECURRENT_REWARD%", requireNotNull(recurrentRewardPermissionTextResource)
            )
        } else {
            mainDescriptionTv.text = customPermissionTextResource
        }
    }

    /**
     * Shows the version name with a "v. " prefix and the brand code in the second view.
     */
    open fun updateVersionInfo() {
        // display version name and version particularity
        versionTextView.text =
            "v. ${RallaTroUtils.helper.appVersionName}"

        versionParticularityTextView.text = AppConfig.brandCode
    }

    /**
     * Hook run from onPause; the default closes the tutorial so no video or countdown continues
     * while paused.
     */
    open fun setupOnPause() {
        onVideoTutorialDismiss(tutorialLayout)
    }

    /**
     * Handles only request code 123 and refreshes the status first. A result of OK resumes the
     * flow. A cancel resumes it only if the dialer role is now held or known, and any other result
     * shows the toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123) {
            refreshPermissionStatus()
            when (resultCode) {
                Activity.RESULT_OK -> { // start again the permission setting procedure
                    checkPermissions()
                }

                Activity.RESULT_CANCELED -> {
                    when {
                        PermissionsUtils.isDefaultDialer(activity?.applicationContext)
                                || PermissionsUtils.isKnownDefaultDialer(context) -> checkPermissions()

                        else -> Toast.makeText(
                            context,
                            getText(R.string.permissions_prob_alert),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

                else -> Toast.makeText(
                    context,
                    getText(R.string.permissions_prob_alert),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * Every step here needs the views bound by initViews.
     */
    open fun setupViews() {
        setupPermissionButton()
        setupFaqButton()
        updateVersionInfo()
        setupTutorialBtn()
        bindDescription()
    }

    /**
     * A second unregister after onPause throws inside unregisterDialerReceiver, and its catch
     * absorbs the error.
     */
    override fun onDestroy() {
        unregisterDialerReceiver()
        super.onDestroy()
    }

    /**
     * Cancels the countdown and drops the binding so views are not held past the view lifecycle;
     * subclasses release their own references in cleanBinding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AdCountDownFactory.cancelCountDown(tutorialTimer)
        tutorialTimer = null
        binding = null
        cleanBinding()
    }

    /**
     * setupOnPause runs before the receiver is removed and before the superclass call.
     */
    override fun onPause() {
        setupOnPause()
        unregisterDialerReceiver()
        super.onPause()
    }

    /**
     * defaultDialerSet is synced here, so checkPermissions calls made after resuming see the
     * current role state.
     */
    override fun onResume() {
        registerDialerReceiver()
        refreshPermissionStatus()
        updateDefaultDialerState()
        super.onResume()
    }

    /**
     * initViews must run before setupViews and refreshPermissionStatus, which touch the lateinit
     * views; the launcher is registered last, before any click can reach checkPermissions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()

        customiseViews()
        refreshPermissionStatus()
        setupPermissionLauncher()
    }

    /**
     * The button is visible only while permissions are missing, and each click re-runs the whole
     * check.
     */
    open fun setupPermissionButton() {
        setDefaultButton.setOnClickListener {
            checkPermissions()
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered, and
     * the catch turns that into a printed stack trace.
     */
    private fun unregisterDialerReceiver() {
        try {
            context?.unregisterReceiver(dialerReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
