package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AdsRepository
import com.pelsarix.rallatro.utils.data.api.AdsApi
import com.pelsarix.rallatro.utils.data.database.AdsDao
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import java.util.Date

/**
 * Each call creates a new AdsDao or AdsApi, and nothing is cached between calls.
 */
class DefaultAdsRepository : AdsRepository{
    override fun getAdById(id: String): Ads? {
       return AdsDao().getAdById(id)
    }

    override fun getDownloadedInAppViewableAds(): List<Ads> {
        return AdsDao().getDownloadedInAppViewableAds()
    }

    override fun getDownloadedViewableAds(): List<Ads> {
        return AdsDao().getDownloadedViewableAds()
    }

    override fun getInDiskAds(): List<Ads> {
        return AdsDao().getInDiskAds()
    }

    /**
     * params may be null and goes to AdsApi together with the URL unchanged. onSuccess receives a
     * Date alongside the ads, null when the server sent none.
     */
    override fun getRemoteUserAds(
        activeAdsForUserUrl: String,
        params: List<Pair<String, Any>>?,
        onSuccess: (Array<Ads>, Date?) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        AdsApi().getRemoteUserAds(activeAdsForUserUrl, params, onSuccess, onError)
    }

    override fun insertAd(ads: Ads) {
        AdsDao().insertAd(ads)
    }

    override fun updateAd(ads: Ads) {
        AdsDao().updateAd(ads)
    }
}
