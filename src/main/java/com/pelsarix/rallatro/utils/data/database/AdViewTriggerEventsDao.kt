/*
 * Keeps a local SugarRecord log of ad view trigger events so they can be read back, marked sent
 * and pruned. Rows are created by saveAdViewTriggerEvent and collected with
 * getIsNotSentAdViewTriggerEvents. The batch-based update and delete methods act on every id up to
 * the batch's largest id.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.orm.SugarRecord
import java.util.Date

class AdViewTriggerEventsDao {


    fun saveAdViewTriggerEvent(event: String?, msisdn: String?, phoneDialer: String?, adViewResult: String?, adViewResultInfo: String?) {
        val date = Date()

        val adViewTriggerEvent = AdViewTriggerEvents(
            date,
            event,
            msisdn,
            phoneDialer,
            Date(),
            adViewResult,
            adViewResultInfo
        )

        adViewTriggerEvent.save()
    }

    fun getAdViewTriggerEvents(): List<AdViewTriggerEvents> {
        val triggerEvents = SugarRecord.findWithQuery(AdViewTriggerEvents::class.java, "SELECT * FROM AD_VIEW_TRIGGER_EVENTS")
        return if (triggerEvents.isEmpty()) emptyList() else triggerEvents
    }

    fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents> {
        val triggerEvents = SugarRecord.findWithQuery(AdViewTriggerEvents::class.java, "SELECT * FROM AD_VIEW_TRIGGER_EVENTS WHERE EVENT=?", event)
        return if (triggerEvents.isEmpty()) emptyList() else triggerEvents
    }

    fun getIsNotSentAdViewTriggerEvents(): List<AdViewTriggerEvents> {
        // A null IS_SENT counts as unsent, so rows that were never marked are also picked up.
        val triggerEvents = SugarRecord.findWithQuery(AdViewTriggerEvents::class.java, "SELECT * FROM AD_VIEW_TRIGGER_EVENTS WHERE IS_SENT=0 OR IS_SENT is null")
        return if (triggerEvents.isEmpty()) emptyList() else triggerEvents
    }

    fun deleteAdViewTriggerEvents(triggerEvents: List<AdViewTriggerEvents>) {
        // Removes every row whose ID is at most the largest id in the list, not just the listed
        // rows: ids 3 and 7 delete ids 1 to 7. maxOf throws on an empty list.
        SugarRecord.executeQuery("DELETE FROM AD_VIEW_TRIGGER_EVENTS WHERE ID <= ?", triggerEvents.maxOf { it.id }.toString())
    }

    fun updateAdViewTriggerEvent(event: String?, msisdn: String?): Boolean {
        val triggerEvents = SugarRecord.findWithQuery(AdViewTriggerEvents::class.java, "SELECT * FROM AD_VIEW_TRIGGER_EVENTS WHERE EVENT=?", event)
        // The last row of the query result gets the msisdn; true means a row was found and saved.
        val triggerEvent = triggerEvents.lastOrNull()
        triggerEvent?.let {
            it.msisdn = msisdn
            it.save()
            return true
        }
        return false
    }

    fun updateAdViewTriggerEventsIsSent(triggerEvents: List<AdViewTriggerEvents>) {
        // Uses the same largest-id bound as the delete, so unlisted rows with smaller ids are also
        // marked sent, and an empty list throws.
        SugarRecord.executeQuery("UPDATE AD_VIEW_TRIGGER_EVENTS SET IS_SENT=1 WHERE ID <= ?", triggerEvents.maxOf { it.id }.toString())
    }

    fun updateAdViewTriggerEventsMobileDate() {
        // Overwrites MOBILE_DATE on every row with the current epoch milliseconds.
        SugarRecord.executeQuery("UPDATE AD_VIEW_TRIGGER_EVENTS SET MOBILE_DATE = ?", Date().time.toString())
    }
}
