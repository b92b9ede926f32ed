/*
 * Sugar ORM record of a registration event (uuid, timestamp, event name); the nested Deserializer
 * reads it from a body wrapped under the root key "RegistrationEvents".
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class RegistrationEvents() : SugarRecord() {

    var uuid: String? = null
    var eventTimestamp: Date? = null
    var event: String? = null

    /**
     * Parameter order is timestamp, uuid, event, unlike the field order; uuid and event are both
     * String?, so swapping them compiles silently.
     */
    constructor(eventTimestamp: Date?, uuid: String?, event: String?) : this() {
        this.uuid = uuid
        this.eventTimestamp = eventTimestamp
        this.event = event
    }

    class Deserializer : ResponseDeserializable<RegistrationEvents> {

        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        override fun deserialize(content: String): RegistrationEvents? {

            return mapper.readValue(content, RegistrationEvents::class.java)
        }
    }
}
