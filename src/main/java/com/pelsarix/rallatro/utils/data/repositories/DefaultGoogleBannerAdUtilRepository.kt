/*
 * Forwards reads, inserts and updates of GoogleBannerAdUtil to GoogleBannerAdUtilDao, creating a
 * new DAO instance for each call and keeping no state of its own.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.GoogleBannerAdRepository
import com.pelsarix.rallatro.utils.data.database.GoogleBannerAdUtilDao
import com.pelsarix.rallatro.utils.data.models.GoogleBannerAdUtil

class DefaultGoogleBannerAdUtilRepository : GoogleBannerAdRepository {
    /**
     * The result may be null, as the nullable return type allows.
     */
    override fun getGoogleBannerAdUtil(): GoogleBannerAdUtil? = GoogleBannerAdUtilDao().getGoogleBannerAdUtil()

    override fun insertGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) { GoogleBannerAdUtilDao().insertGoogleBannerAdUtil(googleBannerAdUtil) }
    override fun updateGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) { GoogleBannerAdUtilDao().updateGoogleBannerAdUtil(googleBannerAdUtil) }
}
