package com.pelsarix.rallatro.utils.data.models.helpers

/**
 * Ads already shown, counted per content type name.
 */
class AdContentTypeInfo(adsHistoryPerAdContentType: List<AdsHistoryPerAdContentType>) {
    val adContentTypeArray: Map<String, Int> = adsHistoryPerAdContentType
        .filter { it.adContentType != null }
        .associate { it.adContentType!! to (it.adContentTypeCount ?: 0) }
}
