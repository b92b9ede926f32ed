/*
 * Reports the device's current connectivity and decides whether a download may start.
 * shouldDownload is true when the telephony service reports network roaming or when the active
 * network is Wi-Fi; the Wi-Fi check goes through getNetworkTypeName, which turns the integer code
 * from getNetworkType into a label. The type codes are shared mutable fields, and
 * setNetworkTypeUnknown changes the code used when neither Wi-Fi nor mobile is active.
 * hasWifiOrCellular reads NetworkCapabilities of the active network rather than the older
 * NetworkInfo type.
 */
package com.pelsarix.rallatro.utils.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import android.telephony.TelephonyManager

object NetworkUtil {
    /**
     * Keep this distinct from 1 and 2: set to 1, an offline device reports 1, which
     * getNetworkTypeName matches as "Wifi" first.
     */
    private var networkTypeUnknown = 0
    private var typeWifi = 1
    private var typeMobile = 2
    const val TAG = "NetworkUtil"

    private fun isOnAllowedNetwork(context: Context) = run {
        isSimRoaming(context) || isWifiEnabled(context)
    }

    /**
     * Only SettingNotFoundException is turned into false; any other exception from the checks
     * propagates to the caller.
     */
    fun shouldDownload(context: Context): Boolean {
        return try {
            val allowedNetwork = isOnAllowedNetwork(context)
            allowedNetwork
        } catch (ignore: Settings.SettingNotFoundException) {
            false
        }
    }


    /**
     * Every path returns true or false, never null; a missing ConnectivityManager or no active
     * network leaves capabilities null, which gives false.
     */
    fun hasWifiOrCellular(context: Context): Boolean? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val capabilities =
            connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true)
            return true
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true)
            return true
        return false
    }

    /**
     * Any active network that is neither Wi-Fi nor mobile, such as Ethernet, falls through to the
     * unknown code just like having no network.
     */
    fun getNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val ni = cm?.activeNetworkInfo
        if (ni != null) {
            if (ni.type == ConnectivityManager.TYPE_WIFI)
                return typeWifi
            else if (ni.type == ConnectivityManager.TYPE_MOBILE)
                return typeMobile
        }
        return networkTypeUnknown
    }

    fun getNetworkTypeName(context: Context): String {
        val name: String
        // Branches are tested in order, so if two codes hold the same value the earlier label
        // wins.
        when (getNetworkType(context)) {
            typeWifi -> name = "Wifi"
            typeMobile -> name = "Mobile"
            networkTypeUnknown -> name = "Not"
            else -> name = ""
        }
        return name
    }

    fun getNetworkTypeUnknown(): Int {
        return networkTypeUnknown
    }

    fun setNetworkTypeUnknown(networkTypeUnknown: Int) {
        NetworkUtil.networkTypeUnknown = networkTypeUnknown
    }


    /**
     * Only the roaming flag decides the result; a null TelephonyManager makes the flag null, and
     * null == true is false.
     */
    fun isSimRoaming(context: Context): Boolean {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val sim_country = telephonyManager?.simCountryIso
            val location_country = telephonyManager?.networkCountryIso
            val isNetworkRoaming = telephonyManager?.isNetworkRoaming

            return isNetworkRoaming == true
        } catch (e: Settings.SettingNotFoundException) {
            return false
        }
    }

    fun isWifiEnabled(context: Context): Boolean {
        return try {
            // This compares the label of the active network, so it reflects the current
            // connection, not whether the Wi-Fi radio is switched on.
            val isEnabled = getNetworkTypeName(context) == "Wifi"
            isEnabled
        } catch (ignore: Settings.SettingNotFoundException) {
            false
        }
    }


}
