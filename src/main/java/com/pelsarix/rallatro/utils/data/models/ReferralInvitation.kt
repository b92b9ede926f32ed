/*
 * Holds a referral receiver and its verified flag, read from a response wrapped under the root key
 * "ReferralInvitation", the simple class name Jackson uses when no @JsonRootName is given.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ReferralInvitation() {

    var receiver: String? = null
    /**
     * Non-null with default false, so a body without "verified" yields false.
     */
    var verified: Boolean = false

    constructor(receiver: String, verified: Boolean) : this() {
        this.receiver = receiver
        this.verified = verified
    }

    class Deserializer : ResponseDeserializable<ReferralInvitation> {

        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        override fun deserialize(content: String): ReferralInvitation? {

            return mapper.readValue(content, ReferralInvitation::class.java)
        }
    }
}
