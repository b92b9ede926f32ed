/*
 * Main tabbed screen built on TabbedBaseFragment. It fills the pager with TabFragmentAdapter,
 * opens the tab named by tab_param, and handles the base hooks for sign-up, missing permissions
 * and closing internal ads. The host activity must implement MenuListener or attaching throws.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import dagger.hilt.android.AndroidEntryPoint
import com.pelsarix.rallatro.utils.ui.base_fragments.TabbedBaseFragment
import app.pager.FadePageTransformer
import app.pager.FragmentRegistry
import app.pager.TabFragmentAdapter

@AndroidEntryPoint
class MenuFragment : TabbedBaseFragment() {

    //Listener

    private var listener: MenuListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MenuListener) {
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

    override fun setupPagerAdapter() {
        // Swiping between tabs stays enabled on this screen.
        pager.swipeLocked = false
        pager.adapter = TabFragmentAdapter(childFragmentManager, 0)
        // true asks ViewPager to draw pages in reverse order while FadePageTransformer runs.
        pager.setPageTransformer(true, FadePageTransformer())

        // Switch to the requested tab
        tab_param?.let { tab ->
            val tabIndex = when (tab) {
                "bonus" -> 0
                "profile" -> 1
                "inAppAds" -> 2
                "permissions" -> 3
                "contactus" -> 4
                else -> 0
            }
            // Unknown names fall back to 0, the same page as "bonus"; for example "permissions"
            // gives 3. false jumps without the scroll animation.
            pager.setCurrentItem(tabIndex, false)
        }
    }

    override fun moveToSignUpFragment() {
        // launchSingleTop avoids stacking a second sign-up copy, and the inclusive pop of
        // nav_graph removes the menu from the back stack.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.nav_graph, true).build()
        activity?.let { navigatableActivity ->
            navigatableActivity.findNavController(R.id.nav_host_fragment).also {
                it.navigate(R.id.action_menuFragment_to_signupFragment, null, navOptions)
            }
        }
    }

    override fun missingPermissionsTabChange() {
        context?.let { context ->
            if(!PermissionsUtils.checkAllPermissionsGranted(context))
                // post runs the selection later on the UI thread. The index is whatever
                // FragmentRegistry returns for a new NotificationSettingsFragment. The ?. skips
                // select when getTabAt finds no tab at that index.
                tabLayout.post {
                    tabLayout.getTabAt(FragmentRegistry.indexOfFragment(NotificationSettingsFragment()))?.select()
                }
        }
    }

    override fun dismissAdInternalAdsFragment(fragment: Any) {
        (fragment as InternalAdsFragment).run {
            runSetupHooks()
        }
    }

    interface MenuListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
