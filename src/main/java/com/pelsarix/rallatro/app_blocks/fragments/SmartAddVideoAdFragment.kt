/*
 * Shows a video ad. It follows the same host rules as the other ad fragments: InternalAdsFragment
 * when isInternalAd is set, otherwise OverlayActivity. It also gives the base class a content
 * view, which is the activity's currently focused view. The internet status and the ad come from
 * the parent for internal ads. Otherwise they come from the view model when adIdExtra is
 * non-empty, or from the activity. Closing removes the fragment by its tag, or finishes the
 * activity.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.view.View
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartAddVideoAdFragment : SmartAddVideoAdFragmentBase() {
    override val contentView: View?
        get() = requireActivity().currentFocus

    override val defaultInternetStatus: InternetStatus
        get() {
            if (isInternalAd) {
                return (parentFragment as InternalAdsFragment).getCurrentInternetStatus()
            }

            // This throws instead of falling back to UNKNOWN when the host is not an
            // OverlayActivity.
            return (requireActivity() as OverlayActivity).getInternetStatus()
        }

    /**
     * Source order: parent fragment, then the ad found by its id, else the overlay activity.
     */
    override fun createProperAd(): ProperAd? {
        if (isInternalAd) {
            return (parentFragment as InternalAdsFragment).getCurrentAd()
        } else if (adIdExtra.isNotEmpty()) {
            return viewModel.getProperAd(
                adIdExtra
            )
        }

        return (requireActivity() as OverlayActivity).getProperAd()
    }

    override fun onClosed() {
        if (isInternalAd) {
            val adsList: AdsListFragment = parentFragment as InternalAdsFragment
            // Removal only works if this fragment was added under the tag
            // "smartadd_video_ad_fragment".
            adsList.removeChildFragment(
                adsList.findChildFragmentByTag(
                    "smartadd_video_ad_fragment"
                )
            )
        } else {
            try {
                // An exception from a missing activity is ignored.
                requireActivity().finish()
            } catch (ex: Exception) {
            }

        }
    }
}
