/*
 * Stores one scheduled task run (task name, start and end dates, status, message) as a Sugar ORM
 * record, and reads the same shape from a Fuel response body through the nested Deserializer.
 */
package com.pelsarix.rallatro.utils.data.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.orm.SugarRecord
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class LastSchedulerTasksRunRecord() : SugarRecord() {

    var taskName: String? = null

    var startDate: Date? = null
    var endDate: Date? = null
    var status: String? = null
    var message: String? = null

    constructor(taskName: String?, startDate: Date?, endDate: Date?, status: String?, message: String?) : this() {
        this.taskName = taskName
        this.startDate = startDate
        this.endDate = endDate
        this.status = status
        this.message = message
    }

    class Deserializer : ResponseDeserializable<LastSchedulerTasksRunRecord> {

        var mapper: ObjectMapper = ObjectMapper().enable(DeserializationFeature.UNWRAP_ROOT_VALUE)

        override fun deserialize(content: String): LastSchedulerTasksRunRecord? {

            return mapper.readValue(content, LastSchedulerTasksRunRecord::class.java)
        }
    }
}
