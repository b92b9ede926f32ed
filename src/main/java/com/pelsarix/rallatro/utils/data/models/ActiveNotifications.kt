/*
 * Models a notification that is read from JSON and stored locally as a SugarRecord row.
 * Deserializer turns a response body wrapped in a single root key into one instance. JSON never
 * fills notificationShown, so that field is tracked only on the device.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import com.orm.dsl.Unique
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class ActiveNotifications() : SugarRecord() {

    @field:JsonProperty("id")
    @field:Unique
    var _id: String? = null

    var active: Boolean? = null
    var startPublishDate: Date? = null
    var endPublishDate: Date? = null

    var notificationTitle: String? = null
    var notificationDescription: String? = null
    var notificationUrl: String? = null

    /**
     * Jackson skips this field, so it stays null after parsing until the app sets it.
     */
    @field:JsonIgnore
    var notificationShown: Boolean? = null

    /**
     * Jackson and SugarRecord build instances through the empty primary constructor, so it must
     * stay.
     */
    constructor(
            _id: String?,
            active: Boolean?,
            startPublishDate: Date?,
            endPublishDate: Date?,
            notificationTitle: String?,
            notificationDescription: String?,
            notificationUrl: String?
    ) : this() {
        this._id = _id
        this.active = active
        this.startPublishDate = startPublishDate
        this.endPublishDate = endPublishDate
        this.notificationTitle = notificationTitle
        this.notificationDescription = notificationDescription
        this.notificationUrl = notificationUrl
    }

    class Deserializer : ResponseDeserializable<ActiveNotifications> {
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        override fun deserialize(content: String): ActiveNotifications? {
            return mapper.readValue(content, ActiveNotifications::class.java)
        }
    }
}
