package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord

/**
 * Implements the allowedTypes collection getting from the server
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("allowedTypes")
class AllowedTypes : SugarRecord {
    /**
     * Nullable, so a key missing from the JSON stays null rather than reading as false.
     */
    var incomingCall: Boolean? = null
    var outgoingCall: Boolean? = null
    var unlock: Boolean? = null
    /**
     * The JSON key is "postCall", while the Kotlin property is spelled postcall.
     */
    @JsonProperty("postCall") var postcall: Boolean? = null

    /**
     * Empty constructor needed by Jackson deserializer
     */
    constructor()

    /**
     * Constructs an AllowedTypes object with the given values
     *
     * @param incomingCall The ad type allowed or not for an incoming call
     * @param outgoingCall The ad type allowed or not for an outgoing call
     * @param unlock The ad type allowed or not for unlocking
     * @param postcall The ad type allowed or not for a post call screen
     */
    constructor(incomingCall: Boolean, outgoingCall: Boolean, unlock: Boolean, postcall: Boolean) : super() {
        // Every flag is set to a non-null value here, unlike after the empty constructor.
        this.incomingCall = incomingCall
        this.outgoingCall = outgoingCall
        this.unlock = unlock
        this.postcall = postcall
    }


    /**
     * Deserializer for the allowed types
     */
    class Deserializer: ResponseDeserializable<AllowedTypes> {
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)
        /**
         * Deserializes the given JSON AllowedTypes
         *
         * @param content The JSON containing the ad types allowed
         */
        override fun deserialize(content: String): AllowedTypes? {
            return mapper.readValue(content, AllowedTypes::class.java)
        }

    }
}
