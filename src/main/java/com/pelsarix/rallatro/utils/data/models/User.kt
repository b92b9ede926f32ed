/*
 * Represents the app user both as a Sugar ORM record and as server JSON wrapped in a "user" root.
 * Unknown JSON keys are ignored. Fields marked @JsonIgnore are never read from JSON and keep their
 * defaults, and @Ignore fields stay in memory and are not stored in the table.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import com.orm.dsl.Ignore

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("user")
class User : SugarRecord {
    /**
     * Hidden from both JSON and the ORM table, so a server-sent id never lands in this field.
     */
    @JsonIgnore
    @Ignore
    var id : Void? = null

    // Simple value
    var modeIncomingCall : Boolean? = true
    var modeOutgoingCall : Boolean? = true
    var modeUnlock : Boolean? = true
    var modePostcall : Boolean? = true

    /**
     * Never set from JSON, so a deserialized user stays authorized unless code changes it later.
     */
    @JsonIgnore
    var authorized : Boolean = true

    @JsonProperty("interests")
    @Ignore var userInterests : ArrayList<String> = ArrayList()


    // Values from the server JSON
    var token : String? = null
    var msisdn : String? = null
    var dob : Date? = null
    var sex : String? = null
    var maritalStatus : String? = null
    var city : String? = null
    @JsonIgnore var registrationStatus : String? = null

    constructor()

    class Deserializer : ResponseDeserializable<User> {
        // Because of @JsonRootName, the body must look like {"user": {...}}; a bare object does
        // not parse.
        var mapper : ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        override fun deserialize(content: String): User? {
            return mapper.readValue(content, User::class.java)
        }
    }

    constructor(token : String?,
                msisdn : String?,
                dob : Date?,
                sex : String?,
                maritalStatus : String?,
                mode : String?,
                city : String?,
                authorized : Boolean?,
                registrationStatus : String?) {
        this.token = token
        this.msisdn = msisdn
        this.dob = dob
        this.sex = sex
        this.maritalStatus = maritalStatus
        this.city = city
        // A null argument falls back to true, matching the field default.
        if(authorized != null) this.authorized = authorized
        else this.authorized = true
        this.registrationStatus = registrationStatus
    }
}
