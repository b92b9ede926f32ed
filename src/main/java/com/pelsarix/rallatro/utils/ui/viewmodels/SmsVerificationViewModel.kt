/*
 * Confirms the SMS code for the locally stored user and, on success, advances that user to the
 * profile-registration step before notifying the caller.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import rallatro.api.UserApi
import app.data.repository.UserRepository
import javax.inject.Inject

class SmsVerificationViewModel @Inject constructor(
    private val defaultUserRepository : UserRepository,
    private val userLogic : UserApi
) {
    fun getCurrentUser(): User? = defaultUserRepository.getUser()

    fun saveUser(user: User) {
        defaultUserRepository.updateUser(user)
    }

    fun verifySmsCode(
        uuid: String,
        smsCode: String,
        onSuccess: () -> Unit,
        onError: (NetworkError) -> Unit
    ) {
        // With no stored user the method returns without invoking either callback.
        val user = getCurrentUser()
        if (user != null) {
            // The stored user must already have a phone number, or this throws a
            // NullPointerException.
            val msisdn = user.msisdn!!
            userLogic.verifySmsCode(
                msisdn, uuid, smsCode,
                { _ ->
                    user.registrationStatus = RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString
                    // The new status is saved before onSuccess, so anything reading the user
                    // afterwards sees WAIT_PROFILE_REGISTRATION.
                    defaultUserRepository.updateUser(user)
                    onSuccess()
                },
                { networkError ->
                    onError(networkError)
                }
            )
        }
    }
}
