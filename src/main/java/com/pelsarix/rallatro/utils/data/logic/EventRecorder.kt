package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.EventsHistoryRepository
import com.pelsarix.rallatro.utils.data.models.EventsHistory
import rallatro.api.EventLogger
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Counts events per type, day and hour in the events history: one row a day and type, whose
 * hourN column is raised by one for each event in that hour.
 */
class EventRecorder @Inject constructor(
    val eventsHistoryRepository: EventsHistoryRepository
) : EventLogger {

    override fun logEvent(eventDateTime: Date, eventType: String) {
        val calendar = Calendar.getInstance()
        calendar.time = eventDateTime
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // The row of the day is keyed by its local midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val eventDay = calendar.time
        val eventTime = eventDay.time.toString()

        if (eventsHistoryRepository.getCurrentEventHistory(eventTime, eventType) == null) {
            eventsHistoryRepository.insertEventsHistory(EventsHistory(eventDay, eventType))
        }
        eventsHistoryRepository.updateEventHours(hour.toString(), eventTime, eventType)
    }
}
