/*
 * Exposes ad operations to the UI by forwarding to injected collaborators: internet checks, ad
 * recalculation and lookup of a ProperAd by id go straight through. getDownloadedViewableAds pulls
 * the downloaded in-app ads from the repository and runs them through filterViewableAds. That
 * filter relies on findProperAd and on the selector's file-readiness check, so the same selector
 * serves both the lookup and the readiness decision.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import app.data.repository.AdsRepository
import app.data.repository.InternetAvailabilityChecker
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import javax.inject.Inject
import rallatro.api.AdSelector
import rallatro.api.AdsManager

class AdsViewModel2 @Inject constructor(
    private val defaultAdsDisplayLogic: AdSelector,
    private val adsLogic: AdsManager,
    private val defaultAdsRepository: AdsRepository,
    private val defaultGenericRepository: InternetAvailabilityChecker,
) {
    fun checkInternet(onSuccess: Runnable, onError: Runnable) {
        defaultGenericRepository.checkInternetAvailability(onSuccess, onError)
    }

    fun filterViewableAds(ads: List<Ads>): List<Ads> {
        val viewableAds: MutableList<Ads> = ArrayList()
        //keep image ads, and other ads only when their thumbnail file is ready
        for (ad in ads) {
            // Non-image ads with a null thumbnailUrl match neither branch and are dropped, and the
            // ads that pass keep their input order.
            if (ad.thumbnailUrl != null
                && ad.type != "image"
            ) {
                val currentAd: ProperAd? = findProperAd(ad._id)
                // If no ProperAd matches the id, null is passed to isAdFileReady, so the result
                // then depends on how the selector treats a null file.
                if (defaultAdsDisplayLogic.isAdFileReady(currentAd?.adThumbnailFile)) {
                    viewableAds.add(ad)
                }
            } else if (ad.type == "image") {
                viewableAds.add(ad)
            }
        }
        return viewableAds
    }

    fun getDisplayLogic(): AdSelector {
        return defaultAdsDisplayLogic
    }

    fun getDownloadedViewableAds(): List<Ads> {
        val ads: List<Ads> = defaultAdsRepository.getDownloadedInAppViewableAds()
        return filterViewableAds(ads)
    }

    fun findProperAd(id: String?): ProperAd? {
        return defaultAdsDisplayLogic.findProperAdById(id)
    }

    fun recalculateAds(forceRecalculation: Boolean, hasNecessaryPermissionsToRequestAds: Boolean) {
        adsLogic.recalculateAds(forceRecalculation, hasNecessaryPermissionsToRequestAds)
    }


}
