/*
 * Treats the first GoogleBannerAdUtil row as the single stored instance. Reads return null on an
 * empty table, and writes go through the entity's save or update.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.GoogleBannerAdUtil
import com.orm.SugarRecord

class GoogleBannerAdUtilDao {

    fun getGoogleBannerAdUtil(): GoogleBannerAdUtil? = SugarRecord.listAll(GoogleBannerAdUtil::class.java).firstOrNull()
    fun insertGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) {
        googleBannerAdUtil.save()
    }
    fun updateGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) {
        googleBannerAdUtil.update()
    }

}
