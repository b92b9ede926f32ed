/*
 * Keeps a local history of permission states and the date of the last push of that history, and
 * uploads history entries to the backend. Local operations go to a new PermissionHistoryDao per
 * call, and the upload goes to PermissionHistoryApi. The push-date record has separate insert and
 * update methods, and this class does not choose between them.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.PermissionHistoryApi
import com.pelsarix.rallatro.utils.data.database.PermissionHistoryDao
import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import app.data.repository.PermissionsHistoryRepository

class DefaultPermissionHistoryRepository : PermissionsHistoryRepository {

    override fun insertPermissionsHistory(permissionsHistory: PermissionsHistory) =
        PermissionHistoryDao().insertPermissionsHistory(permissionsHistory)

    override fun getLatestPermissionHistory() =
        PermissionHistoryDao().getLatestPermissionHistory()

    /**
     * lastDate is passed unchanged to the DAO as a Long.
     */
    override fun getPermissionHistoryForPush(lastDate: Long) =
        PermissionHistoryDao().getPermissionHistoryForPush(lastDate)

    override fun getLastPermissionsHistoryPushDate() =
        PermissionHistoryDao().getLastPermissionsHistoryPushDate()

    override fun insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) =
        PermissionHistoryDao().insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate)

    override fun updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) =
        PermissionHistoryDao().updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate)

    /**
     * Each callback is wrapped in a lambda that forwards its argument unchanged, so the behaviour
     * is the same as passing onSuccess and onError directly.
     */
    override fun updatePermissionsHistory(
        permissionsHistoryList: List<PermissionsHistory>,
        onSuccess: (networkSuccess: NetworkSuccess) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = PermissionHistoryApi().updatePermissionsHistory(
        permissionsHistoryList, { onSuccess(it) }, { onError(it) }
    )
}
