/*
 * Tracks pending registration events and sends them remotely with a flag saying whether the
 * transaction is known. The flag can also be set on its own through setTransactionKnown.
 */
package rallatro.api

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess

interface RegistrationEventsRepository {
    fun hasPendingRegistrationEvents(): Boolean
    fun setTransactionKnown(transactionKnow: Boolean)
    fun sendRegistrationEvents(
        registrationEventsList: List<RegistrationEvents>,
        transactionKnow: Boolean,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )

    /**
     * Takes the same kinds of input as sendRegistrationEvents and reports through the same
     * callback types.
     */
    fun sendEventAndUUIDForReporting(
        registrationEvents: List<RegistrationEvents>,
        transactionKnown: Boolean,
        onSuccess: (NetworkSuccess) -> Unit,
        onError: (NetworkError) -> Unit
    )
}
