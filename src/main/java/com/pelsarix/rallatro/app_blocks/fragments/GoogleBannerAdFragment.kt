/*
 * Banner ad screen inside the unlock navigation graph. The base class picks a handler by ad type,
 * and each handler opens the matching html, image or video ad screen. Every handler uses the same
 * bundle and back-stack options. Closing finishes the whole host activity.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.ui.base_fragments.BannerAdFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class GoogleBannerAdFragment : BannerAdFragment() {

    override fun handleHtmlAd(properAdId: String) {
        val navOptions = createNavOptions()
        val bundle = createAdBundle(properAdId)

        // requireActivity throws if the fragment is detached when a handler runs.
        requireActivity().findNavController(R.id.unlock_nav_host_fragment).navigate(R.id.action_googleBannerAdFragment_to_smartAddHtmlAdFragment, bundle, navOptions)
    }

    override fun handleImageAd(properAdId: String) {
        val navOptions = createNavOptions()
        val bundle = createAdBundle(properAdId)

        requireActivity().findNavController(R.id.unlock_nav_host_fragment).navigate(R.id.action_googleBannerAdFragment_to_smartAddImageAdFragment, bundle, navOptions)
    }

    override fun handleVideoAd(properAdId: String) {
        val navOptions = createNavOptions()
        val bundle = createAdBundle(properAdId)

        requireActivity().findNavController(R.id.unlock_nav_host_fragment).navigate(R.id.action_googleBannerAdFragment_to_smartAddVideoAdFragment, bundle, navOptions)
    }

    /**
     * Clears the unlock graph inclusively, so back from the ad screen does not return to this
     * banner.
     */
    fun createNavOptions(): NavOptions = NavOptions.Builder().setPopUpTo(R.id.unlock_nav_graph, true).build()

    /**
     * unlockAd comes from the base class, OPEN_FROM_BANNER is always true here, and AD_ID_EXTRA
     * carries the id given to the handler.
     */
    fun createAdBundle(properAdId: String): Bundle = Bundle().apply {
        putBoolean("IS_UNLOCK_AD", unlockAd)
        putBoolean("OPEN_FROM_BANNER", true)
        putString("AD_ID_EXTRA", properAdId)
    }

    override fun onClose() {
        // requireActivity throws when detached; the catch swallows that, so a late close does
        // nothing.
        try {
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }
}
