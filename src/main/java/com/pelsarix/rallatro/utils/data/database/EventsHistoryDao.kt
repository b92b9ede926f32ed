/*
 * Keeps per-day, per-type event rows in EVENTS_HISTORY with hourly counters. Callers look a row up
 * by date and type, insert it if missing, then bump one hour column in SQL.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.EventsHistory
import com.orm.SugarRecord

class EventsHistoryDao {

    /**
     * Binds both values as parameters and returns the first matching row, or null when none match.
     */
    fun getCurrentEventHistory(eventTime: String, eventType: String): EventsHistory? {
        val eventHistoryList: List<EventsHistory> = SugarRecord.findWithQuery(
            EventsHistory::class.java,
            "SELECT * from EVENTS_HISTORY WHERE event_date = ? AND event_type = ? ",
            eventTime, eventType
        ).asSequence().toList()
        return if (eventHistoryList.isNullOrEmpty()) null else eventHistoryList[0]
    }

    /**
     * Matches rows whose EVENT_DATE, in seconds, equals the fixed value in the query, and returns
     * the first such row or null.
     */
    fun getSafeEventHistory(): EventsHistory? {
        val eventHistoryList :  MutableList<EventsHistory> = SugarRecord.findWithQuery(
            EventsHistory::class.java, "SELECT * FROM EVENTS_HISTORY WHERE EVENT_DATE/1000 = 1230768000"
        )
        return eventHistoryList.firstOrNull()
    }

    fun insertEventsHistory(eventHistory: EventsHistory) {
        eventHistory.save()
    }

    /**
     * The column name is built as HOUR plus hour, so "5" addresses HOUR5. It is not bound, so it
     * must form a valid column name. The increment runs inside one statement, and with no matching
     * row nothing changes.
     */
    fun updateEventHours(hour: String, eventTime: String, eventType: String) {
        SugarRecord.executeQuery("UPDATE EVENTS_HISTORY SET HOUR"+hour+" = HOUR" +
                hour+" + 1 WHERE EVENT_DATE = ? AND EVENT_TYPE = ?", eventTime, eventType)
    }


    fun updateEventsHistory(eventHistory: EventsHistory) {
        eventHistory.update()
    }
}
