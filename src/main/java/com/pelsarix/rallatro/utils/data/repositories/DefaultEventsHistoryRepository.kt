/*
 * Persists event history through a new EventsHistoryDao per call. Lookups and hour updates both
 * select rows by eventTime and eventType, while getSafeEventHistory takes no key.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.EventsHistoryRepository
import com.pelsarix.rallatro.utils.data.database.EventsHistoryDao
import com.pelsarix.rallatro.utils.data.models.EventsHistory

class DefaultEventsHistoryRepository : EventsHistoryRepository {
    /**
     * A null from the DAO means no row exists for that time and type. It passes through unchanged.
     */
    override fun getCurrentEventHistory(eventTime: String, eventType: String): EventsHistory? =
        EventsHistoryDao().getCurrentEventHistory(eventTime, eventType)

    override fun getSafeEventHistory(): EventsHistory? = EventsHistoryDao().getSafeEventHistory()

    override fun insertEventsHistory(eventHistory: EventsHistory) = EventsHistoryDao().insertEventsHistory(eventHistory)

    override fun updateEventHours(hour: String, eventTime: String, eventType: String) = EventsHistoryDao().updateEventHours(hour, eventTime, eventType)

    override fun updateEventsHistory(eventHistory: EventsHistory) = EventsHistoryDao().updateEventsHistory(eventHistory)
}
