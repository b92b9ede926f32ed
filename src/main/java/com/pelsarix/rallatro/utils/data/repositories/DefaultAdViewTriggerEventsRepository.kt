/*
 * Connects ad-view trigger events to local storage through a new AdViewTriggerEventsDao per call
 * and to reporting through a new AdViewTriggerEventsApi, keeping no state itself. Events are saved
 * from five string fields and read back as all, by event, or not yet sent. They are then sent for
 * reporting, and marked sent or deleted. Nothing here marks events sent after a successful send;
 * that takes a separate updateAdViewTriggerEventsIsSent or deleteAdViewTriggerEvents call.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AdViewTriggerEventsRepository
import com.pelsarix.rallatro.utils.data.api.AdViewTriggerEventsApi
import com.pelsarix.rallatro.utils.data.database.AdViewTriggerEventsDao
import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

class DefaultAdViewTriggerEventsRepository : AdViewTriggerEventsRepository {
    override fun deleteAdViewTriggerEvents(triggerEvents: List<AdViewTriggerEvents>) {
        AdViewTriggerEventsDao().deleteAdViewTriggerEvents(triggerEvents)
    }

    override fun getAdViewTriggerEvents(): List<AdViewTriggerEvents> {
        return AdViewTriggerEventsDao().getAdViewTriggerEvents()
    }

    override fun getIsNotSentAdViewTriggerEvents(): List<AdViewTriggerEvents> {
        return AdViewTriggerEventsDao().getIsNotSentAdViewTriggerEvents()
    }

    /**
     * All five fields are nullable and reach the DAO unchanged, in the same order.
     */
    override fun saveAdViewTriggerEvent(
        event: String?,
        msisdn: String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?
    ) {
        AdViewTriggerEventsDao().saveAdViewTriggerEvent(
            event,
            msisdn,
            phoneDialer,
            adViewResult,
            adViewResultInfo
        )
    }

    /**
     * The callbacks go to the API without wrapping, and the events' stored sent state is left
     * untouched here.
     */
    override fun sendAdViewTriggerEventForReporting(
        adViewTriggerEvents: List<AdViewTriggerEvents>,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        AdViewTriggerEventsApi().sendAdViewTriggerEventForReporting(
            adViewTriggerEvents,
            onSuccess,
            onError
        )
    }

    /**
     * Returns the DAO's Boolean as is; what true means for the event and msisdn pair is decided in
     * the DAO.
     */
    override fun updateAdViewTriggerEvent(event: String?, msisdn: String?): Boolean {
        return AdViewTriggerEventsDao().updateAdViewTriggerEvent(event, msisdn)
    }

    override fun updateAdViewTriggerEventsIsSent(triggerEvents: List<AdViewTriggerEvents>) {
        AdViewTriggerEventsDao().updateAdViewTriggerEventsIsSent(triggerEvents)
    }

    override fun updateAdViewTriggerEventsMobileDate() {
        AdViewTriggerEventsDao().updateAdViewTriggerEventsMobileDate()
    }

    override fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents> {
        return AdViewTriggerEventsDao().getAdViewTriggerEvents(event)
    }
}
