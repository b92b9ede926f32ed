/*
 * Walks sign-up through the screens' view models over the StubServer and checks the user's stored
 * registrationStatus after each step. eachStepLeavesItsStatus goes from the number request through
 * the SMS code, profile, interests and settings steps to REGISTERED, and checks what the server
 * stored for the profile. The other test covers a number that skips the SMS step, a refused
 * incomplete profile, and a registered user sent back to the profile step. The view models share
 * the base class's repositories and logic, so the status one step writes is the one the next step
 * reads.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus.*
import com.pelsarix.rallatro.utils.data.repositories.*
import com.pelsarix.rallatro.utils.ui.viewmodels.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** Sign-up as the screens run it: their view models over RegistrationLogicImpl. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationLogicImplTest : LogicTestBase() {
    /**
     * The same uuid is passed to every step of a test.
     */
    private val uuid = "uuid-reg"
    private val signupVm = RegistrationViewModel2(transactionEvents, registrationEvents, registration, users, configuration,
        appConfig, DefaultCountryCodeRepository())
    private val smsVm = SmsVerificationViewModel(users, registration)
    private val profileVm = UserRegistrationViewModel(users, registration, adsLogic, appConfig, configuration,
        DefaultDemoAdsRepository(), UserActionEventsLogic(configuration, DefaultUserActionEventsRepository(), users, tracker),
        AdViewTriggerEventsLogic(configuration, DefaultAdViewTriggerEventsRepository(), users, tracker),
        DefaultCitiesRepository(), DefaultInterestsRepository(), DefaultGenericRepository(), DefaultReferralRepository())
    private val interestsVm = UserRegistrationViewModel2(users, registration, appConfig, configuration,
        DefaultInterestsRepository(), DefaultGenericRepository())
    private val settingsVm = RegistrationViewModel(users, registration, transactionEvents, registrationEvents, adsLogic)
    private val profile = ProfileModel(null, null).apply {
        dob = Date(0); gender = "F"; maritalStatus = "married"; cityValue = "sofia"; modePostcall = false
    }

    /**
     * Null when no user row exists.
     */
    private fun status() = users.getUser()?.registrationStatus

    /** Runs a step, whose callbacks come on Fuel's thread, until it leaves its status. */
    private fun stepTo(expected: RegistrationStatus, step: (onError: (NetworkError) -> Unit) -> Unit) {
        // A failure ends the wait early. The step's error message then becomes the assertion
        // message, so a failing step fails fast instead of timing out.
        var failure: NetworkError? = null
        step { failure = it }
        waitUntil { failure != null || status() == expected.statusString }
        assertEquals(failure?.errorMessage, expected.statusString, status())
    }

    @Test
    fun eachStepLeavesItsStatus() {
        val msisdn = "359888000123"
        // Either callback completes the await, so the test goes on whether or not the
        // configuration arrived.
        await<Any> { done -> signupVm.fetchConfiguration({ done(it) }, { done(Unit) }) }
        // registerUser reports false for a number that needs an SMS code and leaves the status at
        // WAIT_SMS_REGISTRATION.
        assertFalse(await<Boolean> { done -> signupVm.registerUser(msisdn, uuid, null, null, { done(it) }, { error(it.errorMessage!!) }) })
        assertEquals(WAIT_SMS_REGISTRATION.statusString, status())

        // A wrong code is answered with 401 and leaves the status unchanged.
        val wrong = await<NetworkError> { done -> smsVm.verifySmsCode(uuid, "000000x", { }, { done(it) }) }
        assertEquals(401, wrong.errorCode)
        assertEquals(WAIT_SMS_REGISTRATION.statusString, status())
        // server.smsCode gives the code the server issued for this number.
        await<Unit> { done -> smsVm.verifySmsCode(uuid, server.smsCode(msisdn), { done(Unit) }, { error(it.errorMessage!!) }) }
        assertEquals(WAIT_PROFILE_REGISTRATION.statusString, status())

        // The profile sets modePostcall to false, and the check reads the city the server stored
        // for the number.
        stepTo(WAIT_INTERESTS_REGISTRATION) { onError -> profileVm.submitProfile(profileVm.buildUserFromProfile(profile), uuid, true, profile, false, {}, onError) }
        assertEquals("sofia", server.profile(msisdn).path("city").asText())

        // With a configuration stored, the interests lead to the settings screen
        val user = users.getUser()!!.apply { userInterests = arrayListOf("sport") }
        stepTo(WAIT_SETTINGS_REGISTRATION) { onError -> interestsVm.registerUser(user, uuid, {}, onError, {}, {}) }
        assertEquals("sport", server.profile(msisdn).path("interests").path(0).asText())

        // Completing with the same profile makes the server store modePostcall as false, while the
        // local user keeps unlock on.
        stepTo(REGISTERED) { onError -> settingsVm.completeRegistration(uuid, true, profile, false, {}, onError, {}, {}, {}) }
        assertFalse(server.profile(msisdn).path("modePostcall").asBoolean())
        assertTrue(users.getUser()!!.modeUnlock!!)
    }

    @Test
    fun whitelistSkipsTheSmsAndAnIncompleteProfileIsRefused() {
        // A whitelisted number reports true and goes straight to WAIT_PROFILE_REGISTRATION.
        assertTrue(await<Boolean> { done -> signupVm.registerUser("359888000002", uuid, null, null, { done(it) }, { error(it.errorMessage!!) }) })
        assertEquals(WAIT_PROFILE_REGISTRATION.statusString, status())

        // A user with only a date of birth is refused as NON VALID USER. The server's dob stays
        // null, so the profile did not reach the server.
        val error = await<NetworkError> { done -> registration.registerUser(User().apply { dob = Date(0) }, uuid, "Profile", { }, { done(it) }) }
        assertEquals("NON VALID USER", error.errorMessage)
        assertTrue(server.profile("359888000002").path("dob").isNull)

        // A registered user without a date of birth goes back to the profile step
        users.updateUser(users.getUser()!!.apply { registrationStatus = REGISTERED.statusString })
        assertFalse(registration.isUserRegistered())
        assertEquals(WAIT_PROFILE_REGISTRATION.statusString, status())
    }
}
