/*
 * Runs DefaultUserRepository's network calls against a StubServer on a free port: registering a
 * number, checking the SMS code, fetching the remote user with the token, and handling a 401. The
 * setup mirrors LogicTestBase without its logic wiring. Each await completes on either callback,
 * and the result's type tells success from failure.
 */
package com.pelsarix.rallatro.utils.data.repositories

import android.app.Application
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.AppContextHolder
import com.github.kittinunf.fuel.json.FuelJson
import com.pelsarix.rallatro.utils.data.logic.LogicTestBase.Companion.await
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkError
import com.pelsarix.rallatro.utils.data.models.helpers.NetworkSuccess
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import config.AdsConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DefaultUserRepositoryTest {
    private val server = StubServer(0, Paths.get("stubs/server/data"))
    private val repository = DefaultUserRepository()
    private val msisdn = "359888000123"

    @Before
    fun setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication())
        AppContextHolder.set(RuntimeEnvironment.getApplication())
        server.start()
        AdsConfigHolder.basePath = server.baseUrl()
    }

    @After
    fun tearDown() {
        server.stop()
        SugarContext.terminate()
    }

    @Test
    fun signUpGetsATokenAndTheSmsCodeIsChecked() {
        // Both callbacks complete the await with Any, so a failure shows up as a
        // ClassCastException on the cast rather than as a timeout.
        val reply = await<Any> { done ->
            repository.registerMsisdn(msisdn, "uuid-1", null, null, "en", "1.0", { done(it) }, { done(it) })
        } as FuelJson
        val token = reply.obj().getString("userToken")
        // server.token gives the token the server issued for the number.
        assertEquals(server.token(msisdn), token)

        // A wrong code comes back as a NetworkError with code 401.
        val wrong = await<Any> { done -> repository.validateSMSRegistrationCode(msisdn, "uuid-1", "wrong", "en", { done(it) }, { done(it) }) }
        assertEquals(401, (wrong as NetworkError).errorCode)

        val right = await<Any> { done ->
            repository.validateSMSRegistrationCode(msisdn, "uuid-1", server.smsCode(msisdn), "en", { done(it) }, { done(it) })
        }
        assertEquals(200, (right as NetworkSuccess).code)

        // The token now opens the authorized routes.
        repository.insertUser(User().apply { this.token = token })
        val user = await<Any> { done -> repository.getRemoteUser({ done(it) }, { done(it) }) }
        assertEquals(msisdn, (user as User).msisdn)
    }

    @Test
    fun unauthorizedReplyMarksTheRegisteredUserUnauthorized() {
        // The user is REGISTERED with a token the server does not know, so it counts as authorized
        // until the 401 is handled.
        repository.insertUser(User().apply { token = "unknown"; registrationStatus = RegistrationStatus.REGISTERED.statusString })
        assertTrue(repository.checkIfUserIsAuthorized())

        val error = await<Any> { done -> repository.getRemoteUser({ done(it) }, { done(it) }) }
        // handleUnauthorizedAccess takes the 401 error and marks the stored user as unauthorized.
        repository.handleUnauthorizedAccess(error as NetworkError)

        assertEquals(401, error.errorCode)
        assertFalse(repository.checkIfUserIsAuthorized())
    }
}
