/*
 * Native ad fragment that takes its connectivity status and its ad from the hosting
 * OverlayActivity, and finishes that activity when the ad closes.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.ui.base_fragments.NativeAdFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class GoogleNonBannerAdFragment : NativeAdFragment() {

    override fun currentInternetStatus(): InternetStatus {
        // The cast throws ClassCastException unless the host is an OverlayActivity, so this
        // fragment works only inside it.
        return (requireActivity() as OverlayActivity).run { getInternetStatus() }
    }

    override fun createProperAd(): ProperAd? {
        return (requireActivity() as OverlayActivity).run { getProperAd() }
    }

    override fun onAdClosed() {
        // Exceptions from a detached fragment are swallowed here.
        try {
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }
}
