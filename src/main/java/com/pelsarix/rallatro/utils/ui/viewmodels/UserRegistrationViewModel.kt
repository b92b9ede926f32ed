/*
 * Serves the registration screens by passing most calls straight to an injected repository or API,
 * with three methods adding their own logic. The install-referrer listener reads the referrer
 * string once the connection is ready, takes the text after its last '=' and, unless that text is
 * "organic", sends it as a referral with empty callbacks. handleRegistrationStatus decides whether
 * a stored user can be shown at once or must be fetched from the server. submitProfile registers
 * the user remotely and, on success, rebuilds the local user through buildUserFromProfile and
 * stores it with saveUser.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.Translation
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import app.data.repository.AdGroupRepository
import app.data.repository.CitiesRepository
import app.data.repository.InternetAvailabilityChecker
import app.data.repository.InterestsRepository
import app.data.repository.ReferralRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import rallatro.api.AdViewTriggerRepository
import rallatro.api.AdsManager
import rallatro.api.ConfigurationLoader
import rallatro.api.UserActionEventsRepository
import rallatro.api.UserApi

import javax.inject.Inject

/**
 * All twelve collaborators come in through the injected constructor, and the class keeps no other
 * state.
 */
class UserRegistrationViewModel @Inject constructor(private val defaultUserRepository: UserRepository , private val userLogic : UserApi , private val adsLogic : AdsManager , private val configurationRallaTroLogic : ConfigurationLoader , private val defaultConfigurationRallaTroRepository : RallaTroConfigurationRepository , private val defaultDemoAdsRepository : AdGroupRepository , private val userActionEventsLogic : UserActionEventsRepository , private val adViewTriggerEventsLogic : AdViewTriggerRepository , private val defaultCitiesRepository : CitiesRepository , private val defaultInterestsRepository : InterestsRepository , private val defaultGenericRepository : InternetAvailabilityChecker , private val defaultReferralRepository : ReferralRepository) {

    /**
     * Reports whether the user is in the phone app.
     */
    private fun sendInPhoneAppEvent(inPhoneAppEvent: Boolean) {
        // Only submitProfile calls this, passing false after a first-time profile registration
        // succeeds.
        userActionEventsLogic.setInPhoneAppEvent(inPhoneAppEvent)
    }

    fun checkInternet(onSuccess : Runnable , onError : Runnable) {
        defaultGenericRepository.checkInternetAvailability(onSuccess , onError)
    }

    fun startInstallReferrerConnection(referrerClient : InstallReferrerClient) {

        // The setup result arrives later in the listener, so this method returns before any
        // referral is sent.
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode : Int) {
                // Only OK is handled, and endConnection below runs for every response code.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // Connection established.

                        val response = referrerClient.installReferrer
                        val referrerString = response.installReferrer;
                        // The referrer name is the part after the last '='
                        val referrerName = referrerString.split("=").lastOrNull()

                        // For "utm_source=abc" the split gives ["utm_source", "abc"], so "abc" is
                        // sent; a string without '=' is sent whole.
                        if (referrerName != null && referrerName != "organic") {
                            sendReferralInvitation(listOf(referrerName) , { } , { })
                        }
                    }
                }

                //Release the referrer detail listener
                referrerClient.endConnection()
            }

            // A disconnection is ignored, so no reconnect is attempted.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })

    }

    fun refreshConfiguration() {

        // Both callbacks are empty, so the caller is not told how the reload ends.
        configurationRallaTroLogic.initialize(null , null , true , false , {} , {})
    }

    fun buildUserFromProfile(profileModel : ProfileModel) : User {
        // Starting from the stored user keeps fields the profile does not carry, such as
        // registrationStatus and authorized; the result is returned unsaved.
        val user : User = getCurrentUser() ?: User()
        user.maritalStatus = profileModel.maritalStatus
        user.sex = profileModel.gender
        user.dob = profileModel.dob
        user.modeIncomingCall = profileModel.modeIncomingCall
        user.modeOutgoingCall = profileModel.modeOutgoingCall
        user.modePostcall = profileModel.modePostcall
        user.modeUnlock = true
        user.city = profileModel.cityValue
        user.userInterests = profileModel.userInterests
        return user
    }

    fun getAdGroupPassword() : String? {
        return defaultDemoAdsRepository.getAdGroupPassword()
    }

    fun fetchCities(onSuccess : (List<Translation>) -> Unit , onError : (NetworkError) -> Unit) {
        return defaultCitiesRepository.getCities(onSuccess , onError)
    }

    fun loadRallaTroConfiguration() : ConfigurationRallaTro? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }


    fun fetchInterests(onSuccess : (List<Translation>) -> Unit , onError : (NetworkError) -> Unit) {
        return defaultInterestsRepository.getInterests(onSuccess , onError)
    }

    fun fetchRemoteUser(onSuccess : (User) -> Unit , onError : (NetworkError) -> Unit) {
        userLogic.getRemoteUser(onSuccess , onError)
    }


    fun getCurrentUser() : User? {
        return defaultUserRepository.getUser()
    }

    fun registerUuid(uuid : String) {
        userLogic.saveUuid(uuid)
    }

    fun handleRegistrationStatus(onSuccessUpdateUI : (User) -> Unit , retrieveUserFromServer : () -> Unit , dbUser : User?) : Boolean {
        var isFirstTimeWaitingForProfileRegistration = false
        // The safe call gives null for a missing user, so the flag stays false.
        if (dbUser?.registrationStatus == RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString) {
            isFirstTimeWaitingForProfileRegistration = true
        }
        // The stored user is used only when it is registered and has a city; a registered user
        // with a null city is still fetched from the server.
        if (dbUser != null && dbUser.registrationStatus == RegistrationStatus.REGISTERED.statusString && dbUser.city != null) {
            onSuccessUpdateUI(dbUser)
        } else {
            retrieveUserFromServer()
        }
        // This runs after the UI or fetch callback has been called; the user is written back with
        // WAIT_PROFILE_REGISTRATION before the configuration reload.
        if (isFirstTimeWaitingForProfileRegistration) {
            dbUser?.registrationStatus = RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString
            dbUser?.let { saveUser(it) }
            /** Refresh the configuration. */
            refreshConfiguration()
        }
        // True tells the caller that the stored user was waiting for profile registration.
        return isFirstTimeWaitingForProfileRegistration
    }

    fun sendReferralInvitation(sender : List<String> , onSuccess : (NetworkSuccess) -> Unit , onError : (NetworkError) -> Unit) {
        return defaultReferralRepository.sendReferralInvitationForVerification(sender , onSuccess , onError)
    }


    fun setAdGroupPassword(password : String) {
        defaultDemoAdsRepository.setAdGroupPassword(password)
    }

    fun updateAdViewTrigger(event : String , currentDialer : String) {
        adViewTriggerEventsLogic.updateAdViewTriggerEvent(event , currentDialer)
    }

    fun submitProfile(newUser : User , uuid : String , isFirstTimeUserProfile : Boolean , profileModel : ProfileModel , hasNecessaryPermissionsToRequestAds : Boolean , onSuccess : () -> Unit , onError : (NetworkError) -> Unit) {
        // onSuccess runs before the local user is rebuilt and saved, so getCurrentUser still
        // returns the old user during that callback.
        userLogic.registerUser(newUser , uuid , "Profile" , { _ ->
            onSuccess()
            try {
                // When an existing profile is edited, any field that differs between the stored
                // user and newUser makes the ads be recalculated.
                if (isFirstTimeUserProfile.not()) {

                    val localUser = getCurrentUser()
                    // If no user is stored, each safe call gives null, so any non-null field in
                    // newUser triggers recalculation.
                    if (localUser?.city != newUser.city || localUser?.maritalStatus != newUser.maritalStatus || localUser?.sex != newUser.sex || localUser?.dob != newUser.dob || localUser?.modeIncomingCall != newUser.modeIncomingCall || localUser?.modeOutgoingCall != newUser.modeOutgoingCall || localUser?.modePostcall != newUser.modePostcall || localUser?.modeUnlock != newUser.modeUnlock || localUser?.userInterests != newUser.userInterests) {
                        adsLogic.recalculateAds(true , hasNecessaryPermissionsToRequestAds)
                    }

                } else {
                    sendInPhoneAppEvent(false)
                }

                // The saved status is REGISTERED for an edit and WAIT_INTERESTS_REGISTRATION for a
                // first-time profile; authorized is set true in both cases.
                val newLocalUser = buildUserFromProfile(profileModel)
                newLocalUser.registrationStatus = RegistrationStatus.REGISTERED.statusString
                if (isFirstTimeUserProfile) {
                    /**
                     *Update the state to wait for interests
                     */
                    newLocalUser.registrationStatus = RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString
                }
                newLocalUser.authorized = true
                saveUser(newLocalUser)
            } catch (e : IllegalArgumentException) {
                e.printStackTrace()
            }
        } , { error ->
            onError(error)
        })
    }

    /**
     * handleRegistrationStatus and submitProfile both store users through this method.
     */
    fun saveUser(user : User) {
        defaultUserRepository.updateUser(user)
    }

}
