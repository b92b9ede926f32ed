/*
 * Carries six ad unit id strings, three for each of two ad sources, parsed from a Fuel response
 * that nests them under a "googleAdUnits" key. It is not a SugarRecord, so it is only a parsed
 * value and is never stored by Sugar ORM.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName(value = "googleAdUnits")
class GoogleAdUnits {
    /**
     * Each id stays null when its key is missing from the response, so callers must handle a
     * missing unit.
     */
    var adManagerNativeUnlockId: String? = null
    var adManagerNativePostcallId: String? = null
    var adManagerInterstitialPostcallId: String? = null
    var adMobNativeUnlockId: String? = null
    var adMobNativePostcallId: String? = null
    var adMobInterstitialPostcallId: String? = null

    /**
     * This no-arg constructor lets Jackson create the object before it sets the fields by name.
     */
    constructor()

    constructor(adManagerNativeUnlockId: String?, adManagerNativePostcallId: String?,
                adManagerInterstitialPostcallId: String?, adMobNativeUnlockId: String?,
                adMobNativePostcallId: String?, adMobInterstitialPostcallId: String?) {
        this.adManagerNativeUnlockId = adManagerNativeUnlockId
        this.adManagerNativePostcallId = adManagerNativePostcallId
        this.adManagerInterstitialPostcallId = adManagerInterstitialPostcallId
        this.adMobNativeUnlockId = adMobNativeUnlockId
        this.adMobNativePostcallId = adMobNativePostcallId
        this.adMobInterstitialPostcallId = adMobInterstitialPostcallId
    }

    class Deserializer : ResponseDeserializable<GoogleAdUnits> {

        /**
         * The body must look like {"googleAdUnits": {...}}. If the top level lacks that single
         * key, readValue throws.
         */
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        @Throws(IOException::class)
        override fun deserialize(content: String): GoogleAdUnits? =
                mapper.readValue(content, GoogleAdUnits::class.java)
    }

}
