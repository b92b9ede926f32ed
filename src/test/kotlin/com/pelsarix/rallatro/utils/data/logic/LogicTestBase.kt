/*
 * Wires every logic class the tests use from the default repositories over a StubServer on a free
 * port. It also gives subclasses helpers to sign up, fetch and edit the configuration, and wait
 * for asynchronous callbacks. Before each test it initialises Sugar's database and the app
 * context, starts the server, points AdsConfigHolder at it and resets the companion flags that
 * mark sends in progress. After each test the server stops and Sugar terminates. The helpers poll
 * rather than block: await and waitUntil idle the main looper between checks, so callbacks posted
 * there run while the test thread waits.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.os.Looper
import com.github.kittinunf.fuel.json.FuelJson
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.repositories.*
import config.AdsConfigHolder
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.file.Paths
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

/**
 * The logic classes built from the real repositories as AppComponent's providers build them (its
 * repositories hold no state, so one instance of each stands for the fresh ones it makes), over
 * the stand-in server started in-process.
 */
abstract class LogicTestBase {
    /**
     * Port 0 lets the OS pick a free port, and baseUrl() later gives the address the app code must
     * use.
     */
    protected val server = StubServer(0, Paths.get("stubs/server/data"))
    protected val configuration = DefaultConfigurationRallaTroRepository()
    protected val users = DefaultUserRepository()
    protected val adsRepository = DefaultAdsRepository()
    protected val adsHistory = DefaultAdsHistoryRepository()
    protected val taskRecords = DefaultLastSchedulerTasksRunRecordRepository()
    protected val registrationEvents = DefaultRegistrationEventsRepository()

    /**
     * tracker records and checks task runs through taskRecords. It is passed to the history,
     * download, transaction and configuration logic, so all their run records land in one
     * repository.
     */
    protected val tracker = SchedulerTaskRunner(configuration, users, taskRecords)
    protected val googleAds = AdDisplayChecker(configuration, DefaultGoogleAdsRepository(),
        DefaultLastInterstitialDownloadDateRepository(), DefaultGoogleBannerAdUtilRepository())
    protected val adsHistoryLogic = AdsHistoryLogicImpl(adsHistory, adsRepository, DefaultDemoAdsRepository(),
        configuration, tracker, users)
    protected val adsLogic = AdsLogic(adsRepository, adsHistoryLogic, adsHistory, DefaultAllowedTypesRepository(),
        DefaultDownloadedAdsRecordsRepository(), users, googleAds, tracker)
    protected val adSelector = AdsDisplayLogic(adsHistory, adsRepository, DefaultDemoAdsRepository(), configuration,
        users, EventRecorder(DefaultEventsHistoryRepository()), DemoAdsIdleLogic(configuration), googleAds, adsLogic,
        DefaultDisplayAlgorithmRepository())
    protected val transactionEvents = TransactionEventsSender(configuration, registrationEvents, tracker, users)
    protected val registration = RegistrationLogicImpl(DefaultGenericRepository(), users, transactionEvents)
    protected val appConfig = AppConfigLogic(configuration, users, tracker)

    @Before
    fun startServer() {
        SugarContext.init(RuntimeEnvironment.getApplication())
        AppContextHolder.set(RuntimeEnvironment.getApplication())
        server.start()
        // Set after start, because the base URL exists only once the server has its port.
        AdsConfigHolder.basePath = server.baseUrl()
        // The senders' flags live in companions, shared by every test of the run
        AdsLogic.setDownloadInProgress(false)
        SchedulerTaskRunner.sendingInProgress = false
        AdsHistoryLogicImpl.pushAdHistoryRunning = false
        TransactionEventsSender.sendTransactionEventsIsRunning = false
    }

    @After
    fun stopServer() {
        server.stop()
        SugarContext.terminate()
    }

    /** A REGISTERED user with a server token (a whitelisted number needs no SMS code) and the server's configuration. */
    protected fun signUp(msisdn: String = "359888000001"): User {
        // requestSmsCode replies with the server's user token. Only the success callback completes
        // the await, so a failure shows up as waitUntil's timeout.
        val reply = await<FuelJson> { done -> registration.requestSmsCode(msisdn, "uuid-$msisdn", null, null, { done(it) }, {}) }
        // The user is built locally as REGISTERED instead of going through the registration steps,
        // and then the configuration is fetched with its token.
        val user = User(reply.obj().getString("userToken"), msisdn, Date(0), "M", "single", null, "sofia", true,
            RegistrationStatus.REGISTERED.statusString)
        users.insertUser(user)
        fetchConfiguration()
        // Reads the user back from the repository rather than returning the object that was built.
        return users.getUser()!!
    }

    protected fun fetchConfiguration(): ConfigurationRallaTro =
        await { done -> appConfig.fetchConfiguration(false, { done(it) }, { error("no configuration: ${it.errorMessage}") }) }

    protected fun updateConfiguration(change: ConfigurationRallaTro.() -> Unit) =
        configuration.updateRallaTroConfiguration(configuration.getRallaTroConfiguration()!!.apply(change))

    companion object {
        /** Runs a callback-style call and waits for its callback (on Fuel's thread or the main looper). */
        fun <T> await(call: ((T) -> Unit) -> Unit): T {
            // NONE marks that no result has arrived yet, so a callback result of null or Unit
            // still ends the wait.
            val result = AtomicReference<Any?>(NONE)
            call { result.set(it) }
            waitUntil { result.get() !== NONE }
            @Suppress("UNCHECKED_CAST")
            return result.get() as T
        }

        fun waitUntil(condition: () -> Boolean) {
            // Polls for up to 10,000 ms. Every 10 ms it idles the main looper so callbacks posted
            // there can run. At the end, check throws IllegalStateException "timed out" if the
            // condition is still false.
            val end = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            check(condition()) { "timed out" }
        }

        private val NONE = Any()
    }
}
