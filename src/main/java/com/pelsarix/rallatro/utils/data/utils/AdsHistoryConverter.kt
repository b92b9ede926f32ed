package com.pelsarix.rallatro.utils.data.utils

import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.BackendAdsHistory

/**
 * Converts ads history entries for the backend
 */
class AdsHistoryConverter {
    companion object {
        /**
         * Converts a list of AdsHistory objects to a list of BackendAdsHistory objects.
         *
         * @param adsHistoryList The list of AdsHistory objects to be converted.
         * @return The list of converted BackendAdsHistory objects.
         */
        fun toBackendAdsHistory(adsHistoryList: List<AdsHistory>): List<BackendAdsHistory> {
            // Each plus returns a new list, so entries keep the input order, and an empty input
            // returns an empty list.
            var backendAdsHistories = emptyList<BackendAdsHistory>()

            // Iterate over each AdsHistory object.
            adsHistoryList.forEach {
                // Create a BackendAdsHistory object for the current AdsHistory object and add it to the list.
                backendAdsHistories = backendAdsHistories.plus(BackendAdsHistory(it))
            }

            // Return the list of converted BackendAdsHistory objects.
            return backendAdsHistories
        }
    }
}
