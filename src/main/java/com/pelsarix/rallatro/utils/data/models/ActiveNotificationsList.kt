/*
 * Parses a response whose "data" array holds notifications. It uses a fresh ObjectMapper with no
 * root unwrapping, so each element is read as a bare object.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

class ActiveNotificationsList() {
    /**
     * Declared lateinit, so reading it before parsing or construction throws.
     */
    @field:JsonProperty("data")
    lateinit var activeNotifications: Array<ActiveNotifications>

    constructor(activeNotifications: Array<ActiveNotifications>) : this() {
        this.activeNotifications = activeNotifications
    }

    class Deserializer : ResponseDeserializable<ActiveNotificationsList> {
        override fun deserialize(content: String): ActiveNotificationsList? {
            // This class lacks ignoreUnknown, so any top-level key besides "data" makes readValue
            // throw.
            return ObjectMapper().readValue(content, ActiveNotificationsList::class.java)
        }
    }
}
