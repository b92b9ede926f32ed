/*
 * Last intro step built on TutorialIntroFragment, which calls the three hooks filled in here. The
 * step hides the tutorial button, starts background work through WorkManagerService, and then
 * opens the menu on its bonus tab. The host activity must implement FinishIntroListener or
 * attaching throws.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.ui.base_fragments.TutorialIntroFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class FinishIntroInfoFragment : TutorialIntroFragment() {

    private var listener: FinishIntroListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FinishIntroListener) {
            listener = context
        } else {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
    }

    override fun customiseViews() {
        // GONE rather than INVISIBLE, so the button also takes no layout space.
        bindingBase.btnTutorial.visibility = View.GONE
    }

    override fun initBackgroundTasks() {
        WorkManagerService().initBackgroundTasks()
    }

    override fun moveToNextFragment() {
        // The inclusive pop of nav_graph removes the intro screens, so back from the menu does not
        // reach them.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        // "bonus" is one of the tab names MenuFragment.setupPagerAdapter maps to a page, here page
        // 0.
        val bundle = Bundle().apply {
            putString("tab", "bonus")
        }
        // Detached fragments have a null activity, so no navigation is attempted then.
        if (activity != null) {
            activity?.let { navigatableActivity ->
                Navigation.findNavController(navigatableActivity, R.id.nav_host_fragment)
                    ?.navigate(R.id.action_finishIntroInfoFragment_to_menuFragment, bundle, navOptions)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    interface FinishIntroListener {
        fun onFragmentInteraction(uri: Uri)
    }

}
