/*
 * Stores ad view trigger events and reports a result for each event along with the dialer
 * involved. It also syncs trigger events to a remote endpoint through callbacks.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

interface AdViewTriggerRepository {
    fun hasTriggerEvents(): Boolean
    fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents>
    fun saveTriggerEvents(allTriggerEvents: List<AdViewTriggerEvents>)
    fun reportAdViewResult(event: String?, phoneDialer: String?, adViewResult: String?, adViewResultInfo: String?)
    /**
     * Three callbacks keep success, failure and empty data apart, so callers must handle
     * onEmptyData as an outcome of its own.
     */
    fun syncTriggerEvents(
        adViewTriggerEvents: List<AdViewTriggerEvents>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit,
        onEmptyData: () -> Unit
    )

    fun clear()
    fun updateAdViewTriggerEvent(event: String?, currentDialer: String)
}
