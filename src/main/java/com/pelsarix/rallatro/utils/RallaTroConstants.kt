package com.pelsarix.rallatro.utils

/**
 * Compile-time constants, inlined where used. sampleRate 0.01 selects about 1 in 100 cases; any
 * replacement must stay within 0 to 1.
 */
object RallaTroConstants {

    /**
     * Partner name for Omid implementation.
     */
    internal const val partnerName = "ExamplePartner"

    /**
     * Omid implementation version.
     */
    internal const val omidVersion = "1.3"

    /**
     * Omid validation verification script url.
     */
    internal const val omidScriptUrl =
        "http://scripts.example/omsdk/omid-validation-verification-script-v1.js"

    /**
     * Omid service ID.
     */
    internal const val omidServiceId = "iabtechlab.com-omid"

    /**
     * Omid test Partner name for demo script.
     */
    internal const val omidTestPartnerName = "iabtechlab-integrationtest"

    /**
     * Sampling rate, a value between 0d and 1d.
     */
    internal const val sampleRate: Double = 0.01

    /**
     * Ping server url.
     */
    internal const val pingUrl = "https://ping.example/ping"
}
