package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

import java.util.Date

/**
 * Implements a simple POJO to get data from the server
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("eligibilitycalendarinfo")
class EligibilityCalendarInfo {
    
    /**
     * Parsed with the mapper's default date handling; no custom format is set here.
     */
    @JsonProperty("day") var day: Date? = null
    /**
     * The explicit name keeps the JSON key "isEligible". Without it, Jackson would derive
     * "eligible" from the generated isEligible getter. A missing key leaves false.
     */
    @JsonProperty("isEligible") var isEligible: Boolean = false

    /**
     * Empty constructor needed by Jackson deserializer
     */
    constructor()

    /**
     * Constructor with mandatory data
     *
     * @param day Date corresponding to the day
     * @param isEligible The eligibility status
     */
    constructor(day: Date?, isEligible: Boolean) {
        this.day = day
        this.isEligible = isEligible
    }


    /**
     * Deserializer for the eligibility calendar list
     */
    class Deserializer: ResponseDeserializable<List<EligibilityCalendarInfo>> {
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        /**
         * Deserializes the given JSON list of eligibility calendar infos
         *
         * @param content The JSON containing the list
         */
        override fun deserialize(content: String): List<EligibilityCalendarInfo>? {
            // Builds a MutableList of EligibilityCalendarInfo; unknown keys inside each element
            // are ignored through the class annotation.
            return mapper.readValue(content, mapper.typeFactory.constructCollectionType(MutableList::class.java, EligibilityCalendarInfo::class.java))
        }

    }
}
