package app.data.repository

/**
 * Interface for checking internet availability.
 */
interface InternetAvailabilityChecker {

    /**
     * Function used for checking Internet availability.
     * @param onSuccess success [Runnable] callback.
     * @param onError error [Runnable] callback.
     */
    fun checkInternetAvailability(onSuccess: Runnable, onError: Runnable)

    /**
     * Function used for checking Internet availability while using online ads only.
     * @param onSuccess [Runnable] callback.
     * @param onError [Runnable] callback.
     */
    fun checkInternetAvailabilityForShowOnlyOnlineAds(onSuccess: Runnable, onError: Runnable)


    /**
     * Remove all the data.
     */
    fun deleteAllData()
}
