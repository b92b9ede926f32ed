/*
 * Sends a single registration event in the background through the injected events logic, and
 * stores it locally through the repository when the send fails. The class also reports the
 * configuration and whether RallaTro is enabled through two other collaborators.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import app.data.repository.RegistrationEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import rallatro.api.ConfigurationLoader
import rallatro.api.RegistrationEventsRepository as RegistrationEventsLogic
import javax.inject.Inject
import org.jetbrains.anko.doAsync

class RegistrationEventsViewModel2 @Inject constructor(
    private val registrationEventsLogic: RegistrationEventsLogic,
    private val defaultRegistrationEventsRepository: RegistrationEventsRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val configurationRallaTroLogic: ConfigurationLoader,
    private val userRepository: UserRepository
) {
    fun getRallaTroConfiguration(): ConfigurationRallaTro? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }

    fun sendRegistrationEvent(registrationEvent: RegistrationEvents) {
        // A send is attempted only when the logic reports pending events. Otherwise the method
        // returns without sending or storing this event.
        if (registrationEventsLogic.hasPendingRegistrationEvents()) {
            val registrationEvents = listOf(registrationEvent)
            // doAsync runs the send off the calling thread, so this method returns before the
            // outcome is known and both callbacks run in the background.
            doAsync {
                // The event is wrapped in a one-element list, and true is passed as the second
                // argument.
                registrationEventsLogic.sendRegistrationEvents(
                        registrationEvents,
                        true,
                        {registrationEvent.event},
                        {error ->
                            userRepository.handleUnauthorizedAccess(error)
                            registrationEvent.event
                            // Keep the event stored when sending fails
                            defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)
                        }
                )
            }
        }
    }

    fun isRallaTroEnabled(): Boolean {
        // Enabled means only that hasConfiguration reports a configuration, whatever that
        // configuration contains.
        return configurationRallaTroLogic.hasConfiguration()
    }
}
