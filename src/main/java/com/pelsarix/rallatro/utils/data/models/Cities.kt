package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

/**
 * Implements the list of cities got from the server
 */
class Cities {

    /**
     * Empty constructor needed by Jackson deserializer
     */
    constructor()

    /**
     * Replaces the default empty list with the given one.
     */
    constructor(citiesArray: List<Translation>) {
        this.citiesArray = citiesArray
    }

    /**
     * An array of cities (actually a list of translations)
     */
    @JsonProperty("cities") var citiesArray = listOf<Translation>()



    /**
     * Deserializer for the cities list
     */
    class Deserializer : ResponseDeserializable<Cities> {

        /**
         * Deserializes the given JSON cities list
         *
         * @param content The JSON containing the cities list
         */
        override fun deserialize(content: String): Cities? {
            // A missing "cities" key leaves the empty default list. Any other top-level key makes
            // readValue throw, because unknown properties are not ignored.
            return ObjectMapper().readValue(content, Cities::class.java)
        }

    }
}
