/*
 * The sign-up screen on SignupBaseFragment. It sets the country picker's default to "BG" and
 * chooses the next screen from the result of the whitelist check. A whitelisted user goes straight
 * to profile update with new_user=true. Any other user goes to SMS registration with
 * autoReadSMS=true. Both routes clear the whole nav graph from the back stack. The host must
 * implement SignupFragmentListener, which is held from attach to detach.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.ui.base_fragments.SignupBaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignupFragment : SignupBaseFragment() {
    private var listener: SignupFragmentListener? = null

    override fun setDefaultCountry() {
        // All three calls use "BG", so the preferred list, the current selection and the fallback
        // country stay the same.
        requireBinding.countryCodePicker.apply {
            setCountryPreference("BG")
            setCountryForNameCode("BG")
            setDefaultCountryUsingNameCode("BG")
        }
    }

    fun dispatchFragmentInteraction(uri: Uri) {
        // Nothing happens when no listener is attached.
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignupFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * For example, isUserInWhiteList=false builds a Bundle with autoReadSMS=true, passes it as
     * `this` inside with(), and opens smsRegisterFragment on an empty back stack.
     */
    override fun onUserWhiteListChecked(isUserInWhiteList: Boolean) {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()

        // The whole routing is skipped when the fragment has no activity.
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment).apply {
                if (isUserInWhiteList) {
                    with(Bundle()) {
                        putBoolean("new_user", true)
                        navigate(R.id.action_signupFragment_to_updateProfileFragment,
                            this,
                            navOptions)
                    }
                } else {
                    with(Bundle()) {
                        putBoolean("autoReadSMS", true)
                        navigate(R.id.action_signupFragment_to_smsRegisterFragment,
                            this,
                            navOptions)
                    }
                }
            }
        }
    }

    interface SignupFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
