/*
 * Records ad-view events as SugarRecord rows. The constructors fill in the event fields and set
 * isSent to false. Deserializer reads one event from JSON wrapped in an "AdViewTriggerEvents" root
 * key.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class AdViewTriggerEvents() : SugarRecord() {

    var eventTimestamp: Date? = null
    var event: String? = null
    var msisdn: String? = null
    var phoneDialer: String? = null
    var mobileDate: Date? = null
    var adViewResult: String? = null
    var adViewResultInfo: String? = null
    /**
     * Nullable but defaulted to false, so a newly built event counts as not sent until something
     * changes it.
     */
    var isSent: Boolean? = false

    /**
     * Leaves adViewResult and adViewResultInfo null; use the seven-argument constructor when a
     * result must be recorded.
     */
    constructor(eventTimestamp: Date?, event: String?, msisdn: String?, phoneDialer: String?, mobileDate: Date?) : this() {
        this.isSent = false
        this.eventTimestamp = eventTimestamp
        this.event = event
        this.msisdn = msisdn
        this.phoneDialer = phoneDialer
        this.mobileDate = mobileDate
    }

    constructor(
            eventTimestamp: Date?,
            event: String?,
            msisdn: String?,
            phoneDialer: String?,
            mobileDate: Date?,
            adViewResult: String?,
            adViewResultInfo: String?) : this() {
        this.isSent = false
        this.eventTimestamp = eventTimestamp
        this.event = event
        this.msisdn = msisdn
        this.phoneDialer = phoneDialer
        this.mobileDate = mobileDate
        this.adViewResult = adViewResult
        this.adViewResultInfo = adViewResultInfo
    }

    class Deserializer : ResponseDeserializable<AdViewTriggerEvents> {
        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        override fun deserialize(content: String): AdViewTriggerEvents? {
            return mapper.readValue(content, AdViewTriggerEvents::class.java)
        }
    }
}
