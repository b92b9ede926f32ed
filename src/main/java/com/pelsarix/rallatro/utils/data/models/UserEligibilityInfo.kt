/*
 * Carries a user's bonus eligibility state from the server: whether a bonus is active,
 * billing-period settings, and the threshold of days without impressions. It also holds the
 * current and previous eligibility windows as nested UserEligibilityHistory objects.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("usereligibilityinfo")
class UserEligibilityInfo(
        var activeBonus : Boolean = false,
        var billingPeriodCalculationType : String? = null,
        var billingPeriodCounter : Int = 0,
        var userEligibilityDaysWithoutImpressionsThreshold : Int = 0,
        var currentUserEligibility : UserEligibilityHistory? = null,
        var previousUserEligibility : UserEligibilityHistory? = null) {

    class Deserializer : ResponseDeserializable<UserEligibilityInfo> {
        /**
         * The body must be an object under the "usereligibilityinfo" key. The nested histories are
         * read as plain objects, and unknown keys at either level are ignored.
         */
        var mapper : ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        override fun deserialize(content: String): UserEligibilityInfo? {
            return mapper.readValue(content, UserEligibilityInfo::class.java)
        }
    }
}
