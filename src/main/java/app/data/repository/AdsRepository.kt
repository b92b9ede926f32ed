package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError

import java.util.Date

/**
 * Interface for [Ads].
 */
interface AdsRepository {

    /**
     * Get active Ads for the user by calling the specific backend endpoint.
     * @param activeAdsForUserUrl [String] the request url.
     * @param params [List]<[Pair]<[String], [Any]>> request params.
     * @param onSuccess Array<[Ads]> and [Date] callback.
     * @param onError [NetworkError] callback.
     */
    fun getRemoteUserAds(
        activeAdsForUserUrl: String,
        params: List<Pair<String, Any>>?,
        onSuccess: (Array<Ads>, Date?) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Get [Ads] that can be viewed in an in app browser.
     * @return list of type List<[Ads]>.
     */
    fun getDownloadedInAppViewableAds(): List<Ads>

    /**
     * Get [Ads] that are downloaded and can be viewed.
     * @return list of type List<[Ads]>.
     */
    fun getDownloadedViewableAds(): List<Ads>

    /**
     * Get [Ads] in disk.
     * @return list of type List<[Ads]>.
     */
    fun getInDiskAds(): List<Ads>

    /**
     * Insert [Ads] to db.
     * @param ads [Ads] param.
     */
    fun insertAd(ads: Ads)

    /**
     * Update [Ads] obj to db.
     * @param ads obj of type [Ads].
     */
    fun updateAd(ads: Ads)

    /**
     * Get the [Ads] with the given id.
     * @param id ad id param.
     * @return sliver of type [Ads].
     */
    fun getAdById(id: String): Ads?
}
