/*
 * Holds one vendor's verification settings parsed from JSON. Deserializer expects the body wrapped
 * in the "adThirdPartyVerify" key set by @JsonRootName. Unknown fields are ignored.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName(value = "adThirdPartyVerify")
class AdThirdPartyVerify() {

    /**
     * Every field is nullable and stays null when the JSON omits it.
     */
    var vendorKey: String? = null
    var verificationURL: String? = null
    var verificationParameters: String? = null
    var enabled: Boolean? = null

    constructor(
            vendorKey: String?,
            verificationURL: String?,
            verificationParameters: String?,
            enabled: Boolean?
    ) : this() {
        this.vendorKey = vendorKey
        this.verificationURL = verificationURL
        this.verificationParameters = verificationParameters
        this.enabled = enabled
    }

    class Deserializer : ResponseDeserializable<AdThirdPartyVerify> {
        /**
         * For example, {"adThirdPartyVerify":{"vendorKey":"v","enabled":true}} gives vendorKey "v"
         * and enabled true. A body without that root key fails to parse.
         */
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        override fun deserialize(content: String): AdThirdPartyVerify? {
            return mapper.readValue(content, AdThirdPartyVerify::class.java)
        }
    }
}
