/*
 * Manages the ad inventory. It requests ads from a remote source, saves or updates them with an
 * optional update date, and finds their files. It also deletes ads and files, and reports how much
 * of the inventory has been seen and how history splits by content type.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.AdContentTypeInfo
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import java.io.File
import java.util.Date

interface AdsManager {
    fun deleteAd(ad: Ads)
    fun getDownloadedAdFile(properAd: ProperAd): File?
    fun getAdFile(properAd: ProperAd): File?
    fun requestAds(
        forceRecalculation: Boolean,
        unlimitedAds: Boolean,
        onSuccess: (Array<Ads>, Date?) -> Unit,
        onError: (NetworkError) -> Unit
    )

    fun getAdsSeenRatio(): Double
    fun countAdsHistoryPerAdContentType(): AdContentTypeInfo
    /**
     * adsUpdateDate is nullable, matching the Date? that requestAds passes to onSuccess, so a
     * saved batch may carry no date.
     */
    fun saveAds(
        adsList: Array<Ads>,
        adIndex: Int,
        forceRecalculation: Boolean,
        adsUpdateDate: Date?
    )

    fun updateAds(adsList: Array<Ads>)
    fun clearAds()
    fun recalculateAds(
        forceRecalculation: Boolean,
        hasNecessaryPermissionsToRequestAds: Boolean
    )

    fun deleteFile(fileOrDirectory: File)
}
