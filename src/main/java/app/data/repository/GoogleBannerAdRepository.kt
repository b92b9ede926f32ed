package app.data.repository

import com.pelsarix.rallatro.utils.data.models.GoogleBannerAdUtil

/**
 * Interface for [GoogleBannerAdUtil].
 */
interface GoogleBannerAdRepository {

    /**
     * Insert [GoogleBannerAdUtil] to db.
     * @param googleBannerAdUtil [GoogleBannerAdUtil] param.
     */
    fun insertGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil)

    /**
     * Update [GoogleBannerAdUtil] to db.
     * @param googleBannerAdUtil [GoogleBannerAdUtil] param.
     */
    fun updateGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil)

    /**
     * Get sliver of [GoogleBannerAdUtil].
     * @return the [GoogleBannerAdUtil] item.
     */
    fun getGoogleBannerAdUtil(): GoogleBannerAdUtil?
}
