package app.data.repository

/**
 * Interface for interstitial download timing; the one-hour check reads the last recorded download
 * timestamp.
 */
interface InterstitialDownloadRepository {
    /**
     * Record the current timestamp as the last interstitial download time.
     */
    fun setNewInterstitialDownloadTimestamp()

    /**
     * Check if an interstitial ad was downloaded in the last hour.
     * @return [Boolean] if an interstitial ad was downloaded in the last hour
     */
    fun isInterstitialAdDownloadedLastOneHour(): Boolean
}
