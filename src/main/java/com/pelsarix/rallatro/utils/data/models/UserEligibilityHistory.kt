/*
 * Holds one eligibility-check window for a phone number: its dates, the overall verdict, per-day
 * results, the count of days without impressions and a bonus status. It is read either as its own
 * wrapped JSON root or nested inside UserEligibilityInfo.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class UserEligibilityHistory(
        var msisdn: String? = null,
        var startEligibilityCheckDate: Date? = null,
        var endEligibilityCheckDate: Date? = null,
        var isUserEligible: Boolean? = null,
        var perDayEligibility: Array<Map<String, Boolean>>? = null,
        var noImpressionDayCount: Int? = null,
        var currentBonusStatus: String? = null) {

    class Deserializer : ResponseDeserializable<UserEligibilityHistory> {
        var mapper : ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        override fun deserialize(content: String): UserEligibilityHistory? {
            return mapper.readValue(content, UserEligibilityHistory::class.java)
        }
    }
}
