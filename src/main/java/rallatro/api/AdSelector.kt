/*
 * Declares how ads are chosen for display. Callers check whether ads exist, whether they are
 * disabled and whether the daily limit is reached. They then ask for a ProperAd by mode, by
 * online-only and instance flags and by connectivity, or resolve one by id. The nullable
 * hasInternetConnection parameter lets callers pass an unknown connectivity state as well as a
 * known true or false.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.helpers.DisplayAlgorithmTable
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import java.io.File

interface AdSelector {
    fun hasAdsToShow(): Boolean

    fun isAdsDisabled(): Boolean

    /**
     * Unlike getNextProperAd, this takes clickableOnly, so callers can limit selection to ads that
     * can be clicked.
     */
    fun selectProperAd(
        mode: String,
        clickableOnly: Boolean,
        onlySmartAddAd: Boolean,
        allowShowOnlyOnline: Boolean,
        thisInstanceIsDisplayingAds: Boolean,
        hasInternetConnection: Boolean?
    ): ProperAd

    fun getNextProperAd(
        mode: String,
        onlySmartAddAd: Boolean,
        allowShowOnlyOnline: Boolean,
        thisInstanceIsDisplayingAds: Boolean,
        hasInternetConnection: Boolean?
    ): ProperAd

    fun getAdContentType(
        adsSeenToday: Int,
        maxAdsNum: Int,
        mode: String?,
        hasInternetConnection: Boolean?
    ): AdContentType

    fun isDisplayingAds(): Boolean

    fun resolveAdId(mode: String?, rallatroPlatformAdId: String?, hasInternetConnection: Boolean?): String?

    fun findProperAdById(adId: String?): ProperAd?

    fun pickAdId(adsFromDisplayAlgorithm: List<DisplayAlgorithmTable>): String?

    fun isAdFileReady(file: File?): Boolean

    fun isMaxAdsPerDayReached(): Boolean
}
