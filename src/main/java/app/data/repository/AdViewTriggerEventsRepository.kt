package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

/**
 * Interface for [AdViewTriggerEvents].
 */
interface AdViewTriggerEventsRepository {

    /**
     * Save an [AdViewTriggerEvents] item.
     */
    fun saveAdViewTriggerEvent(
        event: String?,
        msisdn: String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?
    )

    /**
     * Get list of [AdViewTriggerEvents].
     * @return list of type List<[AdViewTriggerEvents]>.
     */
    fun getAdViewTriggerEvents(): List<AdViewTriggerEvents>

    /**
     * Get list of [AdViewTriggerEvents] not sent to backend.
     * @return list of type List<[AdViewTriggerEvents]>.
     */
    fun getIsNotSentAdViewTriggerEvents(): List<AdViewTriggerEvents>

    /**
     * Mark the given [AdViewTriggerEvents] as sent.
     */
    fun updateAdViewTriggerEventsIsSent(triggerEvents: List<AdViewTriggerEvents>)

    /**
     * Delete the given list of [AdViewTriggerEvents].
     */
    fun deleteAdViewTriggerEvents(triggerEvents: List<AdViewTriggerEvents>)

    /**
     * Update the mobile date of all trigger events.
     */
    fun updateAdViewTriggerEventsMobileDate()

    /**
     * Send ad view trigger events to backend.
     * @param adViewTriggerEvents [AdViewTriggerEvents] param.
     * @param onSuccess [NetworkSuccess] callback.
     * @param onError [NetworkError] callback.
     */
    fun sendAdViewTriggerEventForReporting(
        adViewTriggerEvents: List<AdViewTriggerEvents>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Get [AdViewTriggerEvents] for the given event.
     * @return list of type List<[AdViewTriggerEvents]>.
     */
    fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents>

    /**
     * Update the [AdViewTriggerEvents] of the given event with the msisdn.
     */
    fun updateAdViewTriggerEvent(event: String?, msisdn: String?): Boolean
}
