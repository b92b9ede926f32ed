package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.orm.SugarRecord

/**
 * Implements a simple POJO to save a country code the local DB
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CountryCode : SugarRecord {

    /**
     * The country code
     */
    var code: String? = null

    /**
     * Empty constructor needed by Jackson deserializer
     */
    constructor()

    /**
     * Takes a non-null code, while the field stays nullable for the empty constructor used by
     * Jackson and Sugar.
     */
    constructor(countryCode: String) : super() {
        code = countryCode
    }
}
