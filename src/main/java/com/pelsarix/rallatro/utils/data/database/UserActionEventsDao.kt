/*
 * Saves user action events and reads them back, either every row or the row dated today, and
 * deletes every row not dated today.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.orm.SugarRecord

class UserActionEventsDao {

    fun saveUserActionEvent(userActionEvent: UserActionEvents) {
        userActionEvent.save()
    }

    fun getUserActionEvents(): List<UserActionEvents> {
        return SugarRecord.findWithQuery(
            UserActionEvents::class.java,
            "SELECT * FROM USER_ACTION_EVENTS"
        ).ifEmpty {
            listOf()
        }
    }

    fun getTodayUserActionEvents(): UserActionEvents? {
        // Both sides are UTC calendar days, because SQLite's date() uses UTC without the localtime
        // modifier; the first match is returned, or null if there is none.
        val userActionEvents = SugarRecord.findWithQuery(
            UserActionEvents::class.java,
            "SELECT * FROM USER_ACTION_EVENTS WHERE date(DATE/1000,'unixepoch') == date('now')"
        )
        return if (userActionEvents.isEmpty()) null else userActionEvents.first()
    }

    /**
     * Keeps only rows whose UTC day equals today's, so rows dated in the past and in the future
     * are both removed.
     */
    fun deleteOutdatedUserActionEvents() {
        SugarRecord.executeQuery("DELETE FROM USER_ACTION_EVENTS WHERE date(DATE/1000,'unixepoch') != date('now')")
    }
}
