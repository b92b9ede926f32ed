/*
 * Implements the registration and session API over three injected repositories, each call reading
 * or updating the locally stored user. Network calls are delegated to the user repository. Except
 * in requestSmsCode, their errors pass through handleUnauthorizedAccess before reaching the
 * caller's onError. saveUuid acts as logout: it reports a LOGOUT event off the calling thread,
 * then wipes ads and all local data.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdFileManager
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.github.kittinunf.fuel.json.FuelJson
import rallatro.api.RegistrationEventsRepository
import rallatro.api.UserApi
import org.jetbrains.anko.doAsync
import app.data.repository.InternetAvailabilityChecker
import app.data.repository.UserRepository
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class RegistrationLogicImpl @Inject constructor(open val genericRepository : InternetAvailabilityChecker,
                                                open val userRepository : UserRepository,
                                                open val registrationEventsLogic : RegistrationEventsRepository) : UserApi {

    override fun saveUuid(uuid: String) {

        var currentDate = Date()
        // A single LOGOUT event carrying the current time and the given uuid is reported.
        var events = listOf(RegistrationEvents(currentDate, uuid, "LOGOUT"))

        // doAsync runs the block on a background thread, so saveUuid returns before reporting or
        // clean-up finish.
        doAsync {
            try{
                if (events.isNotEmpty()) {
                    registrationEventsLogic.sendEventAndUUIDForReporting(events, true,
                            onSuccess = {
                            }, onError = {
                        userRepository.handleUnauthorizedAccess(it)
                    })
                }
            }catch (e: Exception){
                // reporting failures are ignored; local data is cleared in any case
            }finally {
                // Because this sits in finally, ads and stored data are cleared even when sending
                // the event throws.
                AdFileManager().clearAllAds()
                genericRepository.deleteAllData()
            }
        }
    }

    override fun isUserRegistered(): Boolean {
        val user = userRepository.getUser()
        // A null user fails every comparison, so the method returns true. For example, a stored
        // user with status REGISTERED and a null dob is set back to WAIT_PROFILE_REGISTRATION,
        // saved, and reported as not registered.
        if((user?.registrationStatus == RegistrationStatus.REGISTERED.statusString || user?.registrationStatus == RegistrationStatus.WAIT_SETTINGS_REGISTRATION.statusString || user?.registrationStatus == RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString) && user.dob == null){
            user.registrationStatus = RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString
            userRepository.updateUser(user)
            return false
        }
        return true
    }

    override fun isUserValid(user: User?): Boolean {
        // A user is valid only when it is non-null and dob, maritalStatus, sex and city are all
        // set.
        return !(user == null || user.dob == null || user.maritalStatus == null || user.sex == null || user.city == null)
    }

    override fun verifySmsCode(msisdn: String, uuid : String, smsCode: String, onSuccess: (NetworkSuccess) -> Unit, onError: (NetworkError) -> Unit) {
        // The device's default language code, such as "en", is sent along with the code being
        // validated.
        val lang = Locale.getDefault().language
        userRepository.validateSMSRegistrationCode(msisdn, uuid, smsCode, lang, {
            onSuccess(it)
        }, { networkError ->
            userRepository.handleUnauthorizedAccess(networkError)
            onError(networkError)
        })
    }

    override fun registerUser(user: User, uuid : String, type : String, onSuccess: (NetworkSuccess) -> Unit, onError: (NetworkError) -> Unit) {
        // An unauthorized session fails at once with 401 "UNAUTHORIZED" and makes no network call.
        if(userRepository.checkIfUserIsAuthorized()) {
            // registeredStatus is true only for REGISTERED; uuid and type are passed through
            // unchanged.
            val headers =  listOf(Pair("registeredStatus", user.registrationStatus == RegistrationStatus.REGISTERED.statusString), Pair("uuid", uuid), Pair("Type", type))
            if(isUserValid(user)) {
                userRepository.updateRemoteUser(user, headers, onSuccess = {
                    onSuccess(it)
                }, onError = { networkError ->
                    userRepository.handleUnauthorizedAccess(networkError)
                    onError(networkError)
                })
            } else onError(NetworkError("401", "NON VALID USER"))
        } else onError(NetworkError("401", "UNAUTHORIZED"))
    }

    override fun isUserLoggedIn(): Boolean {
        // Being logged in means only that a user is stored locally.
        return !(userRepository.getUser() == null)
    }

    override fun requestSmsCode(msisdn: String, uuid: String, attestationToken : String?, integrityStatus : String?, onSuccess: (FuelJson) -> Unit, onError: (NetworkError) -> Unit) {
        val lang = Locale.getDefault().language
        // The key and the language code are forwarded unchanged, and onError is passed straight
        // through without the unauthorized-access handling used elsewhere.
        val lKey = RallaTroUtils.helper.encodedKey
        userRepository.registerMsisdn(msisdn, uuid, attestationToken, integrityStatus, lang, lKey, onSuccess, onError)
    }

    override fun getRemoteUser(onSuccess: (User) -> Unit, onError: (NetworkError) -> Unit) {
        // This uses the same authorization gate and 401 response as registerUser.
        if(userRepository.checkIfUserIsAuthorized()) {
            userRepository.getRemoteUser({
                onSuccess(it)
            }, { networkError ->
                userRepository.handleUnauthorizedAccess(networkError)
                onError(networkError)
            })
        } else {
            onError(NetworkError("401", "UNAUTHORIZED"))
        }
    }
}
