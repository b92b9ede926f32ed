package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.receivers.SmsReceiver
import com.pelsarix.rallatro.utils.ui.viewmodels.SmsVerificationViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SmsRegisterBinding
import javax.inject.Inject

@AndroidEntryPoint
open class SmsVerificationFragment : HiltSmsRegisterFragment() {
    open lateinit var etSMS: TextInputEditText
    open lateinit var etSmsLayout: TextInputLayout
    open lateinit var btnSubmit: Button
    open lateinit var btnReRegister: Button
    open lateinit var clAutoRegister: ConstraintLayout
    open lateinit var progressBar: ProgressBar

    private var binding: SmsRegisterBinding? = null

    /**
     * Valid only between inflateBinding and onDestroyView. Outside that window it throws.
     */
    val bindingBase: SmsRegisterBinding
        get() = binding!!

    private val smsReceiver = SmsReceiver()
    private var waitingForSms: Boolean?=null
    private var autoReadEnabled: Boolean?=true
    private var submitPressed: Boolean = false

    @Inject
    lateinit var viewModel: SmsVerificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getBoolean returns false when the key is missing, so a bundle without "autoReadSMS"
        // turns auto-read off. With no arguments at all it stays true.
        arguments?.let {
            it.getBoolean("autoReadSMS").let {
                autoReadEnabled = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        startAutoRead()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterSmsReceiver()
        // The binding is cleared before cleanBinding runs, so overrides must not use bindingBase.
        binding = null
        cleanBinding()
    }

    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
        enableInputs()
        // hideAutoRegister always returns false, so this both hides the layout and marks the
        // fragment as no longer waiting.
        waitingForSms = hideAutoRegister()
    }

    /**
     * Called after the registration status has been reset
     *
     */
    open fun onRegistrationReset() = Unit

    /**
     * Inflates the view binding and returns its root view
     *
     * @param inflater
     * @param container
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SmsRegisterBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    /**
     * Clean-up the binding property, called after the binding has been cleared
     */
    open fun cleanBinding() = Unit

    /**
     * Moves to the next registration step
     *
     * Called if registration is successful
     */
    open fun moveToNextFragment() = Unit

    /**
     * Finds the views and assigns them to the corresponding properties
     *
     */
    open fun initViews() {
        bindingBase.let {
            etSMS = it.etSms
            btnSubmit = it.btnSubmit
            btnReRegister = it.btnReRegister
            clAutoRegister = it.clAutoRegister
            progressBar = it.progressBar
            etSmsLayout = it.etSmsLayout
        }
    }

    /**
     * Sets-up the views for action
     *
     */
    open fun setupViews() {
        setupSmsTextWatcher()
        setupSubmitClick()
        setupReRegisterClick()
    }

    open fun startAutoRead() {
        //start sms retriever if device supports it
        if (isPlayServicesAvailable()) {
            //auto read SMS if enabled
            if(autoReadEnabled?:false) {
                // Set before the receiver can be registered so that unregisterSmsReceiver will act
                // on it later.
                waitingForSms = true // start waiting for sms immediately
                disableInputs()
                startSmsRetriever(etSMS)

                //on timeout -> user can manually enter sms
                Handler(Looper.getMainLooper()).postDelayed({
                    // Only restore manual entry if nothing was submitted in the meantime.
                    // showNetworkError clears submitPressed, so a failed auto-submit still lets
                    // this timeout run.
                    if (!submitPressed) {
                        try {
                            unregisterSmsReceiver()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                        enableInputs()
                        waitingForSms = hideAutoRegister()
                        showKeyboard(etSMS)
                    }
                }, 10000L)
            }
            else {
                waitingForSms = hideAutoRegister()
                showKeyboard(etSMS)
            }
        }
        else { //otherwise show keyboard
            waitingForSms = hideAutoRegister()
            showKeyboard(etSMS)
        }

    }

    /**
     * Checks if google play services are available on device
     *
     * @return true if available false othervise
     */
    private fun isPlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // If there is no activity the check is skipped and the method returns true.
        activity?.applicationContext?.let {
            val status = googleApiAvailability.isGooglePlayServicesAvailable(it)
            if (status != ConnectionResult.SUCCESS) { //not available
                return false
            }
        }
        return true
    }

    /**
     * Registers the provided TextWatcher on the sms input
     *
     */
    open fun setupSmsTextWatcher() {
        // The field is cleared before the watcher is attached, so the clearing does not trigger a
        // validation error.
        etSMS.setText("")
        etSMS.addTextChangedListener(SmsInputWatcher(etSMS))
    }

    /**
     * Sets up a onClick listener on the re-register button and resets the registration step
     *
     */
    open fun setupReRegisterClick() {
        btnReRegister.setOnClickListener {
            resetRegistrationStatus()
        }
    }

    /**
     * Sets up a onClick listener on the submit button to send the sms verification code entered by the user
     *
     */
    open fun setupSubmitClick() {
        btnSubmit.setOnClickListener {
            submitSmsCode()
        }
    }

    /**
     * Enables user inputs
     *
     */
    private fun enableInputs() {
        etSMS.isEnabled = true
        btnSubmit.isEnabled = true
        btnReRegister.isEnabled = true
    }

    /**
     * Disables user inputs
     *
     */
    private fun disableInputs() {
        etSMS.isEnabled = false
        btnSubmit.isEnabled = false
        btnReRegister.isEnabled = false
    }

    /**
     * Unregisters the sms receiver
     *
     */
    private fun unregisterSmsReceiver() {
        // This acts only while waiting for an SMS. The receiver is registered asynchronously, so
        // it may not be registered yet, and the resulting exception is swallowed.
        if (waitingForSms?:false) {
            try {
                context?.unregisterReceiver(smsReceiver)
            }
            catch (e: Exception){
            }
        }
    }

    /**
     * Hides the SMS Auto-register layout
     *
     * @return always false
     */
    private fun hideAutoRegister(): Boolean? {
        clAutoRegister.visibility = View.INVISIBLE
        return false
    }

    /**
     * Validates the sms input and, if valid, sends the sms code
     */
    private fun submitSmsCode() {
        submitPressed = true
        if (validateSmsInput(etSMS, etSmsLayout)) {
            // waitingForSms is compared to false, so the progress bar shows here only for manual
            // entry. In auto mode it appears after the delay in checkAutoRegisterAndProceed.
            if(waitingForSms == false) { //wait only if manual input
                progressBar.visibility = View.VISIBLE
            }
            sendSmsCode()
        }
    }

    /**
     * Registers the user by sending his SMS code
     *
     */
    private fun sendSmsCode() {
        context?.let {
            //starts registration only if sms code is valid
            viewModel.verifySmsCode(
                RallaTroUtils.helper.getAndroidId(it),
                etSMS.text.toString().replace("\\s".toRegex(), "")
            ,
                {
                    checkAutoRegisterAndProceed()
                },
                { networkError ->
                    showNetworkError(networkError)
                }
            )
        }
    }

    private fun showNetworkError(networkError: NetworkError){
        // The order of this list matches the indices used in the when branches below, so
        // reordering changes which message each code gets.
        val codeList = listOf(
            NetworkCodes.UNAUTHORIZED.code,
            NetworkCodes.NETWORK_ERROR.code, //no network
            NetworkCodes.SERVICE_ERROR_WITH_CUSTOM_MESSAGE.code, //custom error message
            NetworkCodes.FORBIDDEN.code
        )
        activity?.let{
            when (networkError.errorCode) {
                codeList[0] -> {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        getString(R.string.err_msg_wrong_sms_code),
                        Toast.LENGTH_LONG
                    ).show()
                }
                codeList[1] -> { //no network
                    Toast.makeText(
                        requireActivity().applicationContext,
                        getString(R.string.err_msg_no_network),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // Shows the message supplied with the error instead of a local string.
                codeList[2] -> {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        networkError.errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
                // FORBIDDEN shows the wrong-code message and also resets registration so the
                // number can be entered again.
                codeList[3] -> {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        getString(R.string.err_msg_wrong_sms_code),
                        Toast.LENGTH_LONG
                    ).show()
                    resetRegistrationStatus()
                }
                else -> {
                    Toast.makeText(
                        requireActivity().applicationContext,
                        getString(R.string.err_server_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // After any error, auto mode is left, manual entry is restored and a new submit is
        // allowed.
        progressBar.visibility = View.GONE
        unregisterSmsReceiver()
        waitingForSms = hideAutoRegister()
        showKeyboard(etSMS)
        submitPressed = false
    }

    private fun checkAutoRegisterAndProceed(){
        // In auto mode the auto-register layout is hidden and the progress bar shows after 1
        // second before moving on. Manual entry moves on at once.
        if(waitingForSms?:false){
            clAutoRegister.visibility = View.INVISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                progressBar.visibility = View.VISIBLE
                moveToNextFragment()
            }, 1000) //wait 1 sec
        }
        else{ moveToNextFragment() }
    }

    /**
     * Resets the registration status locally to wait for MSISDN registration, so the user can
     * register again.
     *
     */
    private fun resetRegistrationStatus() {
        // With no current user nothing is saved, but onRegistrationReset is still called.
        viewModel.getCurrentUser()?.let {
            it.registrationStatus = RegistrationStatus.WAIT_MSISDN_REGISTRATION.statusString
            viewModel.saveUser(it)
        }
        onRegistrationReset()
    }

    /**
     *
     * Shows the keyboard on the provided view
     */
    private fun showKeyboard(_view: View?) {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        _view?.requestFocus()
        imm?.showSoftInput(_view, 0)

    }

    /**
     * Begins listening for SMS containing a one time password,
     * once the sms code arrives it is automatically extracted and, after registered to the
     * BroadcastReceiver, the OTP gets injected into the EditText provided by parameter as {@code smsEdittext}
     *
     *
     * @param smsEdittext the EditText used to insert the OTP used for registration
     */
    private fun startSmsRetriever(smsEdittext: EditText?) {
        val client = activity?.let { SmsRetriever.getClient(it) }
        val task = client?.startSmsRetriever()
        // This needs an attached activity. Without one, client and task are null and the assertion
        // throws.
        task!!.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
            smsReceiver.setOtpListener(object : SmsReceiver.SmsOtpListener {
                override fun onOtpReceived(otp: String) {
                    //Pre-fill SMS field with received OTP
                    if(smsEdittext?.text.toString().equals("") && waitingForSms?:false) {
                        smsEdittext?.setText(otp)
                        // Submitting sets submitPressed, which stops the 10 second timeout from
                        // re-enabling the inputs.
                        submitSmsCode()
                    }
                }

                override fun onTimeout() {

                }
            })

            // The receiver is registered only after the retriever has started. SEND_PERMISSION
            // limits which senders can deliver SMS_RETRIEVED_ACTION here; the sender is Play
            // services, another app, so the receiver is exported.
            if (waitingForSms == true) context?.let {
                ContextCompat.registerReceiver(
                    it,
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
        }

        task.addOnFailureListener { e ->
            // Failed to start retriever
            "Failed to start sms retriever: " + e.message
        }
    }

    private inner class SmsInputWatcher(private val anchorView: View?) : TextWatcher{
        override fun afterTextChanged(s: Editable) {
            // Validation runs only when the watched view is etSMS.
            val id: Int? = anchorView?.id
            when (id) {
                etSMS.id -> validateSmsInput(etSMS, etSmsLayout)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Validates the sms input field by checking whether the user inserted is non-blank
     *
     * @param inputSMS the sms input field
     * @param inputLayoutSMS the sms input field layout holding the field
     * @return true if field is valid, false if not
     */
    fun validateSmsInput(inputSMS: EditText, inputLayoutSMS: TextInputLayout): Boolean {
        // Spaces and control characters count as blank, so "   " fails validation.
        val inputTrimmed = inputSMS.text.toString().trim { it <= ' ' }
        return if (inputTrimmed.isEmpty()) {
            inputLayoutSMS.error = context?.resources?.getString(R.string.err_msg_smscode)
            showKeyboard(inputSMS)
            false
        } else {
            inputLayoutSMS.isErrorEnabled = false
            true
        }
    }
}
