/*
 * Parses from a Fuel response how many invitations are left and the next open date, both nested
 * under an "invitationEligibility" root key. It is not stored by Sugar ORM.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import java.io.IOException
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName(value = "invitationEligibility")
class InvitationEligibility {
    /**
     * Boxed and nullable, so a missing key stays null instead of reading as zero.
     */
    var invitationsLeft: Int? = null
    /**
     * Jackson's default date handling applies here, and it accepts epoch milliseconds among other
     * forms.
     */
    var nextOpenDate: Date? = null

    constructor()

    constructor(invitationsLeft: Int, nextOpenDate: Date) {
        this.invitationsLeft = invitationsLeft
        this.nextOpenDate = nextOpenDate
    }

    class Deserializer : ResponseDeserializable<InvitationEligibility> {

        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        @Throws(IOException::class)
        override fun deserialize(content: String): InvitationEligibility? {
            return mapper.readValue(content, InvitationEligibility::class.java)
        }
    }

}
