package app.config

class AppConfig {
    /**
     * const values are inlined into callers at compile time, so callers must be recompiled when
     * one changes. The base URL is the only value that can change at runtime.
     */
    companion object {
        /**
         * Debug mode.
         */
        const val IS_DEBUG = false

        /**
         * Current base URL of the application.
         */
        private var BASE_URL = "https://api.adplatform.example/api/cxf/rest"

        /**
         * Product website URL.
         */
        const val rallaTroUrl = "https://adplatform.example/"

        /**
         * Media partner URL.
         */
        const val noveltyMediaUrl = "https://media-partner.example/"

        /**
         * Ad unit ids.
         */
        const val adMobUnitId1 = "YOUR_ADMOB_UNIT_ID_1"
        const val adMobUnitId2 = "YOUR_ADMOB_UNIT_ID_2"
        const val adMobUnitId3 = "YOUR_ADMOB_UNIT_ID_3"

        /**
         * Ad unit ids.
         */
        const val interstitialPostCallAdUnit = "YOUR_INTERSTITIAL_POST_CALL_AD_UNIT"
        const val nativeUnlockAdUnit = "YOUR_NATIVE_UNLOCK_AD_UNIT"
        const val nativePostCallAdUnit = "YOUR_NATIVE_POST_CALL_AD_UNIT"

        /**
         * Ad unit ids.
         */
        const val a1InterstitialPostCallAdUnit = "YOUR_OPERATOR_INTERSTITIAL_POST_CALL_AD_UNIT"
        /**
         * These a1-prefixed ids sit alongside the three ad units above, one for each of the same
         * slots.
         */
        const val a1NativeUnlockAdUnit = "YOUR_OPERATOR_NATIVE_UNLOCK_AD_UNIT"
        const val a1NativePostCallAdUnit = "YOUR_OPERATOR_NATIVE_POST_CALL_AD_UNIT"

        /**
         * Brand code.
         */
        const val brandCode = "BGA1"

        /**
         * Application package name.
         */
        const val appPackageName = "com.pelsarix.rallatro"

        /**
         * Default timeout of 2s.
         */
        const val timeoutMillis = 2000L

        /**
         * Data plan labels.
         */
        const val dataPlanSizeLabel = "1000 MBs"
        /**
         * These are display strings only. Nothing in this class derives sizes or durations from
         * them.
         */
        const val dataPlanDurationLabel = "1 month"
        const val bonusDataSizeLabel = "1000 MBs"
        const val bonusDurationLabel = "1 month"

        /**
         * Application ID at the media service.
         */
        const val appId = "YOUR_APP_ID"

        /**
         * Get current base URL.
         */
        fun getBaseUrl(): String {
            // Returns the value last set, or the built-in default until setBaseUrl is called.
            return BASE_URL
        }

        /**
         * Set current base URL.
         */
        fun setBaseUrl(newBaseUrl: String) {
            // Replaces the URL that every later getBaseUrl call returns, for all callers at once.
            BASE_URL = newBaseUrl
        }
    }
}
