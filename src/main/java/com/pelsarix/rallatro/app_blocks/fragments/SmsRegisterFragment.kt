/*
 * The SMS registration screen on SmsRegisterFragmentBase. It supplies two routes. A reset goes
 * back to signup, popping only this screen and using single top. Success goes to profile update
 * with new_user=true and empties the whole nav graph. Navigation errors on the success route are
 * caught and printed instead of crashing. The host must implement SmsRegisterFragmentListener,
 * which is held from attach to detach.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmsRegisterFragment : SmsRegisterFragmentBase() {
    private var listener: SmsRegisterFragmentListener? = null

    fun dispatchFragmentInteraction(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SmsRegisterFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onRegistrationReset() {
        // Popping up to and including smsRegisterFragment keeps earlier back stack entries. Single
        // top avoids stacking a second copy of the signup destination.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true)
            .setPopUpTo(R.id.smsRegisterFragment, true)
            .build()
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(
                R.id.action_smsRegisterFragment_to_signupFragment,
                null,
                navOptions
            )
        }
    }

    override fun moveToNextFragment() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        // new_user=true tells the profile update screen that this is a fresh registration.
        val bundle = Bundle().apply {
            putBoolean("new_user", true)
        }

        activity?.let {
            // NavController.navigate throws IllegalArgumentException when the action is unknown
            // from the current destination, for example if the controller has already moved on.
            // That exception is caught here.
            try {
                Navigation.findNavController(it, R.id.nav_host_fragment)
                    .navigate(R.id.action_smsRegisterFragment_to_updateProfileFragment, bundle, navOptions)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }
    }

    interface SmsRegisterFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
