package app.data.repository

import com.pelsarix.rallatro.utils.data.models.EventsHistory

/**
 * Interface for [EventsHistory].
 */
interface EventsHistoryRepository {

    /**
     * Get current [EventsHistory] by event time and event type.
     */
    fun getCurrentEventHistory(eventTime: String, eventType: String): EventsHistory?

    /**
     * Update the [EventsHistory].
     */
    fun updateEventsHistory(eventHistory: EventsHistory)

    /**
     * Insert [EventsHistory] to db.
     * @param eventHistory [EventsHistory] param.
     */
    fun insertEventsHistory(eventHistory: EventsHistory)

    /**
     * Update the [EventsHistory] hours based on event time and event type.
     * @param hour [String] values.
     * @param eventTime [String] values.
     * @param eventType [String] values.
     */
    fun updateEventHours(hour: String, eventTime: String, eventType: String)

    /**
     * Get sliver for reporting phone and app events history.
     * @return sliver of data type [EventsHistory].
     */
    fun getSafeEventHistory(): EventsHistory?
}
