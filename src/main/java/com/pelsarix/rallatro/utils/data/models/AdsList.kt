package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

/**
 * Implements the ads list got from the server
 */
class AdsList {

    /**
     * An array of ads
     */
    @JsonProperty("data")
    lateinit var ads: Array<Ads>

    /**
     * Empty constructor needed by Jackson deserializer
     */
    constructor()

    /**
     * Sets ads directly; with the empty constructor ads stays uninitialized until Jackson fills
     * it.
     */
    constructor(ads: Array<Ads>) {
        this.ads = ads
    }

    /**
     * Deserializer for the ads list
     */
    class Deserializer : ResponseDeserializable<AdsList> {

        /**
         * Deserializes the given JSON AdsList
         *
         * @param content The JSON containing the ads list
         */
        override fun deserialize(content: String): AdsList? {
            // Top-level keys other than "data" make readValue throw, since this mapper keeps
            // Jackson's default of failing on unknown properties.
            return ObjectMapper().readValue(content, AdsList::class.java)
        }

    }
}
