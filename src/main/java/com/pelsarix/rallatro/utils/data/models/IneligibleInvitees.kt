/*
 * Reads a Fuel response of the form {"ineligibleInvitees": [...]} into a list of msisdn strings,
 * which stays empty when the key is absent.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.IOException

class IneligibleInvitees {
    @JsonProperty("ineligibleInvitees")
    var msisdn: List<String> = emptyList()

    constructor()

    constructor(msisdn: List<String>) {
        this.msisdn = msisdn
    }

    class Deserializer : ResponseDeserializable<IneligibleInvitees> {

        @Throws(IOException::class)
        override fun deserialize(content: String): IneligibleInvitees? {
            // Uses a default mapper with no root unwrapping. Any extra top-level key throws,
            // because unknown properties are not ignored.
            return ObjectMapper().readValue(content, IneligibleInvitees::class.java)
        }
    }
}
