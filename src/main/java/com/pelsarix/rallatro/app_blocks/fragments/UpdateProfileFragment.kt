/*
 * The profile update screen. It logs a registration_complete analytics event when an update
 * succeeds and supplies two routes. The forward route opens interests with new_user=true and keeps
 * the back stack. The route back to signup clears the nav graph and uses single top.
 * FirebaseAnalytics is injected by Hilt, so the success hook depends on injection having happened
 * at attach. The host must implement UpdateProfileFragmentListener, which is held from attach to
 * detach.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateProfileFragment : Hilt_InjectableUpdateProfileFragment() {
    private var listener: UpdateProfileFragmentListener? = null

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onUpdateSucceeded() {
        firebaseAnalytics.logEvent("registration_complete", Bundle().apply {
            // The event carries only the device's Android id, under the key "device_uuid".
            putString("device_uuid", RallaTroUtils.getAndroidId(context))
        })
    }

    override fun moveToNextFragment() {
        // No NavOptions are passed here, so unlike the other routes, this screen stays on the back
        // stack under interests.
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(
                    R.id.action_updateProfileFragment_to_interestsFragment, Bundle().apply {
                    putBoolean("new_user", true)
                })
        }
    }

    override fun moveToSignUpFragment() {
        // Clearing nav_graph and using single top means signup opens with no earlier screens
        // behind it.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.action_menuFragment_to_signupFragment, null, navOptions)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UpdateProfileFragmentListener) {
            listener = context
        } else {
            // An invalid host fails immediately at attach.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface UpdateProfileFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
