/*
 * Stores a Sugar ORM record of phone app usage counts for a number on a date. It is parsed by a
 * Fuel deserializer that unwraps a root key and skips unknown fields.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class UserActionEvents() : SugarRecord() {
    var date : Date? = null
    var msisdn : String? = null
    var phoneAppUsed : Int = 0
    var phoneAppUsedLastRequest : Int = 0

    class Deserializer : ResponseDeserializable<UserActionEvents> {
        var mapper : ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        override fun deserialize(content: String): UserActionEvents? {
            return mapper.readValue(content, UserActionEvents::class.java)
        }
    }
}
