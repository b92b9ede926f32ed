/*
 * Shows an image ad either inside InternalAdsFragment or inside OverlayActivity, depending on
 * isInternalAd. The internet status and the current ad come from the parent fragment for internal
 * ads. Otherwise the ad comes from the view model when adId is set, or from the activity. When the
 * ad closes, the fragment removes itself from the parent by tag or finishes the activity. Unlike
 * the ad lookup, the status lookup returns a default instead of throwing when the fragment is
 * detached.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartAddImageAdFragment : SmartAddImageAdFragmentBase() {
    override fun currentInternetStatus(): InternetStatus {
        if (isInternalAd) {
            return (parentFragment as InternalAdsFragment).getCurrentInternetStatus()
        }

        // When there is no activity, this returns InternetStatus.UNKNOWN rather than throwing as
        // requireActivity would.
        activity?.let {
            return (it as OverlayActivity).getInternetStatus()
        }

        return InternetStatus.UNKNOWN
    }

    /**
     * Source order: parent fragment for internal ads, then the ad found by its id when opened with
     * one, else the overlay activity.
     */
    override fun loadCurrentAd(): ProperAd? {
        if (isInternalAd) {
            return (parentFragment as InternalAdsFragment).getCurrentAd()
        } else if (adId.isNotEmpty()) {
            return viewModel.getProperAd(
                adId
            )
        }

        return (requireActivity() as OverlayActivity).getProperAd()

    }

    override fun onAdClosed() {
        if (isInternalAd) {
            // The parent must be an InternalAdsFragment, and this fragment must carry the tag
            // "smartadd_image_ad_fragment" for removal to find it.
            val adsList: AdsListFragment = parentFragment as InternalAdsFragment
            adsList.removeChildFragment(
                adsList.findChildFragmentByTag(
                    "smartadd_image_ad_fragment"
                )
            )
        } else {
            try {
                // Exceptions from finishing or detaching are swallowed, so closing never
                // propagates an error.
                requireActivity().finish()
            } catch (ex: Exception) {
            }

        }
    }
}
