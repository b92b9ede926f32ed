/*
 * Pairs two network reachability checks from GenericApi with a local data wipe from GenericDao
 * under the InternetAvailabilityChecker interface. Both checks report only through the onSuccess
 * and onError Runnables, which are passed on unchanged.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.InternetAvailabilityChecker
import com.pelsarix.rallatro.utils.data.api.GenericApi
import com.pelsarix.rallatro.utils.data.database.GenericDao

class DefaultGenericRepository : InternetAvailabilityChecker {
    override fun checkInternetAvailability(onSuccess: Runnable, onError: Runnable) =
        GenericApi().checkInternetAvailability(
            onSuccess,
            onError,
        )

    override fun checkInternetAvailabilityForShowOnlyOnlineAds(onSuccess: Runnable, onError: Runnable) =
        GenericApi().checkInternetAvailabilityForShowOnlyOnlineAds(
            onSuccess,
            onError,
        )

    /**
     * The wipe itself is done entirely by GenericDao; nothing here filters or confirms it.
     */
    override fun deleteAllData() = GenericDao().deleteAllData()
}
