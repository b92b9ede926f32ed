/*
 * Logs a named event type together with the date and time it happened.
 */
package rallatro.api

import java.util.Date

interface EventLogger {
    fun logEvent(eventDateTime: Date, eventType: String)
}
