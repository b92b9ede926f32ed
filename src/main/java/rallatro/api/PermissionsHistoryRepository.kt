/*
 * Keeps a local permissions history and tells whether it was already sent on a given date. It
 * uploads a list through success and error callbacks and can clear the stored history.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import java.util.Date

interface PermissionsHistoryRepository {
    fun isPermissionsSentToday(date: Date): Boolean
    fun loadPermissionsHistory(): List<PermissionsHistory>
    fun updatePermissionsHistory(
        permissionsHistoryList: List<PermissionsHistory>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    fun clearPermissionsHistory()
}
