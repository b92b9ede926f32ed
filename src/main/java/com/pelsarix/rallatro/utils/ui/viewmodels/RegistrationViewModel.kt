/*
 * Coordinates onboarding for a user profile: it merges a ProfileModel into the stored User,
 * registers it remotely through UserApi, and on success runs follow-up work before persisting the
 * user as registered. Remote calls report back through callbacks, and completeRegistration chains
 * everything inside the registerUser success lambda. First-time profiles queue a "VIEW_MODES_SET"
 * event, send tutorial and registration events, start background tasks and navigate. Returning
 * users skip all of that and only get ads recalculated when a mode changed. Both paths then save
 * the user, unless an IllegalArgumentException ends the lambda early.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import java.util.Date
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import rallatro.api.AdsManager
import rallatro.api.RegistrationEventsRepository
import rallatro.api.UserApi

/**
 * Two differently named RegistrationEvents repositories are injected: the rallatro.api one sends
 * events, and the app.data one stores them locally.
 */
class RegistrationViewModel @Inject constructor(private val defaultUserRepository: UserRepository, private val userLogic: UserApi,
                                                private val registrationEventsLogic: RegistrationEventsRepository,
                                                private val defaultRegistrationEventsRepository  : app.data.repository.RegistrationEventsRepository,
                                                private val adsLogic: AdsManager) {

    /**
     * Does nothing unless hasPendingRegistrationEvents() returns true; otherwise the event is sent
     * on a background thread via doAsync.
     */
    private fun queueRegistrationEvents(registrationEvents: RegistrationEvents) {
        if (registrationEventsLogic.hasPendingRegistrationEvents()) {
            doAsync {
                registrationEventsLogic.sendRegistrationEvents(listOf(registrationEvents), true, {
                    registrationEvents.event
                }, {
                    // Only this second callback stores the event through the local repository; the
                    // first just evaluates the event field.
                    registrationEvents.event
                    defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvents)
                })
            }
        }
    }


    fun isUserRegistered(): Boolean {
        return userLogic.isUserRegistered()
    }

    fun buildUser(profileModel: ProfileModel): User {

        // Starts from the stored user when one exists, so fields not taken from the profile keep
        // their stored values.
        val user = getCurrentUser() ?: User()

        user.apply {
            this.maritalStatus = profileModel.maritalStatus
            this.sex = profileModel.gender
            this.dob = profileModel.dob

            this.modeIncomingCall = profileModel.modeIncomingCall
            this.modeOutgoingCall = profileModel.modeOutgoingCall
            this.modePostcall = profileModel.modePostcall
            // Unlock mode is forced on regardless of the profile.
            this.modeUnlock = true
        }

        return user;
    }

    fun fetchRemoteUser(onSuccess: (User) -> Unit, onError: (NetworkError) -> Unit) {
        userLogic.getRemoteUser({ user -> onSuccess(user) }, { networkError -> onError(networkError) })
    }

    fun getCurrentUser() = defaultUserRepository.getUser()


    fun completeRegistration(uuid: String, isFirstTimeUserProfile: Boolean,
                             profileModel: ProfileModel, hasNecessaryPermissionsToRequestAds: Boolean,
                             onSuccess: () -> Unit,
                             onError: (NetworkError) -> Unit,
                             sendTutorialCompleteEventToFirebase: () -> Unit,
                             moveToNextFragment: () -> Unit,
                             initBackgroundTasks: () -> Unit) {

        // onSuccess fires before any follow-up work or the save, so the caller is notified even if
        // a later step returns early.
        userLogic.registerUser(buildUser(profileModel), uuid, "Settings", {
            _ ->
            onSuccess()

            // The lit label lets the returning-user path leave this block and still reach the save
            // below.
            run lit@ {
                try {

                    if (!isFirstTimeUserProfile) {

                        val oldUser = getCurrentUser()
                        // Built again from the same profile so its modes can be compared against
                        // what getCurrentUser() returns now.
                        val newUser = buildUser(profileModel)

                        // an existing user only needs the ads recalculated when a mode changed
                        if ((oldUser?.modeIncomingCall != newUser.modeIncomingCall)
                                || (oldUser?.modeOutgoingCall != newUser.modeOutgoingCall)
                                || (oldUser?.modePostcall != newUser.modePostcall)
                                || (oldUser?.modeUnlock != newUser.modeUnlock)) {

                            adsLogic.recalculateAds(true, hasNecessaryPermissionsToRequestAds)

                        }


                        // Returning users skip event queueing, tutorial events, background tasks
                        // and navigation.
                        return@lit
                    }

                    queueRegistrationEvents(
                            RegistrationEvents(
                                    Date(),
                                    uuid,
                                    "VIEW_MODES_SET"))
                } catch(e: IllegalArgumentException) {
                    e.printStackTrace()
                    // This return leaves the whole registerUser lambda, so the user is never saved
                    // as registered.
                    return@registerUser
                }

                // Any exception from these two sends is ignored, so the steps below still run.
                try {
                    sendTutorialCompleteEventToFirebase()
                    RallaTroUtils.sendRegistrationEvent()
                } catch(e: Exception) {
                    // failures here do not stop the registration
                }

                // Background tasks start before navigation; if either throws
                // IllegalArgumentException, the save below is skipped.
                try {
                    initBackgroundTasks()
                    moveToNextFragment()
                } catch(e: IllegalArgumentException) {
                    e.printStackTrace()
                    return@registerUser
                }
            }

            try {
                // Rebuilt from the profile once more, then marked REGISTERED and authorized before
                // being persisted.
                val user = buildUser(profileModel).apply {
                    this.registrationStatus = RegistrationStatus.REGISTERED.statusString
                    this.authorized = true
                }

                saveUser(user)

            } catch(e: IllegalArgumentException) {
                e.printStackTrace()
                return@registerUser
            }

        },
                { networkError ->
                    onError(networkError)
                })
    }

    fun saveUser(user: User) {
        defaultUserRepository.updateUser(user)
    }
}
