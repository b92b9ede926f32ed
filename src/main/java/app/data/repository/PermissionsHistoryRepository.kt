package app.data.repository

import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

/**
 * Interface for user permissions events.
 */
interface PermissionsHistoryRepository {

    /**
     * Get [LastPermissionsHistoryPushDate] entity.
     * @return sliver of the type [LastPermissionsHistoryPushDate].
     */
    fun getLastPermissionsHistoryPushDate(): LastPermissionsHistoryPushDate?

    /**
     * Insert lastPermissionsHistoryPushDate to db.
     * @param lastPermissionsHistoryPushDate [LastPermissionsHistoryPushDate]
     */
    fun insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate)

    /**
     * Update lastPermissionsHistoryPushDate to db.
     * @param lastPermissionsHistoryPushDate [LastPermissionsHistoryPushDate]
     */
    fun updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate)

    /**
     * Get [PermissionsHistory] entities to push.
     * @return list of type [List]<[PermissionsHistory]>.
     */
    fun getPermissionHistoryForPush(lastDate: Long): List<PermissionsHistory>

    /**
     * Get the latest [PermissionsHistory] entity.
     * @return sliver of type [PermissionsHistory].
     */
    fun getLatestPermissionHistory(): PermissionsHistory?

    /**
     * Insert [PermissionsHistory] to db.
     * @param permissionsHistory [PermissionsHistory].
     */
    fun insertPermissionsHistory(permissionsHistory: PermissionsHistory)

    /**
     * Save [PermissionsHistory] to backend.
     * @param permissionsHistoryList [PermissionsHistory] list.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun updatePermissionsHistory(
        permissionsHistoryList: List<PermissionsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
