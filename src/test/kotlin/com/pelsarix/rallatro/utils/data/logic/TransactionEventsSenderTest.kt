/*
 * Checks that a registration event arriving while the transaction-events task is not due is
 * stored, and that stored events later go out in separate sends. The task's due state is set
 * directly through saveTaskStatus. An end at Date(0) makes the task due, and an end just now with
 * SUCCESS does not.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.ui.viewmodels.RegistrationEventsViewModel2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionEventsSenderTest : LogicTestBase() {
    private val tag = TransactionEventsSender.TRANSACTION_EVENTS_TAG

    @Test
    fun eventNotSentWhileTheTaskIsNotDueIsKeptUntilSent() {
        val msisdn = signUp().msisdn
        val viewModel = RegistrationEventsViewModel2(transactionEvents, registrationEvents, configuration, appConfig, users)
        // Event names the server received from this number, in order of arrival.
        fun sent() = server.uploads("users/transaction-known", msisdn).map { it.path("event").asText() }
        // Event names still held locally.
        fun stored() = registrationEvents.getRegistrationEvents().map { it.event }

        // The task has just finished with SUCCESS, so it is not due and the next event is only
        // stored.
        tracker.saveTaskStatus(tag, Date(), Date(), Status.SUCCESS.status, "200")
        viewModel.sendRegistrationEvent(RegistrationEvents(Date(), "uuid-1", "TERMS_ACCEPTED"))
        waitUntil { stored() == listOf("TERMS_ACCEPTED") }

        // Once due, another event goes out alone and the stored one stays for its own send
        tracker.saveTaskStatus(tag, null, Date(0), null, null)
        viewModel.sendRegistrationEvent(RegistrationEvents(Date(), "uuid-1", "VIEW_MODES_SET"))
        waitUntil { sent() == listOf("VIEW_MODES_SET") && !TransactionEventsSender.sendTransactionEventsIsRunning }
        assertEquals(listOf("TERMS_ACCEPTED"), stored())

        tracker.saveTaskStatus(tag, null, Date(0), null, null)
        // After setTransactionKnown(true) the stored event is sent, and it arrives after
        // VIEW_MODES_SET.
        transactionEvents.setTransactionKnown(true)
        waitUntil { stored().isEmpty() }
        assertEquals(listOf("VIEW_MODES_SET", "TERMS_ACCEPTED"), sent())
        // Its run record goes up with the others
        waitUntil { server.uploads("users/mobileTaskInfo", msisdn).any { it.path("taskName").asText() == tag } }
    }
}
