package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

/**
 * Counts of one event type on one day, per hour of the day.
 */
class EventsHistory() : SugarRecord() {
    var eventDate: Date? = null
    var eventType: String? = null
    var hour0: Int = 0
    var hour1: Int = 0
    var hour2: Int = 0
    var hour3: Int = 0
    var hour4: Int = 0
    var hour5: Int = 0
    var hour6: Int = 0
    var hour7: Int = 0
    var hour8: Int = 0
    var hour9: Int = 0
    var hour10: Int = 0
    var hour11: Int = 0
    var hour12: Int = 0
    var hour13: Int = 0
    var hour14: Int = 0
    var hour15: Int = 0
    var hour16: Int = 0
    var hour17: Int = 0
    var hour18: Int = 0
    var hour19: Int = 0
    var hour20: Int = 0
    var hour21: Int = 0
    var hour22: Int = 0
    var hour23: Int = 0

    constructor(eventDate: Date?, eventType: String?) : this() {
        this.eventDate = eventDate
        this.eventType = eventType
    }
}
