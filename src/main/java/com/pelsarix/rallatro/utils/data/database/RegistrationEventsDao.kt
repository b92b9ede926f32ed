package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.orm.SugarRecord

class RegistrationEventsDao {

    fun insertRegistrationEvents(registrationEvents: RegistrationEvents) {
        registrationEvents.save()
    }

    fun getRegistrationEvents(): List<RegistrationEvents> = SugarRecord.listAll(RegistrationEvents::class.java)

    fun deleteRegistrationEvents() {
        SugarRecord.deleteAll(RegistrationEvents::class.java)
    }

    /**
     * save() rewrites the row with this event's id (update() would match every row, the table
     * having no @Unique column).
     */
    fun updateRegistrationEvents(registrationEvents: RegistrationEvents) {
        registrationEvents.save()
    }

    fun deleteRegistrationEvent(event: String?) {
        if (event == null) {
            SugarRecord.deleteAll(RegistrationEvents::class.java, "EVENT IS NULL")
        } else {
            SugarRecord.deleteAll(RegistrationEvents::class.java, "EVENT = ?", event)
        }
    }
}
