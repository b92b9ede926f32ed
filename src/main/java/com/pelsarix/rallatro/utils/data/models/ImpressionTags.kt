/*
 * Pairs an impression tag with an ads id as a Sugar ORM row, and parses one pair from a Fuel
 * response wrapped under a single root key.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
class ImpressionTags : SugarRecord {

    var impressionTag: String? = null
    var adsId: String? = null

    constructor()

    constructor(impressionTag: String, adsId: String) {
        this.impressionTag = impressionTag
        this.adsId = adsId
    }

    class Deserializer : ResponseDeserializable<ImpressionTags> {
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        @Throws(IOException::class)
        override fun deserialize(content: String): ImpressionTags? =
                mapper.readValue(content, ImpressionTags::class.java)
    }
}
