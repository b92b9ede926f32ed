/*
 * The last onboarding screen, built on ProfileUpdateFragment. It fills in the hooks the base class
 * calls. A registration error sends the user back to the profile update screen, background setup
 * goes to WorkManagerService, the next step opens the finish-intro screen, and a finished submit
 * logs an analytics event. Both navigations pop up to and including nav_graph, which empties the
 * back stack so Back cannot return here. The host activity must implement
 * SettingsFragmentListener.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.ui.base_fragments.ProfileUpdateFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : ProfileUpdateFragment() {
    private var listener: SettingsFragmentListener? = null

    fun dispatchFragmentInteraction(uri: Uri) {
        // The listener is null while the fragment is detached, so the Uri is dropped at those
        // times.
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SettingsFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onRegistrationError() {
        // Popping nav_graph inclusively removes every earlier destination before
        // updateProfileFragment opens.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        // activity is null once the fragment is detached, so the navigation is skipped instead of
        // crashing.
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.updateProfileFragment, null, navOptions)
        }
    }

    override fun initBackgroundTasks() {
        // A fresh WorkManagerService is created for each call.
        WorkManagerService().initBackgroundTasks()
    }

    override fun moveToNextFragment() {
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.action_settingsFragment_to_finishIntroInfoFragment, null, navOptions)
        }
    }

    override fun onSubmitDone() {
        firebaseAnalytics.logEvent("tutorial_complete", Bundle().apply {
            // The device's Android id is sent under the key "msisdn", and the content type is
            // fixed to "button".
            putString("msisdn", RallaTroUtils.getAndroidId(context))
            putString("content_type", "button")
        })
    }

    interface SettingsFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
