/*
 * Collects a phone number with a country-code picker and registers it through the injected
 * RegistrationViewModel2. It also gates registration on a configured minimum app version.
 * onCreateView inflates the binding, and onViewCreated then fetches configuration, binds the
 * lateinit view fields, wires the picker, text watcher and submit button, and logs an event. A
 * submit click runs hideKeyboard, the version check, validation, loadConfiguration, an
 * integrity-token request and registerUser, in that order. A successful registration stores the
 * whitelist result in configLoaded and userInWhiteList, and onResume replays that result to the
 * onUserWhiteListChecked hook that subclasses override.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.CountryCode
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationViewModel2
import com.pelsarix.rallatro.utils.utilities.NetworkUtil
import com.pelsarix.rallatro.utils.utilities.SignupEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker

import dagger.hilt.android.AndroidEntryPoint

import java.util.Date

import javax.inject.Inject

import ui.binding.SignupBaseBinding

@AndroidEntryPoint
open class SignupBaseFragment : HiltSignupBaseFragment() {
    /**
     * Set by inflateBinding and cleared in onDestroyView; requireBinding throws a
     * NullPointerException if read outside that window, for example from a late network callback.
     */
    private var binding: SignupBaseBinding? = null
    val requireBinding: SignupBaseBinding
        get() = binding!!

    @Inject
    lateinit var viewModel: RegistrationViewModel2

    /**
     * These lateinit fields are assigned only in initViews, and setupViews and
     * isAppVersionSupported read them, so initViews must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    open lateinit var countryCodePicker: CountryCodePicker
    open lateinit var inputMsisdn: SignupEditText
    open lateinit var submitButton: Button
    /**
     * Becomes true only in the success callback of registerUser; until then
     * dispatchWhiteListResult does nothing on resume.
     */
    var configLoaded = false
    var userInWhiteList = false

    /**
     * Runs after binding has already been set to null, so overrides must not touch requireBinding.
     */
    open fun cleanBinding() {}

    /**
     * Base methods such as setDefaultCountry and updateConnectivityState read requireBinding, so
     * an override that does not assign binding must also override every method that reads it.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SignupBaseBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    open fun initViews() {
        with(requireBinding) {
            this@SignupBaseFragment.countryCodePicker = this.countryCodePicker
            this@SignupBaseFragment.inputMsisdn = this.msisdnInput
            submitButton = this.btnSubmit
        }
    }

    /**
     * Both callbacks are empty lambdas, so in this class the call only starts the fetch;
     * subclasses override this to react to the result.
     */
    open fun observeConfiguration() {
        viewModel.fetchConfiguration(
            { },
            { }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflateBinding(inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cleanBinding()
    }

    /**
     * The stored whitelist result is replayed and connectivity views are refreshed on every
     * resume, before the superclass callback runs.
     */
    override fun onResume() {
        dispatchWhiteListResult()
        updateConnectivityState()
        super.onResume()
    }

    /**
     * The order matters: initViews fills the lateinit fields that setupViews uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeConfiguration()
        initViews()
        setupViews()
        sendTransactionEvent("PERMISSIONS_ALLOWED")
    }


    /**
     * Builds a RegistrationEvents from the current time, the id returned by
     * RallaTroUtils.getAndroidId and the event name, and hands it to saveRegistrationEvent.
     */
    open fun sendTransactionEvent(event: String) {
        val advertisingId = RallaTroUtils.getAndroidId(this.context)
        val eventTime = Date()
        val registrationEvent = RegistrationEvents(eventTime, advertisingId, event)
        viewModel.saveRegistrationEvent(registrationEvent)
    }

    open fun setupViews() {
        setupCountryPicker()
        setupInputWatcher()
        setSubmitClickListener()
    }

    /**
     * Dispatches on the watched view's id, so only the input_msisdn view revalidates on each edit,
     * showing or clearing the error while the user types.
     */
    private inner class MsisdnTextWatcher(private val view: View?) :
        TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            when (view?.id) {
                R.id.input_msisdn -> validateMsisdn(
                    requireBinding.countryCodePicker,
                    requireBinding.msisdnInput,
                    requireBinding.msisdnInputLayout
                )
            }
        }
    }

    open fun onUserWhiteListChecked(isUserInWhiteList: Boolean) {}

    /**
     * Only replays a result after a successful registration in this fragment instance; before
     * that, onUserWhiteListChecked is not called from here.
     */
    open fun dispatchWhiteListResult() {
        if (configLoaded) {
            onUserWhiteListChecked(userInWhiteList)
        }
    }

    /**
     * Steps run in order: hide the keyboard, stop if the app version is blocked, stop if
     * validation fails, then load configuration, request an integrity token and register the full
     * number.
     */
    private fun submitMsisdn(
        ccp: CountryCodePicker,
        inputMsisdn: SignupEditText,
        inputLayoutMsisdn: TextInputLayout,
        progressBar: ProgressBar,
        btnSubmit: Button
    ) {

        hideKeyboard()

        if (!isAppVersionSupported()) return

        if (validateMsisdn(ccp, inputMsisdn, inputLayoutMsisdn)) {
            // The prefixes are removed one after another, each at most once. With country code 92
            // and input 00923001234567, the first step drops one 0, the 092 step then matches, and
            // 3001234567 remains.
            val msisdn = stripCountryPrefix(
                inputMsisdn.text.toString(),
                ccp.selectedCountryCode.toString()
            )
                .trim()

            // Continuing the example, 92 plus 3001234567 gives 923001234567.
            val fullMsisdn = (ccp.selectedCountryCode + msisdn).trim()
            // Only showNetworkError restores these two views; the success callback in this class
            // leaves the progress bar showing and the button hidden.
            progressBar.visibility = View.VISIBLE
            btnSubmit.visibility = View.INVISIBLE
            activity?.applicationContext?.let { applicationContext ->
                viewModel.loadConfiguration(
                    { configuration ->
                        RallaTroUtils.requestIntegrityToken(
                            applicationContext,
                            fullMsisdn,
                            configuration.integrityCheckEnabled
                        ) { integrityToken, integrityStatus ->
                            viewModel.registerUser(
                                fullMsisdn,
                                RallaTroUtils.getAndroidId(applicationContext),
                                integrityToken,
                                integrityStatus,
                                {
                                    // Here `it` is the whitelist flag from registerUser. The
                                    // country code is saved first, then the hook runs, then the
                                    // state is stored for replay in onResume.
                                    ccp.selectedCountryCode?.let { countryCode ->
                                        viewModel.updateCountryCode(
                                            CountryCode(
                                                countryCode
                                            )
                                        )
                                    }
                                    onUserWhiteListChecked(it)
                                    configLoaded = true
                                    userInWhiteList = it
                                },
                                { error ->
                                    showNetworkError(error, progressBar, btnSubmit)
                                })
                        }
                    },
                    { error ->
                        error?.let { showNetworkError(it, progressBar, btnSubmit) }
                    }
                )
            }
        }
    }

    /**
     * Returns false only when the configured cutoff parses as an integer, is greater than or equal
     * to the installed version code, and a store URL is set. With cutoff 42, version 42 is blocked
     * and version 43 passes. A null or non-numeric cutoff, or a null URL, lets registration
     * continue. When packageInfo is null the version counts as 0, so any cutoff of 0 or more
     * blocks.
     */
    private fun isAppVersionSupported(): Boolean {
        val config = viewModel.getRallaTroConfiguration()
        val appVersionCode = if (Build.VERSION.SDK_INT >= 28) {
            RallaTroUtils.packageInfo?.longVersionCode?.toInt() ?: 0
        } else {
            RallaTroUtils.packageInfo?.versionCode ?: 0
        }

        val noRegistrationsAllowedVersionText = config?.noRegistrationsAllowedVersion
        if (noRegistrationsAllowedVersionText != null)
            try {
                val noRegistrationsAllowedVersion =
                    noRegistrationsAllowedVersionText.toInt()

                if (noRegistrationsAllowedVersion >= appVersionCode) {
                    val googleStoreURL = config.googleStoreURL
                    if (googleStoreURL != null) {
                        // The button stays disabled until the dialog's dismiss or cancel listener
                        // turns it back on.
                        submitButton.isEnabled = false
                        showOldVersionDialog(googleStoreURL)
                        return false
                    }
                }

            } catch (e: NumberFormatException) {
                // Do nothing
            }
        return true
    }

    /**
     * Plain prefix removal with no parsing. The leading-0 step runs first, so 0092 and 092 forms
     * both reduce through the 092 step.
     */
    private fun stripCountryPrefix(msisdn: String, selectedCountry: String): String =
        msisdn
            .removePrefix("0")
            .removePrefix("00$selectedCountry")
            .removePrefix("0$selectedCountry")
            .removePrefix(selectedCountry)
            .removePrefix("+$selectedCountry")

    /**
     * The positive button opens the store URL with ACTION_VIEW. Both dismiss and cancel re-enable
     * the submit button that isAppVersionSupported disabled.
     */
    private fun showOldVersionDialog(googleStoreURL: String) {
        val dialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setPositiveButton(
                    R.string.signup_old_version_dialog_download
                ) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleStoreURL)))
                }
                setNeutralButton(R.string.cancel) { dialog, _ ->
                    dialog.cancel()
                }
                setTitle(R.string.signup_old_version_dialog_title)
                setMessage(R.string.signup_old_version_dialog_message)
            }
            builder.create()
        }

        dialog?.setOnDismissListener {
            submitButton.isEnabled = true
        }

        dialog?.setOnCancelListener {
            submitButton.isEnabled = true
        }

        dialog?.show()
    }

    /**
     * An unknown network type hides the number input area and submit button and shows the
     * no-internet text; any other type shows them again. The progress bar is hidden in both cases.
     */
    private fun updateConnectivityViews(
        countryCodeLayout: ConstraintLayout,
        btnSubmit: Button,
        tvNoInternetStatus: TextView,
        progressBar: ProgressBar
    ) {
        activity?.let {
            val applicationContext = it.applicationContext
            if (NetworkUtil.getNetworkType(applicationContext) == NetworkUtil.getNetworkTypeUnknown()) {
                countryCodeLayout.visibility = View.GONE
                btnSubmit.visibility = View.GONE
                tvNoInternetStatus.visibility = View.VISIBLE
            } else {
                countryCodeLayout.visibility = View.VISIBLE
                btnSubmit.visibility = View.VISIBLE
                btnSubmit.visibility = View.VISIBLE
                tvNoInternetStatus.visibility = View.GONE
            }
            progressBar.visibility = View.GONE
        }
    }

    /**
     * Does nothing when there is no activity or no focused view, because the window token is then
     * null.
     */
    private fun hideKeyboard() {
        val inputMethodManager = activity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(
            activity?.currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * Applies the font, sets the default country and moves the soft keyboard: to the picker's
     * search field when its dialog opens, and back to the number field when it is dismissed or
     * cancelled.
     */
    open fun setupCountryPicker() {
        val typeface =
            ResourcesCompat.getFont(requireContext(), R.font.primary_font)
        countryCodePicker.setTypeFace(typeface)

        setDefaultCountry()

        countryCodePicker.setDialogEventsListener(object :
            CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogDismiss(dialogInterface: DialogInterface?) {
                showSoftInput(inputMsisdn)
            }

            override fun onCcpDialogOpen(dialog: Dialog?) {
                showSoftInput(dialog?.findViewById<EditText>(R.id.editText_search) as EditText)
            }

            override fun onCcpDialogCancel(dialogInterface: DialogInterface?) {
                showSoftInput(inputMsisdn)
            }
        })
    }

    open fun setupInputWatcher() {
        inputMsisdn.addTextChangedListener(
            MsisdnTextWatcher(
                inputMsisdn
            )
        )
        showSoftInput(inputMsisdn)
    }

    /**
     * Uses the same name code as the preferred, current and default country, so the picker opens
     * on it and falls back to it.
     */
    open fun setDefaultCountry() {
        requireBinding.countryCodePicker.setCountryPreference("PK")
        requireBinding.countryCodePicker.setCountryForNameCode("PK")
        requireBinding.countryCodePicker.setDefaultCountryUsingNameCode("PK")
    }

    /**
     * Views are read from the binding at click time rather than from the lateinit fields, so
     * overrides of initViews do not change what is submitted.
     */
    open fun setSubmitClickListener() {
        submitButton.setOnClickListener { _ ->
            with(requireBinding) {
                submitMsisdn(countryCodePicker, msisdnInput, msisdnInputLayout, progressBar, btnSubmit)
            }
        }
    }

    /**
     * Requests focus before showing the keyboard, and sets the window's soft-input mode so the
     * keyboard stays visible.
     */
    private fun showSoftInput(view: View?) {
        val inputMethodManager = activity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager?

        view?.requestFocus()
        inputMethodManager?.showSoftInput(view, 0)
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
        )
    }

    /**
     * Fails when the country code is blank, or the number is blank, longer than 20 characters or
     * not entirely digits. For example, 0300-1234 fails because of the dash. A null picker skips
     * the country check. On failure it sets the error text and refocuses the field; on success it
     * turns the error display off.
     */
    open fun validateMsisdn(
        ccp: CountryCodePicker?,
        inputMsisdn: SignupEditText?,
        inputLayoutMsisdn: TextInputLayout?
    ): Boolean {
        val regex = "\\d+".toRegex()

        if (ccp?.selectedCountryCode?.trim()?.isEmpty() == true
            || inputMsisdn?.text.toString().trim().isEmpty()
            || inputMsisdn?.text.toString().length > 20
            || !regex.matches(inputMsisdn?.text.toString())
        ) {
            inputLayoutMsisdn?.error = requireContext().resources?.getString(R.string.err_msg_msisdn)
            if (inputMsisdn != null) {
                showSoftInput(inputMsisdn)
            }
            return false
        }
        if (inputLayoutMsisdn != null) {
            inputLayoutMsisdn.isErrorEnabled = false
        }
        return true
    }

    /**
     * Maps server error codes to toasts. FORBIDDEN, NETWORK_ERROR and NOT_FOUND use fixed strings,
     * while the custom-message, maximum-subscriptions and blacklisted codes show the server's
     * errorMessage. Any other code shows the internal-server-error string.
     */
    fun showNetworkError(error: NetworkError, progressBar: ProgressBar, btnSubmit: Button) {
        activity?.let { activity ->
            when (error.errorCode) {
                NetworkCodes.FORBIDDEN.code -> {
                    Toast.makeText(
                        activity.applicationContext,
                        requireContext().resources?.getString(R.string.err_msg_forbidden),
                        Toast.LENGTH_LONG
                    ).show()
                }

                NetworkCodes.NETWORK_ERROR.code -> {
                    Toast.makeText(
                        activity.applicationContext,
                        requireContext().resources?.getString(R.string.err_msg_no_network),
                        Toast.LENGTH_LONG
                    ).show()
                }

                NetworkCodes.SERVICE_ERROR_WITH_CUSTOM_MESSAGE.code -> {
                    Toast.makeText(
                        activity.applicationContext,
                        error.errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }

                NetworkCodes.MAX_SUBSCRIPTIONS_NUMBER.code -> {
                    Toast.makeText(
                        activity.applicationContext,
                        error.errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }

                NetworkCodes.NOT_FOUND.code -> {
                    Toast.makeText(
                        activity.applicationContext,
                        requireContext().resources?.getString(R.string.err_msg_msisdn_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.BLACKLISTED_MSISDN.code -> {
                    Toast.makeText(
                        activity.applicationContext,
                        error.errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }

                else -> {
                    Toast.makeText(
                        activity.applicationContext,
                        requireContext().resources?.getString(R.string.err_msg_internal_server_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Runs even when the activity is gone, so the spinner is always replaced by the submit
        // button again.
        progressBar.visibility = View.GONE
        btnSubmit.visibility = View.VISIBLE
    }

    /**
     * Called from onResume, so the no-internet state is checked again each time the fragment
     * returns to the foreground.
     */
    open fun updateConnectivityState() {
        with(requireBinding) {
            updateConnectivityViews(
                this.inputContainer,
                this.btnSubmit,
                this.noInternetText,
                this.progressBar
            )
        }
    }
}
