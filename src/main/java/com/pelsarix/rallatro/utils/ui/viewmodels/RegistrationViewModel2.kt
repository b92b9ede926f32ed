/*
 * Drives phone-number registration. The configuration comes from local storage when available and
 * from the loader otherwise. A successful SMS-code request is turned into a stored user record
 * whose status depends on the whitelist flag. Registration events are sent in the background, and
 * the country-code choice is persisted. All results reach the caller through the success and error
 * callbacks rather than return values.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.CountryCode
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import rallatro.api.ConfigurationLoader
import rallatro.api.RegistrationEventsRepository as RegistrationEventsLogic
import rallatro.api.UserApi
import org.jetbrains.anko.doAsync
import app.data.repository.CountryCodeRepository
import app.data.repository.RegistrationEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import javax.inject.Inject

class RegistrationViewModel2 @Inject constructor(
    private val registrationEventsLogic: RegistrationEventsLogic,
    private val defaultRegistrationEventsRepository: RegistrationEventsRepository,
    private val userLogic: UserApi,
    private val defaultUserRepository: UserRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val configurationRallaTroLogic: ConfigurationLoader,
    private val defaultCountryCodeRepository: CountryCodeRepository
) {
    /**
     * A success from the loader that carries a null configuration is reported as onError(null), so
     * error handlers here must accept a null error.
     */
    fun fetchConfiguration(
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (NetworkError?) -> Unit
    ) {
        configurationRallaTroLogic.initialize(
            null,
            null,
            true,
            true,
            { configuration ->
                if (configuration != null) onSuccess(configuration) else onError(null)
            },
            { e ->
                onError(e)
            }
        )
    }

    /**
     * The network is contacted only when no configuration is saved locally; otherwise onSuccess
     * runs at once with the stored copy.
     */
    fun loadConfiguration(
        onSuccess: (ConfigurationRallaTro) -> Unit,
        onError: (NetworkError?) -> Unit
    ) {
        val savedConfiguration = getRallaTroConfiguration()
        if (savedConfiguration != null) {
            onSuccess(savedConfiguration)
        } else {
            fetchConfiguration({ onSuccess(it) }, { onError(it) })
        }
    }

    fun getRallaTroConfiguration(): ConfigurationRallaTro? = defaultConfigurationRallaTroRepository.getRallaTroConfiguration()

    fun registerUser(
        msisdn: String,
        uuid: String,
        token: String?,
        integrityStatus: String?,
        onSuccess: (isInWhiteListUser: Boolean) -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // The response must hold userToken and isUserInWhiteList. A whitelisted number goes
        // straight to WAIT_PROFILE_REGISTRATION and skips the SMS step, while any other number
        // waits in WAIT_SMS_REGISTRATION.
        userLogic.requestSmsCode(
            msisdn, uuid,
            token, integrityStatus, { response ->
                val userToken = response.obj().getString("userToken")
                val isUserInWhiteList = response.obj().getBoolean("isUserInWhiteList")

                val registrationStatus = if (isUserInWhiteList) RegistrationStatus.WAIT_PROFILE_REGISTRATION
                else RegistrationStatus.WAIT_SMS_REGISTRATION

                val user = User(
                    userToken,
                    msisdn,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    registrationStatus.statusString
                )

                // Copying the previous id makes the update overwrite the existing stored user
                // instead of adding a second one, so repeated registrations keep a single record.
                val previousUser = defaultUserRepository.getUser()
                if (previousUser == null) {
                    defaultUserRepository.insertUser(user)
                } else {
                    user.id = previousUser.id
                    defaultUserRepository.updateUser(user)
                }
                // The callback runs only after the user is persisted, so the next screen can read
                // the new status.
                onSuccess(isUserInWhiteList)
            },
            { networkError ->
                onError(networkError)
            }
        )
    }

    fun saveRegistrationEvent(registrationEvent: RegistrationEvents) {
        // The event is handled only while the logic reports pending events. Otherwise it is
        // neither sent nor stored.
        if(registrationEventsLogic.hasPendingRegistrationEvents()) {
            // doAsync moves the send off the calling thread, so this method returns before the
            // send finishes.
            doAsync {
                // An event that could not be sent is stored locally
                registrationEventsLogic.sendRegistrationEvents(listOf(registrationEvent), false, { _ ->
                    registrationEvent.event
                }, { _ ->
                    registrationEvent.event
                    defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)
                })
            }
        }
    }

    fun updateCountryCode(countryCode: CountryCode) {
        defaultCountryCodeRepository.updateCountryCode(countryCode)
    }
}
