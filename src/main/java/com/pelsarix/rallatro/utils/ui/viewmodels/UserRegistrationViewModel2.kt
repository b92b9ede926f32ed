/*
 * Drives user registration for the UI. It checks connectivity, fetches interests, reads the stored
 * user and configuration, and submits the registration through UserApi. After a successful network
 * reply, registerUser marks the user authorized, sets the next status, saves the user and then
 * calls one of two navigation callbacks. Navigation is handled entirely by the caller's callbacks,
 * so this class picks the branch but never changes screens itself.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import app.data.repository.InterestsRepository
import app.data.repository.InternetAvailabilityChecker
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import rallatro.api.ConfigurationLoader
import rallatro.api.UserApi
import javax.inject.Inject

/**
 * Registration only completes here; the resulting status depends on whether a RallaTro
 * configuration exists.
 */
class UserRegistrationViewModel2 @Inject constructor(
    private val defaultUserRepository: UserRepository,
    private val userLogic: UserApi,
    private val configurationRallaTroLogic: ConfigurationLoader,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val defaultInterestsRepository: InterestsRepository,
    private val defaultGenericRepository: InternetAvailabilityChecker
) {

    fun checkInternet(onSuccess: Runnable, onError: Runnable) {
        defaultGenericRepository.checkInternetAvailability(onSuccess, onError)
    }

    fun isUserAuthorized(): Boolean {
        // Authorization here is whatever UserApi reports as registered; the stored user's
        // authorized flag is not read.
        return userLogic.isUserRegistered()
    }

    fun getRallaTroConfiguration(): ConfigurationRallaTro? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }

    fun fetchInterests(onSuccess: (List<Translation>) -> Unit, onError: (NetworkError) -> Unit) {
        defaultInterestsRepository.getInterests(onSuccess, onError)
    }

    fun getUser(): User? {
        return defaultUserRepository.getUser()
    }

    fun isRallaTroEnabled(): Boolean {
        return configurationRallaTroLogic.hasConfiguration()
    }

    fun registerUser(user: User, uuid: String, onSuccess: () -> Unit, onError: (NetworkError) -> Unit, moveToNextFragment: () -> Unit, moveToSettingsFragment: () -> Unit) {
        // "Interests" is a fixed third argument. The first lambda runs on network success and the
        // second on network error.
        userLogic.registerUser(user, uuid, "Interests", {
            // Executed on NetworkSuccess
            onSuccess()

            // onSuccess runs before the user is changed, so the caller's success handling happens
            // even if the update below throws.
            try {
                // authorized is set on the same User object the caller passed in, so the caller
                // sees the change.
                user.authorized = true

                // For example, with no configuration the status becomes REGISTERED and
                // moveToNextFragment runs; with a configuration it becomes
                // WAIT_SETTINGS_REGISTRATION and moveToSettingsFragment runs.
                if (!isRallaTroEnabled()) {
                    // RallaTro is not enabled: the registration is complete
                    user.registrationStatus = RegistrationStatus.REGISTERED.statusString
                    defaultUserRepository.updateUser(user)

                    // Move to the next fragment
                    moveToNextFragment()
                } else {
                    // RallaTro is enabled: the registration waits for its settings
                    user.registrationStatus = RegistrationStatus.WAIT_SETTINGS_REGISTRATION.statusString
                    defaultUserRepository.updateUser(user)

                    // Move to the settings fragment
                    moveToSettingsFragment()
                }
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught and printed, and if it is thrown before
                // navigation, neither navigation callback runs. Other exceptions propagate to the
                // caller of the success lambda.
                e.printStackTrace()
            }
        }, { networkError ->
            // Executed on NetworkError
            onError(networkError)
        })
    }

}
