package app.data.repository

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

/**
 * Interface for [RegistrationEvents].
 */
interface RegistrationEventsRepository {

    /**
     * Send [RegistrationEvents] events to backend.
     * @param registrationEvents list of data type [List]<[RegistrationEvents]>.
     * @param transactionKnown [Boolean] if the transaction is known.
     * @param onSuccess running on successfully saving data to backend callback.
     * @param onError running on failure callback.
     */
    fun sendEventAndUUIDForReporting(
        registrationEvents: List<RegistrationEvents>,
        transactionKnown: Boolean,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Update [RegistrationEvents] object.
     * @param registrationEvents [RegistrationEvents] object.
     */
    fun updateRegistrationEvents(registrationEvents: RegistrationEvents)

    /**
     * Get list with all [RegistrationEvents].
     * @return list of type List<[RegistrationEvents]>
     */
    fun getRegistrationEvents(): List<RegistrationEvents>

    /**
     * Insert [RegistrationEvents] to db.
     * @param registrationEvents [RegistrationEvents] object.
     */
    fun insertRegistrationEvents(registrationEvents: RegistrationEvents)

    /**
     * Delete all [RegistrationEvents] from local database.
     */
    fun deleteRegistrationEvents()

    /**
     * Delete [RegistrationEvents] based on the event.
     * @param event event param.
     */
    fun deleteRegistrationEvent(event: String?)
}
