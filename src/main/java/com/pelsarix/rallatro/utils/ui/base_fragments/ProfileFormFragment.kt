/*
 * Collects and edits a user's profile: birth date, gender, marital status and city, plus interests
 * and call-mode switches in the full layout. The newUser argument picks between the intro layout
 * and the full layout. On every resume it checks connectivity through the view model, loads city
 * and interest lists from the backend or from string resources, and builds a fresh ProfileModel.
 * It then wires listeners and fills the form from the local or remote user. Input travels through
 * listeners and dialogs into profileModel, which submitForm validates and hands to the view model.
 * Subclasses plug in navigation and extra UI through the open no-op hooks.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.telecom.TelecomManager
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding.UpdateProfileBaseBinding
import ui.binding.UpdateProfileIntroBinding
import com.android.installreferrer.api.InstallReferrerClient
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.logic.AdDisplayChecker
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.UserRegistrationViewModel
import com.pelsarix.rallatro.utils.utilities.CityValidator
import com.pelsarix.rallatro.utils.utilities.NetworkUtil
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.pelsarix.rallatro.utils.utilities.TooltipUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.showAlignTop
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Marked for Hilt field injection of viewModel and googleAdsLogic. The view properties are open so
 * subclasses can supply their own views, and bindViews must assign them in onViewCreated before
 * onResume reads them.
 */
@AndroidEntryPoint
open class ProfileFormFragment : ProfileFormFragmentHiltBase() {

    // Layouts
    open lateinit var clUpdateProfile: ConstraintLayout

    // Textviews
    open lateinit var tvSubtitleSecondary: TextView

    // Text Inputs
    open lateinit var dobTextInput: TextInputEditText
    open lateinit var etLayoutDate: TextInputLayout
    open lateinit var genderLayout: TextInputLayout
    open lateinit var genderGroup: RadioGroup
    open lateinit var rbMale: RadioButton
    open lateinit var rbFemale: RadioButton

    open lateinit var maritalStatusLayout: TextInputLayout
    open lateinit var maritalGroup: RadioGroup
    open lateinit var rbSingle: RadioButton
    open lateinit var rbMarried: RadioButton
    open lateinit var etCity: TextInputEditText
    open lateinit var etLayoutCity: TextInputLayout

    /**
     * These views, and logoutButton and the call-mode switches, exist only in the full layout.
     * With the intro layout bindViews leaves them null, which is why every use goes through a safe
     * call.
     */
    open var interestsInput: TextInputEditText? = null
    open var firstInfoIcon: ImageView? = null
    open var secondInfoIcon: ImageView? = null

    // Toggles
    open var modeIncomingSwitch: SwitchCompat? = null
    open var modeOutgoingSwitch: SwitchCompat? = null

    // Buttons
    open lateinit var progressBar: ProgressBar
    open lateinit var btnSubmit: Button

    // Textviews
    open lateinit var tvNoInternet: TextView

    // View to cover all the field for loading
    open lateinit var viewOverlay: View

    open var logoutButton: TextView? = null

    // Strings
    private lateinit var cities: Array<String>
    /**
     * Each display list is paired with a value list: entry i of cities is what the user sees, and
     * entry i of citiesValues is what gets stored; interests pair the same way.
     * loadCitiesAndInterests assigns them, but the backend path for a new user leaves the
     * interests pair unset, and only the full layout reads it.
     */
    private lateinit var citiesValues: Array<String>
    private lateinit var interests: Array<String>
    private lateinit var interestsValues: Array<String>

    // Bundle identifiers
    private var newUser = false

    // Data
    lateinit var profileModel: ProfileModel
    /**
     * Holds the Boolean returned by handleRegistrationStatus in loadUser. submitProfile forwards
     * it as isFirstTimeUserProfile and loads Google ads only when it is false.
     */
    private var isRequestPending: Boolean = false

    /* Public methods */
    open fun onIntroShown(isUpdateProfileIntro: Boolean) { /* no-op default */ }

    /**
     * Called only after a successful submit from the intro layout, right before
     * moveToNextFragment.
     */
    open fun onUpdateSucceeded() { /* no-op default */ }

    /**
     * Bound only from the full layout. Reading them while the intro layout is shown throws,
     * because they stay uninitialized.
     */
    open lateinit var demoAdsPasswordLayout: ConstraintLayout
    open lateinit var inputAdGroup: TextInputEditText
    open lateinit var adGroupButton: Button

    /**
     * While a view exists, at most one of these is non-null, and newUser chooses which.
     * onDestroyView clears both.
     */
    private var _bindingBase: UpdateProfileBaseBinding? = null
    private var _bindingIntroBase: UpdateProfileIntroBinding? = null

    /**
     * The !! getters throw if read after onDestroyView, or for the layout that was not inflated.
     */
    val bindingBase: UpdateProfileBaseBinding get() = _bindingBase!!
    val bindingIntroBase: UpdateProfileIntroBinding get() = _bindingIntroBase!!

    // Injected objects
    @Inject
    lateinit var viewModel: UserRegistrationViewModel

    @Inject
    lateinit var googleAdsLogic: AdDisplayChecker

    /* Companion Object */
    companion object {
        private const val NEW_USER_KEY = "new_user"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument bundle leaves newUser false, so the full layout and its extra
        // controls are used.
        arguments?.let {
            newUser = it.getBoolean(NEW_USER_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // newUser also serves as the intro-layout switch for every method that takes
        // isUpdateProfileIntro.
        return inflateView(newUser, inflater, container)
    }

    open fun inflateView(isUpdateProfileIntro: Boolean, inflater: LayoutInflater, container: ViewGroup?): View {
        return if (isUpdateProfileIntro) {
            inflateIntroBinding(inflater, container)
        } else {
            inflateBaseBinding(inflater, container)
        }
    }

    open fun inflateBaseBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _bindingBase = UpdateProfileBaseBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    open fun inflateIntroBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _bindingIntroBase = UpdateProfileIntroBinding.inflate(inflater, container, false)
        return bindingIntroBase.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bindingBase = null
        // The base bindings are dropped before cleanBinding runs, so a subclass cleans up after
        // the base references are gone. The lateinit view fields still point at the old views
        // until the next bindViews.
        _bindingIntroBase = null
        cleanBinding()
    }

    override fun onPause() {
        // Clears focus and hides the keyboard before the fragment leaves the foreground.
        hideKeyboard(view)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Everything is rebuilt on each resume. runWithLoading checks connectivity first, then
        // loadCitiesAndInterests fills the lists, and only then is profileModel created, because
        // its constructor takes cities and citiesValues. Listeners are wired before loadUser fills
        // the form. Both error callbacks are empty, so a failure only changes the views set inside
        // runWithLoading and loadCitiesAndInterests.
        runWithLoading(
            onSuccess = {
                loadCitiesAndInterests(
                    onSuccess = {
                        initProfileModel()
                        setupViews(newUser)
                        onIntroShown(newUser)
                        loadUser()
                        registerDialerPackage(newUser)
                        hideKeyboard(view)
                    },
                    onError = {}
                )
            },
            onError = {}
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind views
        bindViews(newUser)
    }

    /**
     * The two layouts use different ids for the container and the progress bar. The intro branch
     * binds only the shared form fields and leaves the optional views null.
     */
    open fun bindViews(isUpdateProfileIntro: Boolean) {
        if (isUpdateProfileIntro) {
            val binding = bindingIntroBase
            clUpdateProfile = binding.clInput
            tvSubtitleSecondary = binding.tvSubtitleSecondary
            dobTextInput = binding.etDate
            etLayoutDate = binding.etLayoutDate
            genderLayout = binding.genderLayout
            genderGroup = binding.genderGroup
            rbMale = binding.male
            rbFemale = binding.female
            maritalStatusLayout = binding.maritalStatusLayout
            maritalGroup = binding.maritalStatusGroup
            rbSingle = binding.single
            rbMarried = binding.married
            etCity = binding.etCity
            etLayoutCity = binding.etLayoutCity
            progressBar = binding.progressBar
            btnSubmit = binding.btnSubmit
            tvNoInternet = binding.tvNoInternet
            viewOverlay = binding.viewOverlay
        } else {
            val binding = bindingBase
            clUpdateProfile = binding.layoutUpdateProfile
            tvSubtitleSecondary = binding.tvSubtitleSecondary
            dobTextInput = binding.etDate
            etLayoutDate = binding.etLayoutDate
            genderLayout = binding.genderLayout
            genderGroup = binding.genderGroup
            rbMale = binding.male
            rbFemale = binding.female
            maritalStatusLayout = binding.maritalStatusLayout
            maritalGroup = binding.maritalStatusGroup
            rbSingle = binding.single
            rbMarried = binding.married
            etCity = binding.etCity
            etLayoutCity = binding.etLayoutCity
            interestsInput = binding.etInterests
            progressBar = binding.updateProgressBar
            modeIncomingSwitch = binding.incomingSwitch
            modeOutgoingSwitch = binding.outgoingSwitch
            btnSubmit = binding.btnSubmit
            logoutButton = binding.tvLogout
            firstInfoIcon = binding.infoOutgoing
            secondInfoIcon = binding.infoIncoming
            demoAdsPasswordLayout = binding.demoAdsPasswordLayout
            inputAdGroup = binding.inputAdGroup
            adGroupButton = binding.adGroupButton
            tvNoInternet = binding.tvNoInternet
            viewOverlay = binding.viewOverlay
        }
    }

    open fun hideKeyboard(view: View?) {
        view?.clearFocus()
        // setSoftInputMode changes the host activity's window, not just this fragment, so the
        // hidden-keyboard mode stays in effect until something else resets it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /* Private/Protected methods */

    open fun registerDialerPackage(isUpdateProfileIntro: Boolean) {
        // Applies only to the intro flow. If the context, the telecom service or the default
        // dialer package is null, nothing is reported; otherwise the package is sent with the
        // "REGISTRATION" tag.
        if (isUpdateProfileIntro) {
            val telecomManager =
                context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
            val packageName: String? = telecomManager?.defaultDialerPackage
            packageName?.let { viewModel.updateAdViewTrigger("REGISTRATION", it) }
        }
    }

    open fun loadUser() {
        val currentUser = viewModel.getCurrentUser()
        // The success callback binds the currentUser captured before the call, so a null local
        // user leaves the form untouched on that path. The server path goes through
        // loadUserProfile instead.
        isRequestPending = viewModel.handleRegistrationStatus(
            onSuccessUpdateUI = {
                currentUser?.let { bindUserToForm(it) }
            },
            retrieveUserFromServer = { loadUserProfile() },
            dbUser = currentUser
        )
    }

    open fun fetchReferrer(isUpdateProfileIntro: Boolean) {
        if (isUpdateProfileIntro) {
            // Built only for the intro flow and only after a successful submit; the view model
            // owns the connection.
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            viewModel.startInstallReferrerConnection(referrerClient)
        }
    }

    /**
     * Copies a User into both the views and profileModel. For example, sex "F", maritalStatus null
     * and modeIncomingCall null check the female button, store a null marital status, and turn the
     * incoming switch on with modeIncomingCall true. With the intro layout the switches are null,
     * so the same true defaults are written straight to profileModel. modePostcall also defaults
     * to true, and modeUnlock is always set to true.
     */
    private fun bindUserToForm(user: User) {
        // Set fields
        showUpdateProfileLayout(clUpdateProfile, btnSubmit, tvNoInternet)
        profileModel.gender = setGenderChecked(user.sex, rbMale, rbFemale)
        profileModel.dob = validateDob(user.dob, dobTextInput, true)
        profileModel.city = resolveCity(user.city, etCity)
        // Set city value if city is not null
        user.city?.let { profileModel.cityValue = it }
        profileModel.maritalStatus = setMaritalChecked(user.maritalStatus, rbMarried, rbSingle)
        if (modeIncomingSwitch != null && modeOutgoingSwitch != null) {
            profileModel.modeIncomingCall =
                setCallModeChecked(user.modeIncomingCall, modeIncomingSwitch)
            profileModel.modeOutgoingCall =
                setCallModeChecked(user.modeOutgoingCall, modeOutgoingSwitch)
        } else {
            profileModel.modeIncomingCall = user.modeIncomingCall ?: true
            profileModel.modeOutgoingCall = user.modeOutgoingCall ?: true
        }
        profileModel.modePostcall = user.modePostcall ?: true
        profileModel.modeUnlock = true
        // setInterestsText returns the list it was given, so profileModel.userInterests becomes
        // the same list instance as user.userInterests.
        profileModel.userInterests = setInterestsText(
            context = context,
            isIntroUpdate = newUser,
            inputInterests = interestsInput,
            userInterests = user.userInterests
        )
    }

    /**
     * Shows the form and the submit button and hides the no-internet message. Every view argument
     * is optional, so null views are skipped.
     */
    private fun showUpdateProfileLayout(
        layoutUpdateProfile: ConstraintLayout?,
        submitButton: Button?,
        layoutNoInternet: TextView?
    ) {
        // Show Update profile layout
        layoutUpdateProfile?.visibility = View.VISIBLE
        submitButton?.visibility = View.VISIBLE
        layoutNoInternet?.visibility = View.GONE
        // Repeat if the layout is still not shown
        if (layoutUpdateProfile?.visibility != View.VISIBLE) {
            layoutUpdateProfile?.visibility = View.VISIBLE
            submitButton?.visibility = View.VISIBLE
            layoutNoInternet?.visibility = View.GONE
        }
    }

    /**
     * Undoes the spinner state set by submitForm. The toast uses the application context, so it
     * can outlive this fragment.
     */
    private fun onUpdateSuccess(submitButton: Button?, progressBar: ProgressBar?) {
        // Show submit button
        submitButton?.visibility = View.VISIBLE
        // Hide progress bar
        progressBar?.visibility = View.GONE
        // Show message to user of the success of the update
        activity?.let {
            Toast.makeText(
                it.applicationContext,
                context?.getText(R.string.update_success),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun loadUserProfile() {
        // Hide submit button
        btnSubmit.visibility = View.INVISIBLE
        viewModel.fetchRemoteUser(
            onSuccess = { user: User ->
                try {
                    // An IllegalStateException thrown while binding is printed and swallowed,
                    // which can leave the form partially filled.
                    bindUserToForm(user)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            },
            onError = { networkError: NetworkError ->
                handleNetworkError(
                    clUpdateProfile,
                    btnSubmit,
                    tvNoInternet,
                    networkError
                )
            }
        )
    }

    /**
     * Returns true when a required field is missing, and submitProfile treats true as its signal
     * to stop. The checks stop at the first null among dob, sex and maritalStatus, so only one
     * toast appears.
     */
    private fun validateUserFields(context: Context?, user: User): Boolean {
        if (user.dob == null) return showRegistrationProblem(context)
        if (user.sex == null) return showRegistrationProblem(context)
        if (user.maritalStatus == null) return showRegistrationProblem(context)
        return false
    }

    private fun showRegistrationProblem(context: Context?): Boolean {
        activity?.let {
            Toast.makeText(
                it.applicationContext,
                context?.getText(R.string.registration_problem), Toast.LENGTH_SHORT
            ).show()
        }
        // Always returns true, so validateUserFields can return this call's result directly.
        return true
    }

    /**
     * When PermissionsUtils reports a known default dialer, both switches are locked and the info
     * icons open tooltips instead. Otherwise the switches are editable and write straight into
     * profileModel. submitForm reads the switch states again either way.
     */
    private fun setupCallModeToggles() {
        val context = context
        if (PermissionsUtils.isKnownDefaultDialer(context)) {
            firstInfoIcon?.visibility = View.VISIBLE
            secondInfoIcon?.visibility = View.VISIBLE

            secondInfoIcon?.setOnClickListener { view ->
                showIncomingTooltip(view)
            }
            firstInfoIcon?.setOnClickListener { view ->
                showOutgoingTooltip(view)
            }

            modeIncomingSwitch?.isEnabled = false
            modeOutgoingSwitch?.isEnabled = false
        } else {
            firstInfoIcon?.visibility = View.GONE
            secondInfoIcon?.visibility = View.GONE
            modeIncomingSwitch?.isEnabled = true
            modeOutgoingSwitch?.isEnabled = true
            modeIncomingSwitch?.setOnCheckedChangeListener { _, isChecked ->
                profileModel.modeIncomingCall = isChecked
            }
            modeOutgoingSwitch?.setOnCheckedChangeListener { _, isChecked ->
                profileModel.modeOutgoingCall = isChecked
            }
        }
    }

    /**
     * Anchors the balloon above secondInfoIcon. If TooltipUtils returns null, nothing is shown.
     */
    private fun showIncomingTooltip(view: View?) {
        val tooltip = TooltipUtils.createBalloon(
            getContext(),
            getContext()?.getText(R.string.tooltip_info_settings).toString(),
            ArrowOrientation.BOTTOM, R.font.primary_font, true
        )
        if (tooltip != null) {
            secondInfoIcon?.showAlignTop(tooltip)
        }
    }

    /**
     * Same as the incoming tooltip, but anchored above firstInfoIcon.
     */
    private fun showOutgoingTooltip(view: View?) {
        val tooltip = TooltipUtils.createBalloon(
            getContext(),
            getContext()?.getText(R.string.tooltip_info_settings).toString(),
            ArrowOrientation.BOTTOM, R.font.primary_font, true
        )
        if (tooltip != null) {
            firstInfoIcon?.showAlignTop(tooltip)
        }
    }

    /**
     * Shows the server's errorMessage as a long toast and restores the submit button and spinner
     * hidden by submitForm.
     */
    private fun showNetworkError(
        networkError: NetworkError,
        submitButton: Button?,
        progressBar: ProgressBar?
    ) {
        activity?.let {
            Toast.makeText(it.applicationContext, networkError.errorMessage, Toast.LENGTH_LONG).show()
        }
        submitButton?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        when (networkError.errorCode) {
            NetworkCodes.NETWORK_ERROR.code -> {}
            NetworkCodes.UNAUTHORIZED.code -> {}
            NetworkCodes.FORBIDDEN.code -> {}
            NetworkCodes.INTERNAL_SERVER_ERROR.code -> {}
            else -> {}
        }
    }

    /**
     * Used when fetching the remote user fails. When an activity exists, the form and the button
     * are hidden and tvNoInternet is shown. If there is no activity, only the submit button is
     * made visible.
     */
    private fun handleNetworkError(
        layoutUpdateProfile: ConstraintLayout?,
        submitButton: Button?,
        layoutNoInternet: TextView?,
        networkError: NetworkError
    ) {
        // Show submit button
        submitButton?.visibility = View.VISIBLE
        activity?.let {
            // No network connection
            if (NetworkUtil.getNetworkTypeName(it.applicationContext) == "Not") {
                layoutUpdateProfile?.visibility = View.GONE
                submitButton?.visibility = View.GONE
                layoutNoInternet?.visibility = View.VISIBLE
                return
            }
            layoutUpdateProfile?.visibility = View.GONE
            submitButton?.visibility = View.GONE
            layoutNoInternet?.visibility = View.VISIBLE
        }
        when (networkError.errorCode) {
            NetworkCodes.NETWORK_ERROR.code -> {}
            NetworkCodes.UNAUTHORIZED.code -> {}
            NetworkCodes.FORBIDDEN.code -> {}
            NetworkCodes.INTERNAL_SERVER_ERROR.code -> {}
            else -> {}
        }
    }


    open fun cleanBinding() { /* no-op default */ }

    /**
     * A new instance is created on each resume, dropping any values held by the previous one. It
     * must run after the city lists are assigned.
     */
    open fun initProfileModel() {
        profileModel = ProfileModel(cities, citiesValues)
    }

    open fun setupDobPicker() {
        // This one Calendar is captured by both the click handler and the date listener, so the
        // picked date carries over between dialog openings.
        val calendar = Calendar.getInstance()
        val dateDefault = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
            onDateSet(calendar, picker, year, month, day)
        }

        dobTextInput.setOnClickListener { onDobClick(calendar, dateDefault, it) }
    }

    open fun setupGenderListener() {
        genderGroup.setOnCheckedChangeListener { group, checkedId ->
            onGenderChanged(group, checkedId)
        }
    }

    open fun setupMaritalListener() {
        maritalGroup.setOnCheckedChangeListener { group, checkedId ->
            onMaritalStatusChanged(group, checkedId)
        }
    }

    open fun setupSubmitListener(isUpdateProfileIntro: Boolean) {
        btnSubmit.setOnClickListener { onSubmitClick(isUpdateProfileIntro, it) }
    }

    open fun setupLogoutListener() {
        logoutButton?.setOnClickListener { onLogoutClick(it) }
    }

    /**
     * The intro layout hides the whole form while loading; the full layout covers its fields with
     * viewOverlay instead. The spinner shows and the no-internet text hides in both cases.
     */
    private fun runWithLoading(onSuccess: () -> Unit, onError: () -> Unit) {
        if (newUser) {
            clUpdateProfile.visibility = View.GONE
            btnSubmit.visibility = View.GONE
        } else {
            viewOverlay.visibility = View.VISIBLE
        }
        progressBar.visibility = View.VISIBLE
        tvNoInternet.visibility = View.GONE
        // The first callback continues the load when the view model reports connectivity; the
        // second hides the spinner and shows the no-internet text.
        viewModel.checkInternet({ invokeSuccess(onSuccess) }, { onLoadError(onError) })
    }

    private fun invokeSuccess(onSuccess: () -> Unit) {
        onSuccess()
    }

    private fun onLoadError(onError: () -> Unit) {
        progressBar.visibility = View.GONE
        tvNoInternet.visibility = View.VISIBLE
        onError()
    }

    open fun loadCitiesAndInterests(onSuccess: () -> Unit, onError: (NetworkError) -> Unit) {
        // Stops when the fragment is detached, because resources and the view model callbacks
        // below need an attached fragment.
        if (!isAdded) return

        val configuration = viewModel.loadRallaTroConfiguration()
        // If the configuration is missing, the flag is false and the bundled string arrays are
        // used.
        val loadBackendCitiesAndInterests =
            configuration?.backendCitiesAndInterestsEnabled ?: false

        if (loadBackendCitiesAndInterests){
            viewModel.fetchCities(
                onSuccess = { translations ->
                    val citiesList = mutableListOf<String>()
                    val citiesValuesList = mutableListOf<String>()
                    for (item in translations) {
                        // A null translation and a null value are skipped separately, so the two
                        // lists grow independently.
                        item.translation?.let { citiesList.add(it) }
                        item.value?.let { citiesValuesList.add(it) }
                    }
                    // Assign
                    cities = citiesList.toTypedArray()
                    citiesValues = citiesValuesList.toTypedArray()

                    if (newUser) {
                        // Exit
                        onSuccess()
                        // For a new user the backend path stops after cities, because the intro
                        // layout has no interests field. Here onSuccess runs before the spinner is
                        // hidden.
                        progressBar.visibility = View.GONE
                        clUpdateProfile.visibility = View.VISIBLE
                        btnSubmit.visibility = View.VISIBLE
                    } else {
                        // The full layout needs interests too, so the overlay stays up until they
                        // arrive.
                        viewModel.fetchInterests(
                            onSuccess = { translationsInterests ->
                                val interestsList = mutableListOf<String>()
                                val interestsValuesList = mutableListOf<String>()
                                for (item in translationsInterests) {
                                    item.translation?.let { interestsList.add(it) }
                                    item.value?.let { interestsValuesList.add(it) }
                                }
                                // Assign
                                interests = interestsList.toTypedArray()
                                interestsValues = interestsValuesList.toTypedArray()

                                // Exit
                                onSuccess()
                                progressBar.visibility = View.GONE
                                viewOverlay.visibility = View.GONE
                            },
                            onError = {
                                progressBar.visibility = View.GONE
                                tvNoInternet.visibility = View.VISIBLE
                            }
                        )
                    }
                },
                onError = {
                    progressBar.visibility = View.GONE
                    tvNoInternet.visibility = View.VISIBLE
                }
            )
        } else{
            // The bundled resource arrays supply all four lists at once, in display and value
            // pairs.
            cities = resources.getStringArray(R.array.cities_array)
            citiesValues = resources.getStringArray(R.array.cities_array_values)
            interests = resources.getStringArray(R.array.interests_array)
            interestsValues = resources.getStringArray(R.array.interests_array_values)

            // Hide Progress
            progressBar.visibility = View.GONE
            if (newUser) {
                clUpdateProfile.visibility = View.VISIBLE
                btnSubmit.visibility = View.VISIBLE
            } else {
                viewOverlay.visibility = View.GONE
            }
            // Exit
            onSuccess()

        }
    }


    /**
     * Shared form setup runs for both layouts. Interests, logout, call toggles and onCitiesLoaded
     * apply only to the full layout. setupInterestsField reads profileModel, so initProfileModel
     * must run before this.
     */
    open fun setupViews(isUpdateProfileIntro: Boolean) {
        setLinkMovement(tvSubtitleSecondary)
        setupDobPicker()
        setupGenderListener()
        setupMaritalListener()
        setupCityPicker { showCityPickerDialog() }
        setupSubmitListener(isUpdateProfileIntro)
        if (!isUpdateProfileIntro) {
            setupInterestsField(context, profileModel.userInterests) { showInterestsDialog() }
            setupLogoutListener()
            setupCallModeToggles()
            onCitiesLoaded()
        }
    }

    open fun onCitiesLoaded() { /* no-op default */ }

    /**
     * Any exception from setAdGroupPassword is turned into an error toast instead of a success
     * toast.
     */
    private fun onDemoAdsPasswordClick(view: View) {
        try {
            viewModel.setAdGroupPassword(inputAdGroup.text.toString())
            Toast.makeText(
                context,
                context?.resources?.getString(R.string.success_msg_demo_ads_password),
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context?.resources?.getString(R.string.err_msg_demo_ads_password),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setLinkMovement(textView: TextView) {
        // Makes links in the subtitle text clickable.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /* Private methods */
    private fun onDobClick(calendar: Calendar, dateDefault: DatePickerDialog.OnDateSetListener, v: View) {
        // A stored date opens the picker at that date. Otherwise the picker opens on the same day
        // 30 years before today.
        if (profileModel.dob != null) {
            calendar.time = profileModel.dob
        } else {
            // Set default date to 30 years ago
            calendar.time = Calendar.getInstance().apply {
                add(Calendar.YEAR, -30)
            }.time
        }

        activity?.let {
            val datePickerDialog = DatePickerDialog(
                it, dateDefault,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Setting maxDate to the current time blocks future birth dates.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.datePicker.touchables[0].performClick()
            datePickerDialog.show()
        }

    }

    /**
     * Writes the picked date into the shared calendar and profileModel, then shows it as
     * dd/MM/yyyy. Months are zero-based, so year 1990, month 0, day 15 displays as "15/01/1990".
     */
    private fun onDateSet(calendar: Calendar, datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        profileModel.dob = calendar.time
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        dobTextInput.setText(sdf.format(calendar.time))
    }

    private fun setupCityPicker(showCitiesPopup: () -> Unit) {
        etCity.run {
            // An inputType of 0 stops the keyboard from opening, so a city can only be chosen
            // through the dialog.
            inputType = 0
            setOnClickListener {
                invokeShowCities(showCitiesPopup, it)
            }
        }
    }

    private fun invokeShowCities(showCitiesPopup: () -> Unit, it: View) {
        showCitiesPopup()
    }

    private fun showCityPickerDialog() {

        //Getting String value index name
        val selectedCityIndex = citiesValues.indexOf(profileModel.cityValue)

        val builder = AlertDialog.Builder(context, R.style.AlertDialogRallatroTheme)
        builder.setTitle(getString(R.string.city_text_info))
            .setSingleChoiceItems(cities, selectedCityIndex) { dialog, which ->
                onCitySelected(dialog, which)
            }
        builder.show()
    }

    private fun onCitySelected(dialog: DialogInterface, which: Int) {
        // The same index reads both arrays, so this depends on cities and citiesValues having the
        // same length and order.
        profileModel.cityValue = citiesValues[which]
        etCity.setText(cities[which])
        dialog.dismiss()
    }

    private fun setupInterestsField(context: Context?, userInterests: ArrayList<String>, showInterestsPopup: () -> Unit) {
        interestsInput?.apply {
            // Shows the number of selected interests; three entries format number_selected with
            // "3".
            setText(context?.resources?.getString(R.string.number_selected, userInterests.size.toString()))
            inputType = 0
            setOnClickListener { view ->
                invokeShowInterests(showInterestsPopup, view)
            }
        }

    }

    private fun invokeShowInterests(showInterestsPopup: () -> Unit, it: View) {
        try {
            // An IllegalStateException from building the dialog, such as resource access while
            // detached, is printed instead of crashing.
            showInterestsPopup()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    private fun showInterestsDialog() {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogRallatroTheme)
        // Marks each value the user already holds. For example, interestsValues ["a","b","c"] with
        // userInterests ["c"] gives [false, false, true].
        val isChecked = interestsValues.map { profileModel.userInterests.contains(it) }.toBooleanArray()
        try {
            builder.setTitle(getString(R.string.interests))
                .setMultiChoiceItems(interests, isChecked) { dialog, which, checked ->
                    onInterestChecked(dialog, which, checked)
                }
                .setPositiveButton(getString(R.string.permissions_ok)) { p0, p1 ->
                    onInterestsConfirmed(p0, p1)
                }
            builder.show()
        } catch (e: java.lang.IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun onInterestChecked(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        // Each tick changes profileModel immediately. The OK button only refreshes the count, and
        // closing the dialog another way keeps the changes.
        if (isChecked) {
            profileModel.userInterests.add(interestsValues[which])
        } else {
            profileModel.userInterests.remove(interestsValues[which])
        }
    }

    private fun onInterestsConfirmed(dialog: DialogInterface?, which: Int) {
        interestsInput?.setText(getString(R.string.number_selected, profileModel.userInterests.size.toString()))
    }

    private fun onGenderChanged(group: RadioGroup?, checkedId: Int) {
        // The codes "M" and "F" match the ones setGenderChecked reads when the form is filled.
        val gender = when (checkedId) {
            rbMale.id -> "M"
            rbFemale.id -> "F"
            else -> ""
        }
        profileModel.gender = gender
    }

    private fun onMaritalStatusChanged(group: RadioGroup?, checkedId: Int) {
        // The "single" and "married" strings match the ones setMaritalChecked reads.
        val maritalStatus = when (checkedId) {
            rbSingle.id -> "single"
            rbMarried.id -> "married"
            else -> ""
        }
        profileModel.maritalStatus = maritalStatus
    }

    private fun onSubmitClick(isUpdateProfileIntro: Boolean, v: View) {
        submitForm(isUpdateProfileIntro)
    }

    // Create Alert Dialog to Logout Application
    private fun onLogoutClick(v: View) {
        // Disabling the label blocks a second dialog. The dismiss and cancel listeners re-enable
        // it.
        v.isEnabled = false
        showLogoutDialog(v as TextView)
    }

    private fun showLogoutDialog(logoutBtn: TextView) {
        // Create Alert Dialog to Logout Application
        val dialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                // Set up the buttons
                setPositiveButton(R.string.yes) { dialog, which ->
                    onLogoutConfirmed(this.context, dialog, which)
                }
                setNeutralButton(R.string.cancel) { dialog, which ->
                    onLogoutCancel(dialog, which)
                }
                // Set dialog title and message
                setTitle(R.string.logout_title).setMessage(R.string.logout_message)
            }
            // Create the AlertDialog
            builder.create()
        }
        // Set dismiss listener
        dialog?.setOnDismissListener { onLogoutDismiss(logoutBtn, it) }
        dialog?.setOnCancelListener { onLogoutCancelled(logoutBtn, it) }
        // Display dialog
        dialog?.show()
    }

    private fun onLogoutConfirmed(context: Context?, dialog: DialogInterface?, which: Int) {
        // Registers the device id before navigating. State and argument exceptions from the
        // subclass navigation are printed and ignored.
        viewModel.registerUuid(RallaTroUtils.getAndroidId(context))
        try {
            moveToSignUpFragment()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    open fun moveToSignUpFragment() { /* no-op default */ }

    private fun onLogoutCancel(dialog: DialogInterface, which: Int) {
        // cancel fires the cancel listener and then the dismiss listener, and both re-enable the
        // logout label.
        dialog.cancel()
    }

    private fun onLogoutDismiss(logoutBtn: TextView, dialogInterface: DialogInterface?) {
        logoutBtn.isEnabled = true
    }

    private fun onLogoutCancelled(logoutBtn: TextView, dialogInterface: DialogInterface?) {
        logoutBtn.isEnabled = true
    }

    private fun submitForm(isUpdateProfileIntro: Boolean) {
        // The city is checked first because && stops at the first false; this way the city error
        // still shows when an earlier check fails. For example, with no date, the date and city
        // errors appear, while the gender and marital errors are not refreshed.
        val cityValid = validateCityInput(context, etCity, etLayoutCity)
        val valid = validateDobInput(context, profileModel.dob, etLayoutDate) &&
                    validateGender(context, profileModel.gender, genderLayout) &&
                    validateMaritalStatus(context, profileModel.maritalStatus, maritalStatusLayout) &&
                    cityValid

        if (cityValid) {
            // The city text is copied whenever it is non-blank, even if other checks fail.
            profileModel.city = etCity.text.toString()
        }

        if (valid) {
            progressBar.visibility = View.VISIBLE
            btnSubmit.visibility = View.INVISIBLE
            // The switch states read at submit time override anything the listeners wrote.
            modeIncomingSwitch?.let { profileModel.modeIncomingCall = it.isChecked }
            modeOutgoingSwitch?.let { profileModel.modeOutgoingCall = it.isChecked }
            submitProfile(btnSubmit, progressBar, isUpdateProfileIntro)
        }
    }

    /**
     * The last argument is true only when submitForm passed isUpdateProfileIntro. The button and
     * progress bar are handed to onUpdateSuccess or showNetworkError to restore them.
     */
    private fun submitProfile(c: Button, d: ProgressBar, b: Boolean) {
        val user = viewModel.buildUserFromProfile(profileModel)

        // Validate required user fields
        if (validateUserFields(context, user)) return

        val hasMinPermissions = PermissionsUtils.hasMinimumPermissions(context)

        // requireContext throws if the fragment has detached by now.
        viewModel.submitProfile(
                newUser = user,
                uuid = RallaTroUtils.getAndroidId(requireContext()),
                isFirstTimeUserProfile = isRequestPending,
                profileModel = profileModel,
                hasNecessaryPermissionsToRequestAds = hasMinPermissions,
                onSuccess = {
                    try {
                        // Update Google Ads
                        if (!isRequestPending) {
                            // Ads load only when isRequestPending is false.
                            googleAdsLogic.loadGoogleAds(context, false)
                        }
                        fetchReferrer(b)
                        onUpdateSuccess(c, d)
                        if (b) {
                            onUpdateSucceeded()
                            moveToNextFragment()
                        }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                },
                onError = { networkError -> showNetworkError(networkError, c, d) }
        )
    }

    open fun moveToNextFragment() { /* no-op default */ }

    private fun validateCityInput(
            context: Context?,
            inputCity: EditText,
            inputLayoutCity: TextInputLayout
    ): Boolean {
        // The trim predicate removes spaces and every control character, so "  \t" counts as empty
        // and shows err_msg_city.
        return if (inputCity.text.toString().trim { it <= ' ' }.isEmpty()) {
            inputLayoutCity.error =
                context?.resources?.getString(R.string.err_msg_city)
            false
        } else {
            inputLayoutCity.isErrorEnabled = false
            true
        }

    }

    /**
     * Example: with citiesValues ["a","b"] and city "b", the field shows cities[1] and "b" is
     * returned. A valid city missing from the list clears the field and returns null. An invalid
     * city returns null and leaves the text alone.
     */
    private fun resolveCity(city: String?, inputCity: EditText?): String? {
        if (CityValidator.isValidCity(city)) {
            val indexOfCity = citiesValues.indexOf(city)
            if (indexOfCity != -1) {
                inputCity?.setText(cities[indexOfCity])
                return city
            } else {
                inputCity?.text?.clear()
            }
        }
        return null
    }

    private fun validateDob(dob: Date?, dobTextInput: EditText?, isUpdateFragment: Boolean): Date? {
        // A date that CityValidator rejects returns null, and the field is left unchanged. A valid
        // date is shown as dd/MM/yyyy only when isUpdateFragment is true, which is always the case
        // when bindUserToForm calls it.
        return if (CityValidator.isValidDate(dob)) {
            if (isUpdateFragment) {
                dobTextInput?.setText(SimpleDateFormat("dd/MM/yyyy").format(dob))
            }
            dob
        } else {
            null
        }
    }

    /**
     * Any value other than "M" or "F", including null, leaves both buttons as they were, but the
     * value is still returned and stored.
     */
    private fun setGenderChecked(gender: String?, isMaleButton: RadioButton?, isFemaleButton: RadioButton?): String? {
        if (gender == "M") {
            isMaleButton?.isChecked = true
        } else if (gender == "F") {
            isFemaleButton?.isChecked = true
        }
        return gender
    }

    private fun setMaritalChecked(maritalStatus: String?, isMarriedButton: RadioButton?, isSingleButton: RadioButton?): String? {
        if (maritalStatus == "married") {
            isMarriedButton?.isChecked = true
        }
        if (maritalStatus == "single") {
            isSingleButton?.isChecked = true
        }
        return maritalStatus
    }

    /**
     * A null isIntroUpdate counts as false. The returned list is the same instance that was passed
     * in.
     */
    private fun setInterestsText(
            context: Context?,
            isIntroUpdate: Boolean?,
            inputInterests: EditText?,
            userInterests: ArrayList<String>
    ): ArrayList<String> {
        if (isIntroUpdate == false || isIntroUpdate == null) {
            inputInterests?.setText(
                    context?.resources?.getString(
                            R.string.number_selected,
                            userInterests.size.toString()
                    )
            )
        }
        return userInterests
    }

    private fun setCallModeChecked(modeCall: Boolean?, callSwitch: SwitchCompat?): Boolean {
        // A missing setting defaults to on, both on the switch and in the returned value.
        val modeIncoming = modeCall ?: true
        callSwitch?.isChecked = modeIncoming
        return modeIncoming
    }

    /**
     * Only a null date fails. On success, disabling the error also clears any earlier message.
     */
    private fun validateDobInput(
            context: Context?,
            dob: Date?,
            dobLayout: TextInputLayout?
    ): Boolean {
        return if (dob == null) {
            dobLayout?.error =
                    context?.resources?.getString(R.string.err_msg_dob)
            false
        } else {
            dobLayout?.isErrorEnabled = false
            true
        }

    }

    private fun validateMaritalStatus(
            context: Context?,
            maritalStatus: String?,
            maritalStatusLayout: TextInputLayout?
    ): Boolean {
        // Only null fails, so any string that onMaritalStatusChanged stored passes.
        return if (maritalStatus == null) {
            maritalStatusLayout?.error =
                context?.resources?.getString(R.string.err_msg_mar_status)
            false
        } else {
            maritalStatusLayout?.isErrorEnabled = false
            true
        }
    }

    private fun validateGender(
            context: Context?,
            gender: String?,
            genderLayout: TextInputLayout?
    ): Boolean {
        // Only null fails. Turning off isErrorEnabled removes the message set by an earlier failed
        // submit.
        return if (gender == null) {
            genderLayout?.error =
                context?.resources?.getString(R.string.err_msg_gender)
            false
        } else {
            genderLayout?.isErrorEnabled = false
            true
        }
    }
}
