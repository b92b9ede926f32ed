/*
 * Onboarding permissions step on PermissionsFragment2. It hides the subtitle of each of the five
 * permission steps and, when the base class moves on, opens sign-up with the back stack cleared.
 * The host activity must implement PermissionsListener or attaching throws.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.ui.base_fragments.PermissionsFragment2
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class PermissionsFragment : PermissionsFragment2() {

    //Listener

    private var listener: PermissionsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PermissionsListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun customiseViews() {
        // All five subtitles use GONE, so none of them keeps layout space.
        with(bindingBase) {
            permissionStepsDefaultDialerSubtitle.visibility = View.GONE
            permissionStepsOtherPermissionsSubtitle.visibility = View.GONE
            permissionStepsOverlaySubtitle.visibility = View.GONE
            permissionStepsAutostartSubtitle.visibility = View.GONE
            permissionStepsBatteryOptimizationSubtitle.visibility = View.GONE
        }
    }

    override fun moveToNextFragment() {
        // Inclusive pop of nav_graph, so back from sign-up does not return to this step.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        // A null activity while detached skips navigation.
        activity?.let { navigatableActivity ->
            navigatableActivity.findNavController(R.id.nav_host_fragment).also {
                it.navigate(R.id.action_permissionsFragment_to_signupFragment, null, navOptions)
            }
        }
    }

    interface PermissionsListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
