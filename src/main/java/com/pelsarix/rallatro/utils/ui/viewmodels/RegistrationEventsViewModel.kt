/*
 * Hands a registration event to the remote repository, which sends it on a background thread. The
 * event is wrapped in a one-item list and sent with the flag set to false. The second callback
 * saves the event through the injected app.data repository.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import org.jetbrains.anko.doAsync
import rallatro.api.RegistrationEventsRepository
import javax.inject.Inject

/**
 * View model for managing all app registration events.
 */
class RegistrationEventsViewModel @Inject constructor (
    private val registrationEventsLogic: RegistrationEventsRepository,
    private val defaultRegistrationEventsRepository: app.data.repository.RegistrationEventsRepository

){
    /**
     * Method for submitting an registration event.
     * Events that fail to send are stored locally.
     */
    fun submitRegistrationEvent(registrationEvent: RegistrationEvents) {
        // When no pending events are reported, the event is neither sent nor stored.
        if (registrationEventsLogic.hasPendingRegistrationEvents()){
            val events = listOf(registrationEvent)
            // doAsync runs the send off the calling thread, so this method returns before the send
            // finishes.
            doAsync {
                registrationEventsLogic.sendRegistrationEvents(
                    events,
                    false,
                    {
                        registrationEvent.event
                    },
                    {
                        registrationEvent.event
                        // Only this second callback saves the event.
                        defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)
                    }
                )
            }
        }
    }
}
