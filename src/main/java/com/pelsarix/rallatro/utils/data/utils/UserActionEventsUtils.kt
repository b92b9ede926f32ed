package com.pelsarix.rallatro.utils.data.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class UserActionEventsUtils {
    /**
     * The day a usage counter belongs to: today's midnight in UTC, the day the DAO compares with
     * date('now').
     */
    fun getEventDate(): Date {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }
}
