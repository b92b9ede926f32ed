/*
 * List of internal ads whose selection hooks place the chosen html, image or video ad fragment as
 * a child in adFragment. Each child is marked IS_INTERNAL_AD and stored under its own tag. The
 * setup hooks later find those children by tag, stop them and remove them: onSetupEnd takes the
 * html one, onSetupMiddle the image one and onSetupStart the video one.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.os.Bundle
import com.pelsarix.rallatro.utils.ui.base_fragments.AdsListFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 */
@AndroidEntryPoint
class InternalAdsFragment : AdsListFragment() {

    override fun onHtmlAdSelected() {
        val rallatroHtmlAdFragment = SmartAddHtmlAdFragment().apply {
            // IS_INTERNAL_AD tells the ad fragment it was opened from this list; the same flag is
            // set for all three types.
            arguments = Bundle().apply {
                putBoolean("IS_INTERNAL_AD", true)
            }
        }
        // add keeps any existing children in adFragment; the tag is what onSetupEnd uses to find
        // this child again.
        childFragmentManager.beginTransaction().add(com.pelsarix.rallatro.utils.R.id.adFragment, rallatroHtmlAdFragment, "smartadd_html_ad_fragment").commit()
    }

    override fun onImageAdSelected() {
        val rallatroImageAdFragment = SmartAddImageAdFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_INTERNAL_AD", true)
            }
        }
        // Tag read back by onSetupMiddle.
        childFragmentManager.beginTransaction().add(com.pelsarix.rallatro.utils.R.id.adFragment, rallatroImageAdFragment, "smartadd_image_ad_fragment").commit()
    }

    override fun onVideoAdSelected() {
        val rallatroVideoAdFragment = SmartAddVideoAdFragment().apply {
            arguments = Bundle().apply {
                putBoolean("IS_INTERNAL_AD", true)
            }
        }
        // Tag read back by onSetupStart.
        childFragmentManager.beginTransaction().add(com.pelsarix.rallatro.utils.R.id.adFragment, rallatroVideoAdFragment, "smartadd_video_ad_fragment").commit()
    }

    override fun onSetupEnd() {
        try {
            // takeIf isAdded makes the hook do nothing when no html ad is showing. Each tag is
            // only ever given to one class, so the cast matches what onHtmlAdSelected added.
            findChildFragmentByTag("smartadd_html_ad_fragment")?.takeIf { it.isAdded }?.let {
                (it as SmartAddHtmlAdFragment).finishAd()
                removeChildFragment(it)
            }
        } catch (e: Exception) {
            "dismissAndFinishSmartAddHtmlAdFragment -> $e"
        }
    }

    override fun onSetupMiddle() {
        try {
            // Same lookup as onSetupEnd, for the image ad.
            findChildFragmentByTag("smartadd_image_ad_fragment")?.takeIf { it.isAdded }?.let {
                (it as SmartAddImageAdFragment).finishAd()
                removeChildFragment(it)
            }
        } catch (e: Exception) {
            "dismissAndFinishSmartAddImageAdFragment -> $e"
        }
    }

    override fun onSetupStart() {
        try {
            // The video ad is stopped with closeAd, not finishAd as the other two are.
            findChildFragmentByTag("smartadd_video_ad_fragment")?.takeIf { it.isAdded }?.let {
                (it as SmartAddVideoAdFragment).closeAd()
                removeChildFragment(it)
            }
        } catch (e: Exception) {
            "dismissAndFinishSmartAddVideoAdFragment -> $e"
        }
    }
}
