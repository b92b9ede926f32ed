/*
 * Interests step of onboarding built on InterestsFragment2, which calls the three navigation hooks
 * here. Each hook clears nav_graph from the back stack and passes new_user = true. Each hook sends
 * the user somewhere different: the finish-intro step on moving on, the profile update screen
 * after a completed submit, and settings after a submit error. The host must implement
 * InterestsListener or attaching throws.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.ui.base_fragments.InterestsFragment2
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class InterestsFragment : InterestsFragment2() {

    //Listener

    private var listener: InterestsListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InterestsListener) {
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
        // GONE also removes the subtitle's space from the layout.
        bindingBase.tvSubtitle.visibility = View.GONE
    }

    override fun moveToNextFragment() {
        // An inclusive popUpTo of the whole graph leaves the new destination as the only
        // back-stack entry, so back does not return to this step.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        val bundle = Bundle().apply { putBoolean("new_user", true) }
        // While detached, activity is null and the navigation is skipped.
        activity?.let { navigatableActivity ->
            Navigation.findNavController(navigatableActivity, R.id.nav_host_fragment)?.also {
                it.navigate(R.id.action_interestsFragment_to_finishIntroInfoFragment, bundle, navOptions)
            }
        }
    }

    override fun onSubmitComplete() {
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        // Bundle and options match moveToNextFragment; only the destination differs.
        val bundle = Bundle().apply { putBoolean("new_user", true) }
        activity?.let { navigatableActivity ->
            navigatableActivity.findNavController(R.id.nav_host_fragment).also {
                // The profile is incomplete: back to it. Navigates by destination id rather than by
                // an action defined from this fragment.
                it.navigate(R.id.updateProfileFragment, bundle, navOptions)
            }
        }
    }

    override fun onSubmitError() {
        // Same bundle and back-stack clearing as the other two hooks, with settings as the target.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        val bundle = Bundle().apply { putBoolean("new_user", true) }
        activity?.let { navigatableActivity ->
            Navigation.findNavController(navigatableActivity, R.id.nav_host_fragment)?.also {
                // The registration still waits for its call-mode settings, so the user goes to
                // settings instead of continuing the intro.
                it.navigate(R.id.action_interestsFragment_to_settingsFragment, bundle, navOptions)
            }
        }
    }

    interface InterestsListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
