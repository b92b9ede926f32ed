/*
 * Shows a settings form with incoming and outgoing call switches, fills it from the remote user
 * profile and submits it through RegistrationViewModel. onCreateView inflates SettingsBaseBinding,
 * then onViewCreated runs loadCities, which creates profileModel, then initViews, which caches the
 * views, then setupViews, which loads the stored user and configures the controls. profileModel,
 * waitingForSettings and the cached views are shared by all later steps, so that order must hold.
 * Submitting hides the button behind the progress bar until a view-model callback restores it. The
 * open hooks onRegistrationError, onSubmitDone, moveToNextFragment and initBackgroundTasks let
 * subclasses react to each outcome.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationViewModel
import com.pelsarix.rallatro.utils.utilities.CityValidator
import com.pelsarix.rallatro.utils.utilities.NetworkUtil
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.pelsarix.rallatro.utils.utilities.TooltipUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.showAlignTop

import dagger.hilt.android.AndroidEntryPoint

import ui.binding.SettingsBaseBinding

import javax.inject.Inject

/**
 * A simple [HiltProfileUpdateFragment] subclass.
 */

@AndroidEntryPoint
open class ProfileUpdateFragment : HiltProfileUpdateFragment() {

    //region Fields
    @Inject
    lateinit var viewModel: RegistrationViewModel

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Used only in the submit success callback, and only when waitingForSettings is false.
     */
    @Inject
    lateinit var googleAdsLogic: AdDisplayChecker

    /**
     * Created in loadCities, then written by populateForm and the switch listeners, and handed
     * whole to completeRegistration. Reading it before loadCities has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileModel: ProfileModel
    private lateinit var incomingSwitch: SwitchCompat
    private lateinit var outgoingSwitch: SwitchCompat
    private lateinit var progressBar: ProgressBar

    /**
     * True only when the stored user's status equals the WAIT_SETTINGS_REGISTRATION string; a null
     * user gives false. It is sent as isFirstTimeUserProfile and suppresses ad loading on success.
     */
    private var waitingForSettings = false


    private lateinit var optionsLayout: ConstraintLayout

    private lateinit var btnSubmit: Button
    private lateinit var tvNoInternet: TextView
    private lateinit var infoIncoming: ImageView
    private lateinit var infoOutgoing: ImageView


    // Core logic
    // ------------------------------------------------------------------------

    /**
     * Initializes event handlers based on whether the app is the default dialer.
     */
    private fun configureControls() {
        // configureControls runs from setupViews and again on every onResume, and each setter
        // replaces the previous listener, so listeners never stack.
        btnSubmit.setOnClickListener { startSubmit(progressBar, btnSubmit) }
        // As default dialer, the switches are disabled and no checked-change listener is added
        // here, so the user cannot change the call modes; profileModel keeps what populateForm
        // set.
        if (PermissionsUtils.isKnownDefaultDialer(context)) {
            btnSubmit.setText(R.string.finish_intro_btn)
            infoIncoming.visibility = VISIBLE
            infoOutgoing.visibility = VISIBLE
            infoOutgoing.setOnClickListener {
                // Any exception while building or showing the tooltip is swallowed, so a failure
                // only means no balloon appears.
                try {
                    val balloon = TooltipUtils.createBalloon(
                        context = context,
                        message = context?.getText(R.string.tooltip_info_settings).toString(),
                        arrowOrientation = ArrowOrientation.BOTTOM,
                        font = R.font.primary_font,
                        boldText = true
                    )
                    // createBalloon may return null, in which case nothing is shown.
                    if (balloon != null) infoOutgoing.showAlignTop(balloon)
                } catch (_: Exception) {
                }
            }
            infoIncoming.setOnClickListener {
                try {
                    val balloon = TooltipUtils.createBalloon(
                        context = context,
                        message = context?.getText(R.string.tooltip_info_settings).toString(),
                        arrowOrientation = ArrowOrientation.BOTTOM,
                        font = R.font.primary_font,
                        boldText = true
                    )
                    if (balloon != null) infoIncoming.showAlignTop(balloon)
                } catch (_: Exception) {
                }
            }
            incomingSwitch.isEnabled = false
            outgoingSwitch.isEnabled = false
        } else {
            // When not the default dialer, the switches are enabled and wired straight into
            // profileModel.
            btnSubmit.setText(R.string.submit)
            btnSubmit.visibility = VISIBLE
            infoIncoming.visibility = GONE
            infoOutgoing.visibility = GONE
            incomingSwitch.isEnabled = true
            outgoingSwitch.isEnabled = true
            // These listeners also fire when populateForm sets isChecked in code, but they write
            // the same value that populateForm then assigns, so the model stays consistent.
            incomingSwitch.setOnCheckedChangeListener { _, isChecked ->
                profileModel.modeIncomingCall = isChecked
            }
            outgoingSwitch.setOnCheckedChangeListener { _, isChecked ->
                profileModel.modeOutgoingCall = isChecked
            }
        }
    }

    //endregion

    //region Fetch Viewmodel Data
    // ------------------------------------------------------------------------

    /**
     * Initiates the form submission process.
     *
     * @param progressBar Progress bar to show during submit
     * @param submitBtn Submit button to hide/show
     */
    private fun startSubmit(progressBar: ProgressBar, submitBtn: Button) {
        performSubmit(progressBar, submitBtn)
    }

    /**
     * Requirements are checked and then the profile is submitted to the view model,
     * or a registration problem is shown.
     */
    private fun performSubmit(progressBar: ProgressBar, submitBtn: Button) {
        // The button is hidden and the progress shown up front; every path restores them: the
        // unregistered branch right away, onSuccess through showUpdateSuccess and onError through
        // handleSubmitError.
        progressBar.visibility = VISIBLE
        submitBtn.visibility = INVISIBLE
        // The profile is submitted only for a registered user; otherwise the registration problem
        // message shows and the onRegistrationError hook runs.
        if (!viewModel.isUserRegistered()) {
            submitBtn.visibility = VISIBLE
            progressBar.visibility = GONE
            showRegistrationProblem(this.context)
        } else {
            val hasPermissions = PermissionsUtils.hasMinimumPermissions(context)
            viewModel.completeRegistration(
                uuid = RallaTroUtils.helper.getAndroidId(requireContext()),
                isFirstTimeUserProfile = waitingForSettings,
                profileModel = profileModel,
                hasNecessaryPermissionsToRequestAds = hasPermissions,
                onSuccess = {
                    if (!waitingForSettings) {
                        // Ads are loaded only when waitingForSettings is false, using the
                        // permission check done above.
                        googleAdsLogic.loadGoogleAds(context, false)
                    }
                    try {
                        showUpdateSuccess(context, submitBtn, progressBar)
                    }catch (e: IllegalArgumentException){
                        // The exception is only printed; visibility has already been restored by
                        // then, because showUpdateSuccess changes it before making the toast.
                        e.printStackTrace()

                    }
                },
                onError = { networkError ->
                    handleSubmitError(networkError, submitBtn, progressBar)
                },
                sendTutorialCompleteEventToFirebase = { onSubmitDone() },
                moveToNextFragment = { moveToNextFragment() },
                initBackgroundTasks = { initBackgroundTasks() }
            )
        }
    }

    /**
     * Applies the call mode (true when missing) to the switch, if any, and returns it.
     */
    private fun applyCallMode(modeCall: Boolean?, callSwitch: SwitchCompat?): Boolean {
        // A missing mode counts as enabled: null gives true and checks the switch, false stays
        // false. With a null switch, only the value is returned.
        val isChecked = modeCall ?: true
        callSwitch?.isChecked = isChecked
        return isChecked
    }

    /**
     * Shows error message.
     */
    private fun showRegistrationProblem(context: Context?) {
        // When the fragment has no activity, neither the toast nor onRegistrationError runs.
        activity?.let { activity ->
            val msg = context?.resources?.getString(R.string.registration_problem)
            Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_LONG).show()
            onRegistrationError()
        }
    }

    /**
     * Loads the locally stored user and either moves on or fetches the remote profile.
     */
    private fun loadUserProfile() {
        val user = viewModel.getCurrentUser()

        // Computed from the stored status before that status is overwritten below.
        waitingForSettings = user?.registrationStatus == RegistrationStatus.WAIT_SETTINGS_REGISTRATION.statusString
        // A registered user with a city skips the form and goes straight to moveToNextFragment.
        // configureControls still runs afterwards from setupViews.
        if (user?.registrationStatus == RegistrationStatus.REGISTERED.statusString && user.city != null) {
            moveToNextFragment()
        } else {
            fetchUser()
            // The stored user is marked REGISTERED right after the remote fetch is requested,
            // whatever that fetch returns, so the next launch takes the skip path once a city is
            // stored.
            user?.registrationStatus = RegistrationStatus.REGISTERED.statusString
            user?.let { viewModel.saveUser(it) }
        }
    }

    /**
     * Populates form with data received from remote server
     */
    private fun populateForm(user: User) {
        // The form is made visible first, which undoes any no-internet state shown by
        // showNetworkError.
        showContent(
            layoutUpdateProfile = optionsLayout,
            button = btnSubmit,
            layoutNoInternet = tvNoInternet
        )
        profileModel.gender = user.sex
        profileModel.dob = user.dob
        // An invalid city is not copied, so profileModel.city keeps the value it already had.
        if (CityValidator.isValidCity(user.city)){
            profileModel.city = user.city
        }
        profileModel.maritalStatus = user.maritalStatus
        profileModel.modeIncomingCall = applyCallMode(user.modeIncomingCall, incomingSwitch)
        profileModel.modeOutgoingCall = applyCallMode(user.modeOutgoingCall, outgoingSwitch)
        // The postcall and unlock modes have no switch, so only the null-means-true default
        // applies to them.
        profileModel.modePostcall = applyCallMode(user.modePostcall, null)
        profileModel.modeUnlock = applyCallMode(user.modeUnlock, null)
    }

    /**
     * Brings special ui after submiting is complete.
     */
    private fun showUpdateSuccess(context: Context?, submitBtn: Button?, progressBar: ProgressBar?) {
        // The button and progress are reset before the toast, so they are restored even if making
        // the toast throws.
        submitBtn?.visibility = VISIBLE
        progressBar?.visibility = GONE
        activity?.let { Toast.makeText(it, context?.getText(R.string.update_success), Toast.LENGTH_SHORT).show() }
    }

    private fun fetchUser() {
        // The fetch populates the form on success and shows the no-internet state on error.
        viewModel.fetchRemoteUser(
            onSuccess = { user -> populateForm(user) },
            onError = { networkError -> showNetworkError(networkError) }
        )
    }

    //endregion

    //region View King

    /**
     * Logics to bring settings update options ui
     */
    fun showContent(
        layoutUpdateProfile: ConstraintLayout?,
        button: Button?,
        layoutNoInternet: TextView?
    ) {

        // Shows the form and the submit button and hides the no-internet text.
        layoutUpdateProfile?.visibility = VISIBLE
        button?.visibility = VISIBLE
        layoutNoInternet?.visibility = GONE

        if (layoutUpdateProfile?.visibility == VISIBLE) {
            return
        }
        layoutUpdateProfile?.visibility = VISIBLE
        button?.visibility = VISIBLE
        layoutNoInternet?.visibility = GONE
    }

    /**
     * Perform some additional actions if registration can't be started.
     */
    open fun onRegistrationError() {
        // Override this function if you need
    }

    /**
     * Handle error state when performing final registration steps
     */
    fun handleSubmitError(networkError: NetworkError, button: Button?, progressBar: ProgressBar?) {
        activity?.let {
            // The server's error message is shown as a long toast, and the button and progress are
            // then reset so the user can submit again.
            Toast.makeText(it.applicationContext, networkError.errorMessage, Toast.LENGTH_LONG).show()
        }
        button?.visibility = VISIBLE
        progressBar?.visibility = GONE
        when (networkError.errorCode) {
            NetworkCodes.NETWORK_ERROR.code -> {
            }
            NetworkCodes.UNAUTHORIZED.code -> {
            }
            NetworkCodes.FORBIDDEN.code -> {
            }
            NetworkCodes.INTERNAL_SERVER_ERROR.code -> {
            }
        }
    }

    /**
     * Override this function if you need to run background tasks.
     */
    open fun initBackgroundTasks() {}

    /**
     * Override this function if you need to utilize UI a simple way
     * after registration process is complete.
     */
    open fun onSubmitDone() {
        // Override this if you need
    }

    //endregion

    //region Nav Contoller

    /**
     * Configures error state when network calls fail
     */
    fun showNetworkError(networkError: NetworkError) {
        // With no activity attached, no view changes. Otherwise the form and submit button are
        // hidden and the no-internet text is shown. Only a new fetch in a later onViewCreated
        // brings the form back.
        activity?.let {
            val appContext = it.applicationContext
            if (NetworkUtil.getNetworkTypeName(appContext) == "Not") {
                optionsLayout.visibility = GONE
                btnSubmit.visibility = GONE
                tvNoInternet.visibility = VISIBLE
            } else {
                optionsLayout.visibility = GONE
                btnSubmit.visibility = GONE
                tvNoInternet.visibility = VISIBLE
            }
        }
        when (networkError.errorCode) {
            NetworkCodes.NETWORK_ERROR.code -> {
            }
            NetworkCodes.UNAUTHORIZED.code -> {
            }
            NetworkCodes.FORBIDDEN.code -> {
            }
            NetworkCodes.INTERNAL_SERVER_ERROR.code -> {
            }
        }
    }

    /**
     * Override to navigate to the next screen.
     */
    open fun moveToNextFragment() {
        // Override this function if you need
    }

    //endregion


    //region Hilt Fragment Base Beta --> Mix

    //region Binding
    private var bindingOrNull: SettingsBaseBinding? = null
    /**
     * Throws NullPointerException before inflateBinding has run or after onDestroyView has cleared
     * the binding.
     */
    private val binding get() = bindingOrNull!!
    open fun cleanBinding() {}

    /**
     * bindingOrNull is private, so an override that skips super leaves it null, and the default
     * initViews would then throw.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) : View{
        this.bindingOrNull = SettingsBaseBinding.inflate(inflater, container, false)
        return binding.root
    }
    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    open fun initViews(){
        // The views are cached in lateinit fields because configureControls, populateForm and
        // showNetworkError read them directly.
        optionsLayout = binding.optionsLayout
        btnSubmit = binding.btnSubmit
        tvNoInternet = binding.tvNoInternet
        infoIncoming = binding.infoIncoming
        infoOutgoing = binding.infoOutgoing
        incomingSwitch = binding.incomingSwitch
        outgoingSwitch = binding.outgoingSwitch
        progressBar = binding.progressBar
    }

    open fun loadCities() {
        // The two arrays are passed to ProfileModel as a pair. This must run before populateForm
        // or any switch listener touches profileModel.
        val cities = resources.getStringArray(R.array.cities_array)
        val citiesVal = resources.getStringArray(R.array.cities_array_values)
        profileModel = ProfileModel(cities, citiesVal)
    }

    /**
     * Override and utilize to perform additional work on views init moment.
     */
    open fun setupViews() {
        // The profile is loaded before the controls are configured, so the skip path may call
        // moveToNextFragment before the listeners exist.
        loadUserProfile()
        configureControls()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadCities, initViews and setupViews must run in this order because each step depends on
        // state set by the one before.
        loadCities()
        initViews()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cleanBinding hook runs while the binding is still set; it is nulled only after it
        // returns.
        cleanBinding()
        bindingOrNull = null
    }


    override fun onResume() {
        // Reconfiguring on each resume picks up a default-dialer change made while away, switching
        // between the tooltip mode and the editable mode.
        configureControls()
        super.onResume()
    }


    //endregion

}
