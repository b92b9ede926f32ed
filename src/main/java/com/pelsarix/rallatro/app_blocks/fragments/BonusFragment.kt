/*
 * Tab fragment that opens the referral screen when rewards is clicked and refreshes a notification
 * when progress changes. The host activity must implement BonusListener. The listener reference is
 * kept only between onAttach and onDetach.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BonusFragment : Hilt_InjectableBonusFragment() {

    //Listener

    private var listener: BonusListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any context that is not a BonusListener throws, so every host activity has
        // to implement the interface.
        if (context is BonusListener) {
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

    override fun onRewardsClicked() {
        // An inclusive popUpTo of the whole nav_graph clears the back stack, so back from the
        // referral screen does not return to the menu.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
        // When the fragment is detached, activity is null and no navigation happens.
        activity?.let { navigatableActivity ->
            navigatableActivity.findNavController(R.id.nav_host_fragment).navigate(
                R.id.action_menuFragment_to_referralFragment, null, navOptions
            )
        }
    }

    override fun onProgressUpdated() {
        // The fixed id 101 is passed to updateNotification. Nothing is updated while context is
        // null.
        context?.let { context ->
            SmartaddNotificationUtils().updateNotification(context, 101)
        }

    }

    interface BonusListener {
        fun onFragmentInteraction(uri: Uri)
    }

}
