/*
 * Reads and writes ActiveNotifications rows through SugarRecord, either by id or filtered to the
 * active ones inside their publish window.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.orm.SugarRecord

class ActiveNotificationsDao {

    fun getActiveNotificationsWithId(notificationId: String?): ActiveNotifications? {
        // A null id becomes the text "null" through toString, and only the first match is
        // returned.
        return SugarRecord.findWithQuery(ActiveNotifications::class.java, "Select * from ACTIVE_NOTIFICATIONS where _id = ?", notificationId.toString()).firstOrNull()
    }

    fun getActiveNotifications(): List<ActiveNotifications> {
        // Stored dates are epoch milliseconds, divided by 1000 for unixepoch, and the window is
        // compared by UTC day with both ends included.
        val query = """
            SELECT * FROM ACTIVE_NOTIFICATIONS WHERE ACTIVE = 1
            AND (date('now') BETWEEN date(START_PUBLISH_DATE/1000, 'unixepoch') 
                AND date(END_PUBLISH_DATE/1000, 'unixepoch'))
        """

        return SugarRecord.findWithQuery(ActiveNotifications::class.java, query)
    }

    fun saveActiveNotification(activeNotifications: ActiveNotifications) {
        activeNotifications.save()
    }

}
