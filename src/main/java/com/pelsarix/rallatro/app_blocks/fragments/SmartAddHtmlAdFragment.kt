/*
 * Shows an HTML ad either nested inside InternalAdsFragment (when isInternalAd is set) or inside
 * OverlayActivity. Every override picks its data source from that flag. In the internal case, the
 * internet status and the ad come from the parent fragment. Otherwise they come from the activity,
 * or from the view model when an adId was given. Closing removes this fragment from its parent by
 * tag, or finishes the overlay activity.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartAddHtmlAdFragment : SmartAddHtmlAdFragmentBase() {
    override fun getInternetStatus(): InternetStatus {
        if (isInternalAd) {
            // The cast needs the parent to be an InternalAdsFragment, or a ClassCastException is
            // thrown. The same holds for the activity cast below.
            return (parentFragment as InternalAdsFragment).getCurrentInternetStatus()
        }

        return (requireActivity() as OverlayActivity).getInternetStatus()
    }

    /**
     * Source order: parent fragment for internal ads, then the ad found by its id when opened with
     * one, else the overlay activity.
     */
    override fun loadAd(): ProperAd? {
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
            // The child is found by the tag "smartadd_html_ad_fragment", so the fragment must have
            // been added under that exact tag.
            val adsList: AdsListFragment = parentFragment as InternalAdsFragment
            adsList.removeChildFragment(
                adsList.findChildFragmentByTag(
                    "smartadd_html_ad_fragment"
                )
            )
        } else {
            try {
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // the empty catch absorbs it.
                requireActivity().finish()
            } catch (ex: Exception) {
            }

        }
    }
}
