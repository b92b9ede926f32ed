/*
 * Holds one token string as a Sugar ORM row, and parses it from a Fuel response whose JSON wraps
 * the object under a single root key.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
class FCMToken: SugarRecord {

    var fcmToken: String? = null

    constructor()

    constructor(fcmToken: String?) {
        this.fcmToken = fcmToken
    }

    class Deserializer : ResponseDeserializable<FCMToken> {
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        @Throws(IOException::class)
        override fun deserialize(content: String): FCMToken? =
                mapper.readValue(content, FCMToken::class.java)
    }
}
