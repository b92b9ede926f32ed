/*
 * Referral invitations screen that, when a close is requested, returns to the menu with the back
 * stack cleared.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class ReferralFragment : ReferralInvitationsFragment() {

    override fun onCloseRequested() {
        // Navigation errors, such as an action the current destination lacks, are swallowed, so a
        // close request may then do nothing.
        try {
            val navOptions = NavOptions.Builder().setPopUpTo(R.id.nav_graph, true).build()
            activity?.let { navigatableActivity ->
                navigatableActivity.findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.action_referralFragment_to_menuFragment, null, navOptions)
            }
        } catch (e: Exception) {
        }
    }
}
