package config

import app.config.AppConfig
import com.github.kittinunf.fuel.core.FuelManager
import com.pelsarix.rallatro.utils.data.models.helpers.enums.GoogleAdsMode

/**
 * Run-time settings of the ad layer: the server's base path and the demo switches.
 */
object AdsConfigHolder {

    /**
     * The base path every relative Fuel request goes to. Starts as AppConfig's URL; setting it
     * points AppConfig and Fuel at the new server at once.
     */
    var basePath: String
        get() = AppConfig.getBaseUrl()
        set(value) {
            AppConfig.setBaseUrl(value)
            FuelManager.instance.basePath = value
        }

    /**
     * Packages of the apps that share the ad slots (see AdSlotScheduler), this app included.
     */
    val trackedPackages: List<String> = listOf(AppConfig.appPackageName)

    /**
     * Google ads demo mode; null shows the configured ad units.
     */
    var mode: GoogleAdsMode? = null

    private var randomPool = false

    fun isRandomPool(): Boolean = randomPool

    fun getPackageNames(): List<String> = trackedPackages

    /**
     * Drops the demo switches, back to the configured ads.
     */
    fun clear() {
        mode = null
        randomPool = false
    }
}
