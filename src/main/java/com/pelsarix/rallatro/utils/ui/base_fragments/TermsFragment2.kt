/*
 * Shows a terms screen and records registration events through the view model. Each event pairs
 * the current time, the device's Android ID and an event name. APP_INSTALLED is sent from onCreate
 * and TERMS_ACCEPTED when the submit button is tapped, after which the moveToNextFragment hook
 * runs. Link movement on the closing text lets its links be followed.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationEventsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import ui.binding.TermsBinding

@AndroidEntryPoint
open class TermsFragment2 : HiltTermsFragment() {

    private var binding: TermsBinding? = null
    val requireBinding get() = binding!!

    open lateinit var termsEndView: TextView
    open lateinit var submitBtn: Button
    @Inject
    lateinit var viewModel: RegistrationEventsViewModel

    /**
     * Builds one RegistrationEvents from the current time and the ID returned by getAndroidId,
     * then submits it straight away.
     */
    private fun sendTransactionEvent(registrationEvent: String){
        val identifier = RallaTroUtils.helper.getAndroidId(context)
        val time = Date()
        RegistrationEvents(time, identifier, registrationEvent).apply {
            viewModel.submitRegistrationEvent(this)
        }
    }

    fun enableLinkMovement(textView: TextView){
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    open fun cleanBinding(){}

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = TermsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    open fun initViews() {
        termsEndView = requireBinding.termsEnd
        submitBtn = requireBinding.btnSubmit
    }

    open fun setSubmitClickListener() {
        submitBtn.setOnClickListener {
            // If sending throws IllegalArgumentException, moveToNextFragment is skipped and the
            // user stays on this screen.
            try {
                sendTransactionEvent("TERMS_ACCEPTED")
                moveToNextFragment()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    open fun moveToNextFragment(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation of this fragment, including recreation after a configuration
        // change, so APP_INSTALLED can be sent more than once. Hilt injects viewModel during
        // onAttach, before this point.
        sendTransactionEvent("APP_INSTALLED")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cleanBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
    }

    open fun setupViews(){
        // Without LinkMovementMethod, links in the terms text would show but would not respond to
        // taps.
        enableLinkMovement(termsEndView)
        setSubmitClickListener()
    }
}
