/*
 * Stores registration events locally and reports them to the backend. Insert, read, update and
 * delete calls go to a new RegistrationEventsDao each time. sendEventAndUUIDForReporting hands a
 * list of events and the transactionKnown flag to RegistrationEventsApi. Sending removes nothing
 * from the store; any removal must go through the delete methods.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.RegistrationEventsApi
import com.pelsarix.rallatro.utils.data.database.RegistrationEventsDao
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import app.data.repository.RegistrationEventsRepository

class DefaultRegistrationEventsRepository : RegistrationEventsRepository {

    override fun insertRegistrationEvents(registrationEvents: RegistrationEvents) =
        RegistrationEventsDao().insertRegistrationEvents(registrationEvents)

    override fun getRegistrationEvents() = RegistrationEventsDao().getRegistrationEvents()

    override fun deleteRegistrationEvents() = RegistrationEventsDao().deleteRegistrationEvents()

    override fun updateRegistrationEvents(registrationEvents: RegistrationEvents) =
        RegistrationEventsDao().updateRegistrationEvents(registrationEvents)

    /**
     * The nullable event string reaches the DAO unchanged, so RegistrationEventsDao decides how
     * null is handled.
     */
    override fun deleteRegistrationEvent(event: String?) =
        RegistrationEventsDao().deleteRegistrationEvent(event)

    override fun sendEventAndUUIDForReporting(
        registrationEvents: List<RegistrationEvents>,
        transactionKnown: Boolean,
        onSuccess: (networkSuccess: NetworkSuccess) -> Unit,
        onError: (error: NetworkError) -> Unit
    ) = RegistrationEventsApi().sendEventAndUUIDForReporting(
        registrationEvents, transactionKnown, onSuccess, onError
    )
}
