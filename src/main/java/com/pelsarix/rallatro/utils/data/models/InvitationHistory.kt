/*
 * Reads a Fuel response of the form {"invitationHistory": [...]} into a list of ReferralInvitation
 * objects, which stays empty when the key is absent.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.IOException

class InvitationHistory {
    @JsonProperty("invitationHistory")
    var referralInvitations: List<ReferralInvitation> = emptyList()

    constructor()

    constructor(referralInvitations: List<ReferralInvitation>) {
        this.referralInvitations = referralInvitations
    }

    class Deserializer : ResponseDeserializable<InvitationHistory> {
        @Throws(IOException::class)
        override fun deserialize(content: String): InvitationHistory? {
            // Builds a new default mapper on each call, without root unwrapping. An unrecognised
            // top-level key makes it throw.
            return ObjectMapper().readValue(content, InvitationHistory::class.java)
        }
    }

}
