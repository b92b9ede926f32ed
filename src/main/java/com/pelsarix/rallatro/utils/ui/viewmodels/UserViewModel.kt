/*
 * Gives the UI the stored configuration and an authorization check. ensureAuthorized does nothing
 * for a user who is not logged in and shows the dialog at once when the local check fails.
 * Otherwise it asks for the remote user and shows the dialog only on an unauthorized error code.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import javax.inject.Inject
import rallatro.api.UserApi

class UserViewModel @Inject constructor(
    private val userLogic: UserApi,
    private val userRepository: UserRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
) {

    fun getRallaTroConfiguration(): ConfigurationRallaTro? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }
    //Shows the unauthorized dialog when a logged-in user is not (or no longer) authorized
    fun ensureAuthorized(showUnauthorizedDialog: () -> Unit) {
        if (!userLogic.isUserLoggedIn()) {
            return
        }
        if (userRepository.checkIfUserIsAuthorized()) {
            // The success callback is empty and errors other than UNAUTHORIZED are ignored, so the
            // dialog can appear later and asynchronously, after this method has returned.
            userLogic.getRemoteUser(
                { },
                { networkError ->
                    if (networkError.errorCode == NetworkCodes.UNAUTHORIZED.code) {
                        showUnauthorizedDialog()
                    }
                }
            )
        } else {
            showUnauthorizedDialog()
        }
    }
}
