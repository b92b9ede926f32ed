/*
 * Robolectric tests that drive a signed-up user's background jobs the way the system would: the
 * screen-unlock foreground service, the WorkManager workers, and Firebase messages. Every request
 * goes to a StubServer that serves data from stubs/server/data. start() and stop() surround each
 * test: they start and stop the stub, make WorkManager run work synchronously, and reset the
 * senders' flags in the companions. Most tests first call signUp(). After that, assertions read
 * three things: the uploads the stub recorded per route and msisdn, WorkManager state by unique
 * name or tag, and the notifications and service intents that Robolectric's shadows recorded.
 */
package com.pelsarix.rallatro.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.telephony.TelephonyManager
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.github.kittinunf.fuel.json.FuelJson
import com.google.firebase.messaging.RemoteMessage
import com.orm.SugarRecord
import com.pelsarix.rallatro.receivers.AdNotificationReceiver
import com.pelsarix.rallatro.services.workers.BackgroundTaskWorker
import com.pelsarix.rallatro.services.workers.FirebaseWorker
import com.pelsarix.rallatro.services.workers.UnlockReceiverWorker
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import com.pelsarix.rallatro.utils.data.logic.*
import com.pelsarix.rallatro.utils.data.logic.LogicTestBase.Companion.await
import com.pelsarix.rallatro.utils.data.logic.LogicTestBase.Companion.waitUntil
import com.pelsarix.rallatro.utils.data.models.*
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.repositories.*
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import config.AdsConfigHolder
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.StubServer
import java.nio.file.Paths
import java.time.Duration
import java.util.Date

/** The background jobs of a registered user as the system drives them: service, workers, pushes. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BackgroundJobsTest {
    /**
     * Port 0 is passed here, so no address is fixed in the tests; everything reads baseUrl() once
     * the server has started.
     */
    private val server = StubServer(0, Paths.get("stubs/server/data"))
    /**
     * Captured when the test instance is built so that stop() can restore it, and a handler
     * installed during a test does not reach later test classes.
     */
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * These are getters rather than stored values, because the application only exists once a test
     * runs and, with lazy loading, is created on first access.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The Hilt entry point that hands out the logic objects the tests call directly.
     */
    private val logic get() = EntryPoints.get(app, BaseSchedulerTasks.BaseSchedulerTasksInterface::class.java)
    /**
     * This shadow lets tests look up posted notifications by id and read all of them.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val workManager get() = WorkManager.getInstance(app)
    /**
     * This is compared against the component class of started and stopped service intents.
     */
    private val serviceName = ScreenUnlockBroadcastService::class.java.name

    @Before
    fun start() {
        // The server must be running before baseUrl() is read on the next line.
        server.start()
        // The app's requests follow this base path, so they reach the stub instead of a real host.
        AdsConfigHolder.basePath = server.baseUrl()
        // bindService creates the app's own service, as the system does
        System.setProperty("robolectric.bindRealServices", "true")
        // With SynchronousExecutor, enqueued work runs on the calling thread, so its WorkInfo
        // state can be asserted right after the call that enqueued it; it must be set before
        // anything calls WorkManager.getInstance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The senders' flags live in companions, shared by every test of the run
        SchedulerTaskRunner.sendingInProgress = false; AdsLogic.setDownloadInProgress(false)
        AdsHistoryLogicImpl.pushAdHistoryRunning = false; TransactionEventsSender.sendTransactionEventsIsRunning = false
        PermissionHistoryLogic.sending = false; UserActionEventsLogic.syncRunning = false
        AdViewTriggerEventsLogic.isSendingAdViewTriggerEvents = false; SetupNotificationsLogic.setupRunning = false
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("robolectric.bindRealServices")
        // Later tests find WorkManager as they would without this class
        WorkManagerTestInitHelper.closeWorkDatabase()
        // Clears the WorkManager singleton, so the next getInstance does not return this class's
        // test instance.
        WorkManagerImpl.setDelegate(null)
        // Restores the handler captured when the instance was built.
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /** A REGISTERED user with the server's token (a whitelisted number) and its configuration. */
    private fun signUp(msisdn: String = "359888000001"): String {
        // await blocks until the success callback calls done; the reply's "userToken" becomes the
        // stored user's token.
        val reply = await<FuelJson> { done -> logic.getUserLogic().requestSmsCode(msisdn, "uuid-1", null, null, { done(it) }, {}) }
        // The user is stored as REGISTERED directly, so the tests skip the SMS and profile steps.
        DefaultUserRepository().insertUser(User(reply.obj().getString("userToken"), msisdn, Date(0), "M", "single", null,
            "sofia", true, RegistrationStatus.REGISTERED.statusString))
        // The error callback calls error(it), which throws, so a failed configuration fetch cannot
        // pass silently.
        await<ConfigurationRallaTro> { done -> logic.getConfigurationRallaTroLogic().fetchConfiguration(false, { done(it) }, { error(it) }) }
        // The number is returned because the stub keys its recorded uploads by msisdn.
        return msisdn
    }

    /**
     * Gives the active network Wi-Fi transport and the not-roaming capability; only the
     * background-task test calls this, before its worker uploads.
     */
    private fun onNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Bound (so created, as the system does), then started in the foreground: Robolectric records both intents. */
    private fun restarted() = shadowOf(app).allStartedServices.count { it.component?.className == serviceName } == 2

    /**
     * Builds and runs the worker directly, outside WorkManager scheduling, and blocks on get() for
     * its Result; the pairs become Data through workDataOf, so their values must be types Data
     * accepts.
     */
    private inline fun <reified W : ListenableWorker> work(vararg input: Pair<String, Any?>) =
        TestListenableWorkerBuilder<W>(app).setInputData(workDataOf(*input)).build().startWork().get()

    @Test
    fun serviceRunsInTheForegroundWithTheUnlockReceiverAndWarnsOfMissingPermissions() {
        signUp()
        // create() then startCommand(0, 1) runs onCreate and onStartCommand without the bind path.
        val service = Robolectric.buildService(ScreenUnlockBroadcastService::class.java).create().startCommand(0, 1).get()

        assertEquals(BaseScreenUnlockBroadcastService.screenUnlockNotificationID, shadowOf(service).lastForegroundNotificationId)
        val channel = shadowOf(service).lastForegroundNotification.channelId
        assertEquals(BaseScreenUnlockBroadcastService.channelId, channel)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel(channel))
        // single() fails if no AdNotificationReceiver is registered, or if more than one is.
        val receiver = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is AdNotificationReceiver }
        // The receiver must listen for all three of unlock, screen on and screen off.
        assertTrue(listOf(Intent.ACTION_USER_PRESENT, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF).all { receiver.intentFilter.hasAction(it) })

        // No overlay permission: the warning shows until the screen goes off
        assertNotNull(notifications.getNotification(PermissionsUtils.PERMISSIONS_NOTIFICATION_ID))
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Broadcasts are delivered on the main looper, so idling it runs the receiver before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(PermissionsUtils.PERMISSIONS_NOTIFICATION_ID))
    }

    @Test
    fun initBackgroundTasksSchedulesBothWorkersAndWithoutAUserStopsTheService() {
        signUp()
        // Runs with a registered user present, so both unique works are expected to be enqueued.
        WorkManagerService().initBackgroundTasks()
        shadowOf(Looper.getMainLooper()).idle()
        val sync = workManager.getWorkInfosForUniqueWork("RallatroBackgroundTasks").get().single()
        // 900_000 ms is 15 minutes, WorkManager's minimum periodic interval.
        assertEquals(900_000L, sync.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("UnlockReceiver").get().single().state)

        // With no user left, a second call cancels the unlock work and stops the service.
        SugarRecord.deleteAll(User::class.java)
        WorkManagerService().initBackgroundTasks()
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfosForUniqueWork("UnlockReceiver").get().single().state)
        assertEquals(serviceName, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun unlockReceiverWorkerRestartsTheServiceOnlyWhenItIsNotRunning() {
        signUp()
        // The worker runs with the app exempt from battery optimisations.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        assertEquals(ListenableWorker.Result.success(), work<UnlockReceiverWorker>())
        shadowOf(Looper.getMainLooper()).idle()
        // True only when the shadow recorded both the bind intent and the foreground start, that
        // is, two intents for the service class.
        assertTrue(restarted())

        // While its notification shows the service runs: the worker only posts it again
        shadowOf(app).clearStartedServices()
        // Posting the service's notification by hand makes the service look as if it is running.
        app.getSystemService(NotificationManager::class.java).notify(BaseScreenUnlockBroadcastService.screenUnlockNotificationID, SmartaddNotificationUtils().getNotificationObject(app))
        work<UnlockReceiverWorker>()
        shadowOf(Looper.getMainLooper()).idle()
        // Clearing the started services beforehand means that any start in the second run would
        // show up here.
        assertTrue(shadowOf(app).allStartedServices.isEmpty())
    }

    @Test
    fun backgroundTaskWorkerSyncsAndUploadsTheRecordsThenWaitsForTheInterval() {
        val msisdn = signUp()
        onNetwork()
        // bulkSize is set to 1; since the stub's configuration has 5, reading 5 later proves the
        // configuration was fetched again.
        DefaultConfigurationRallaTroRepository().run { updateRallaTroConfiguration(getRallaTroConfiguration()!!.apply { bulkSize = 1 }) }
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE) // the minimum to request ads
        PermissionsUtils.checkAllPermissionsGranted(app) // a permission history row
        // One row of each kind is seeded so that every route in routes has something to upload.
        val ad = Ads().apply { _id = "ad-1" }.also { DefaultAdsRepository().insertAd(it) }
        DefaultAdsHistoryRepository().insertAdHistory(AdsHistory().apply { _id = "ad-1"; this.ad = ad; adType = "unlock"; displayDateTime = Date() })
        logic.getUserActionEventsLogic().flushUserActionEvents()
        logic.getAdViewTriggerEventsLogic().reportAdViewResult("UNLOCK", "dialer", "SHOWN", null)
        DefaultRegistrationEventsRepository().insertRegistrationEvents(RegistrationEvents(Date(), "uuid-1", "TERMS_ACCEPTED"))

        assertEquals(ListenableWorker.Result.success(), work<BackgroundTaskWorker>("task" to "RallatroBackgroundTasks"))
        val routes = listOf("users/permissionHistory", "adHistory", "users/user-action-events", "users/adview-trigger-events",
            "users/transaction-known", "users/mobileTaskInfo")
        // waitUntil polls, because the uploads finish on other threads after the worker returns
        // success.
        waitUntil { routes.all { server.uploads(it, msisdn).isNotEmpty() } }
        // Sent events are cleared (registration) or marked sent (triggers); configuration and ads are fresh
        waitUntil { DefaultRegistrationEventsRepository().getRegistrationEvents().isEmpty() &&
            DefaultAdViewTriggerEventsRepository().getIsNotSentAdViewTriggerEvents().isEmpty() &&
            DefaultConfigurationRallaTroRepository().getRallaTroConfiguration()!!.bulkSize == 5 && DefaultAdsRepository().getInDiskAds().size == 3 }

        // After an unlock the tasks run again: a new trigger event goes up, a new permission row waits for the interval
        waitUntil { !PermissionHistoryLogic.sending && !SchedulerTaskRunner.sendingInProgress }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS)
        PermissionsUtils.checkAllPermissionsGranted(app)
        logic.getAdViewTriggerEventsLogic().reportAdViewResult("UNLOCK", "dialer", "SHOWN", null)
        // Creating the service registers its receiver, so the USER_PRESENT broadcast below reaches
        // it.
        Robolectric.buildService(ScreenUnlockBroadcastService::class.java).create()
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        waitUntil { server.uploads("users/adview-trigger-events", msisdn).size == 2 }
        // The second permission row is still waiting for the interval, so only the first upload
        // exists.
        assertEquals(1, server.uploads("users/permissionHistory", msisdn).size)

        // and after a call (a missed one)
        waitUntil { !AdViewTriggerEventsLogic.isSendingAdViewTriggerEvents }
        logic.getAdViewTriggerEventsLogic().reportAdViewResult("INCOMING_CALL", "dialer", "SHOWN", null)
        // RINGING followed by IDLE, with no OFFHOOK in between, is how a missed call reaches the
        // receiver.
        for (state in listOf(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE))
            app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        waitUntil { server.uploads("users/adview-trigger-events", msisdn).size == 3 }
        // Any task name other than "RallatroBackgroundTasks" returns failure.
        assertEquals(ListenableWorker.Result.failure(), work<BackgroundTaskWorker>("task" to "other"))
    }

    @Test
    fun tasksSkipAUserWhoIsStillSigningUp() {
        signUp()
        // A user in WAIT_PROFILE_REGISTRATION counts as still signing up.
        DefaultUserRepository().run { updateUser(getUser()!!.apply { registrationStatus = RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString }) }
        assertEquals(ListenableWorker.Result.success(), work<BackgroundTaskWorker>("task" to "RallatroBackgroundTasks"))
        // isNullOrEmpty is used because the repository may return null as well as an empty list;
        // either way, no task ran.
        assertTrue(DefaultLastSchedulerTasksRunRecordRepository().getAllTaskRecords().isNullOrEmpty())
    }

    @Test
    fun activeNotificationsArePostedAtTheirStartAndOpenTheirUrl() {
        signUp()
        val later = ActiveNotifications().apply {
            _id = "ntf-later"; notificationTitle = "Later"; notificationUrl = "https://example.com/later"
            // Integer division gives whole days since the epoch. Adding one and subtracting a
            // millisecond lands on the last millisecond of today in UTC. For example, 129_600_000
            // becomes 172_799_999. This keeps the notification's start in the future for every
            // run.
            active = true; startPublishDate = Date((System.currentTimeMillis() / 86_400_000 + 1) * 86_400_000 - 1); endPublishDate = Date(4102444800000)
        }.also { it.save() }
        logic.getDefaultActiveNotificationsLogic().clear()
        val repository = DefaultActiveNotificationsRepository()
        // Waits until the stub's "ntf-welcome" is marked shown after clear().
        waitUntil { repository.getActiveNotificationsWithId("ntf-welcome")?.notificationShown == true }

        // single() holds because "ntf-later" has not reached its start yet.
        val welcome = notifications.allNotifications.single()
        assertEquals("Welcome", welcome.extras.getString("android.title"))
        welcome.contentIntent.send()
        // The notification's tap opens the stub's media URL.
        assertEquals(Uri.parse(server.baseUrl() + "/media/image-ad.png"), shadowOf(app).nextStartedActivity.data)

        // Each notification gets its own unique work, named workName followed by its _id.
        val pending = workManager.getWorkInfosForUniqueWork(SetupNotificationsLogic.workName + "ntf-later").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, pending.state)
        // Marks the initial delay as met, so the work runs now instead of at the notification's
        // start.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(pending.id)
        // The notification is posted under the Sugar record id, converted to Int.
        waitUntil { notifications.getNotification(later.id.toInt()) != null }
        assertEquals("Later", notifications.getNotification(later.id.toInt()).extras.getString("android.title"))
        assertTrue(repository.getActiveNotificationsWithId("ntf-later")!!.notificationShown!!)
    }

    @Test
    fun highPriorityWakeUpMessageRestartsTheServiceAndTheTasksAndIsReported() {
        val msisdn = signUp()
        val service = Robolectric.buildService(WakeUpFirebaseMessagingService::class.java).create().get()
        // A high-priority message from the wake-up topic.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("from", "/topics/wake_up_notification").addData("google.priority", "high").build())
        shadowOf(Looper.getMainLooper()).idle()

        // Because the executor is synchronous, the FirebaseWorker it enqueues has already finished
        // by this point.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosByTag(FirebaseWorker::class.java.name).get().single().state)
        assertTrue(restarted())
        // Exactly one entry exists, so the periodic work is kept rather than duplicated.
        assertEquals(1, workManager.getWorkInfosForUniqueWork("RallatroBackgroundTasks").get().size)

        // Advances the main looper's clock by 10 s, which runs the callbacks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        waitUntil { server.uploads("users/pushNotificationInfo", msisdn).isNotEmpty() }
        // The report records the message's priority in upper case.
        assertEquals("HIGH", server.uploads("users/pushNotificationInfo", msisdn).single().path("notificationPriority").asText())
    }

    @Test
    fun messageWithAUrlOpensItAndANewTokenIsStored() {
        // Runs without signUp, so no user is stored.
        val service = Robolectric.buildService(WakeUpFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("fcm-url", "https://example.com/offer").build())
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Uri.parse("https://example.com/offer"), opened.data)
        // A message carrying a URL only opens it and enqueues no FirebaseWorker.
        assertTrue(workManager.getWorkInfosByTag(FirebaseWorker::class.java.name).get().isEmpty())

        service.onNewToken("token-2")
        assertEquals("token-2", DefaultFCMTokenRepository().getFCMToken()!!.fcmToken)
    }
}
