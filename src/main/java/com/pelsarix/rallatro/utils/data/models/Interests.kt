/*
 * Reads a Fuel response of the form {"interests": [...]} into a list of Translation objects, which
 * stays empty when the key is absent.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.IOException

class Interests {
    @JsonProperty("interests")
    var interestsArray: List<Translation> = emptyList()

    constructor()

    constructor(interestsArray: List<Translation>) {
        this.interestsArray = interestsArray
    }

    class Deserializer : ResponseDeserializable<Interests> {

        @Throws(IOException::class)
        override fun deserialize(content: String): Interests? {
            // Uses a default mapper without root unwrapping. An unknown top-level key throws,
            // because this class does not ignore unknown properties.
            return ObjectMapper().readValue(content, Interests::class.java)
        }
    }
}
