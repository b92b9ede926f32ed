/*
 * Stores permission change history rows and a push-date marker through Sugar ORM. It reads back
 * the history rows newer than a given time, in action-date order, so a caller can push only rows
 * it has not yet sent.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.orm.SugarRecord

class PermissionHistoryDao {

    fun insertPermissionsHistory(permissionsHistory: PermissionsHistory) {
        permissionsHistory.save()
    }
    fun insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) {
        lastPermissionsHistoryPushDate.save()
    }

    fun updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) {
        lastPermissionsHistoryPushDate.update()
    }

    /**
     * Both sides are cut to whole seconds before they are compared. With lastDate 1000 and
     * ACTION_DATE 1500, both become second 1, so that row is left out.
     */
    fun getPermissionHistoryForPush(lastDate: Long): List<PermissionsHistory> {
        return SugarRecord.findWithQuery(
            PermissionsHistory::class.java,
            "SELECT * FROM PERMISSIONS_HISTORY WHERE DATETIME(ACTION_DATE/1000, 'unixepoch') > DATETIME(?/1000, 'unixepoch') ORDER BY ACTION_DATE",
            lastDate.toString()
        )
    }

    fun getLastPermissionsHistoryPushDate(): LastPermissionsHistoryPushDate? {
        val lastPermissionsHistoryPushDate = SugarRecord.findWithQuery(
            LastPermissionsHistoryPushDate::class.java,
            "Select * from LAST_PERMISSIONS_HISTORY_PUSH_DATE"
        )
        // There is no ORDER BY, so when several rows exist SQLite decides which one comes first.
        return if (lastPermissionsHistoryPushDate.isEmpty()) null else lastPermissionsHistoryPushDate.first()
    }

    fun getLatestPermissionHistory(): PermissionsHistory? {
        return SugarRecord.last(PermissionsHistory::class.java)
    }

}
