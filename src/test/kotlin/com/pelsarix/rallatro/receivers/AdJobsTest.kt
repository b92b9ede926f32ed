/*
 * Exercises the ad display paths of the app for a registered user, the way the system triggers
 * them. The @Before signs up through the user logic, stores a REGISTERED user, runs the scheduler
 * until three ads are on disk, and registers the screen-unlock service for binding. Tests then
 * send the unlock or phone-state broadcasts, let overlay() build the OverlayActivity the app asked
 * to start, and check the chosen ad fragment, the trigger events and ad history in the database,
 * and the server's impression count. Static flags in the app's companions are reset before and
 * after each test, and the @After waits until Fuel has had no request for half a second before the
 * server stops.
 */
package com.pelsarix.rallatro.receivers

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.telecom.TelecomManager
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.github.kittinunf.fuel.core.FuelManager
import com.orm.SugarRecord
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.fragments.GoogleNonBannerAdFragment
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddHtmlAdFragment
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddImageAdFragment
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddVideoAdFragment
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.specific_utils.SchedulerTasks
import com.pelsarix.rallatro.utils.data.database.GoogleAdsDao
import com.pelsarix.rallatro.utils.data.logic.AdViewTriggerEventsLogic
import com.pelsarix.rallatro.utils.data.logic.AdsHistoryLogicImpl
import com.pelsarix.rallatro.utils.data.logic.AdsLogic
import com.pelsarix.rallatro.utils.data.logic.LogicTestBase.Companion.waitUntil
import com.pelsarix.rallatro.utils.data.logic.SchedulerTaskRunner
import com.pelsarix.rallatro.utils.data.logic.TransactionEventsSender
import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultConfigurationRallaTroRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.receivers.BaseCallReceiver
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity
import config.AdsConfigHolder
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import server.StubServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor

/**
 * The ad jobs as the system drives them: the unlock broadcast to the receiver the running service
 * registers, the phone-state broadcasts to the manifest's receiver, and the overlay with its ad
 * screens, for a registered user whose ads the app's own scheduler synced from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AdJobsTest {
    private val server = StubServer(0, Paths.get("stubs/server/data"))
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * The number used for sign-up, the token lookup and the stored user row.
     */
    private val msisdn = "359888000001"
    /**
     * The ids of the three ads the server serves; tests compare the overlay's chosen ad and the
     * history rows against them, and offDisk takes them out of selection.
     */
    private val video = "65a1f0c2e4b0a1b2c3d40001"
    private val image = "65a1f0c2e4b0a1b2c3d40002"
    private val html = "65a1f0c2e4b0a1b2c3d40003"
    private val overlays = mutableListOf<ActivityController<OverlayActivity>>()
    private lateinit var app: Application

    @Before
    fun registeredUserWithSyncedAds() {
        // Crashlytics ends the process on an uncaught exception of a background thread (Firebase's
        // own threads throw some under Robolectric): they are printed instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        server.start()
        AdsConfigHolder.basePath = server.baseUrl()
        app = RuntimeEnvironment.getApplication()
        // The static flags are reset before anything runs, because a previous test may have left a
        // send marked as running.
        staticsAsInANewProcess()
        // A cellular, not-roaming network is active, so the app sees itself as online.
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_NETWORK_STATE)
        ShadowSettings.setCanDrawOverlays(true)
        // Battery optimisation is marked as ignored for the app.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        signUp()
        // The scheduler syncs the configuration and the ads; the wait ends once no download is
        // running and all three ads are on disk.
        SchedulerTasks().runSchedulerTasks()
        waitUntil { !AdsLogic.isDownloadInProgress() && DefaultAdsRepository().getInDiskAds().size == 3 }
        // The screen-unlock service runs (and is what a bind to it reaches)
        val service = Robolectric.buildService(ScreenUnlockBroadcastService::class.java).create().get()
        // The service is built directly and its binder is registered for its component, so a
        // bindService to it reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, service.javaClass), service.onBind(null))
    }

    @After
    fun stopServer() {
        // Live overlays are destroyed first, so their screens start no new work while the wait
        // below runs.
        overlays.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // The receivers' background runs send with this test's user: they end (no request for half a
        // second) before the next test's database and server take their place
        val requests = FuelManager.instance.executorService as ThreadPoolExecutor
        var quietSince = System.currentTimeMillis()
        // quietSince moves forward whenever a request is active. For example, if the last request
        // ends at 1.2 s, the wait returns at about 1.7 s.
        waitUntil { if (requests.activeCount > 0) quietSince = System.currentTimeMillis(); System.currentTimeMillis() - quietSince > 500 }
        server.stop()
        // Reset again, so the next test starts as in a new process even if this one left a flag
        // set.
        staticsAsInANewProcess()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    /** What the app keeps in static fields starts (and is left) as in a new process. */
    private fun staticsAsInANewProcess() {
        AdsLogic.setDownloadInProgress(false)
        SchedulerTaskRunner.sendingInProgress = false
        AdsHistoryLogicImpl.pushAdHistoryRunning = false
        TransactionEventsSender.sendTransactionEventsIsRunning = false
        AdViewTriggerEventsLogic.isSendingAdViewTriggerEvents = false
        // The call receiver's count of active calls and its pending ad, which carry over between
        // phone-state broadcasts.
        BaseCallReceiver.activeCallCount = 0
        BaseCallReceiver.pendingAd = null
        // Set by the Google ad loads that fail here
        GoogleAdsDao.isInterstitialAdViewed = false
    }

    /** A network of the given transport (none: no network), not roaming. */
    private fun network(vararg transports: Int) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // With no transports given there is no transport type, which stands for no network; the
        // not-roaming capability is still added.
        transports.forEach { shadowOf(capabilities).addTransportType(it) }
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        // The capabilities are set on the current active network, so the app's connectivity checks
        // see them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** A whitelisted number gets its token at once; the user row is stored as sign-up leaves it. */
    private fun signUp() {
        var done = false
        // The success callback sets done; the failure callback does nothing, so a failed request
        // shows up only as done staying false.
        EntryPoints.get(app, BaseSchedulerTasks.BaseSchedulerTasksInterface::class.java).getUserLogic()
            .requestSmsCode(msisdn, "uuid-$msisdn", null, null, { done = true }, {})
        waitUntil { done }
        // The stored row carries the token the server issued and a REGISTERED status, as a
        // finished sign-up leaves it.
        DefaultUserRepository().insertUser(User(server.token(msisdn), msisdn, Date(0), "M", "single", null, "sofia", true,
            RegistrationStatus.REGISTERED.statusString))
    }

    private fun configure(change: ConfigurationRallaTro.() -> Unit) = DefaultConfigurationRallaTroRepository().run {
        // Read, change, write: the change is applied to the stored configuration and written back.
        updateRallaTroConfiguration(getRallaTroConfiguration()!!.apply(change))
    }

    /**
     * Only the row's inDisk flag changes; the file stays. In the tests this moves selection on to
     * the next ad.
     */
    private fun offDisk(vararg ids: String) = ids.forEach { DefaultAdsRepository().getAdById(it)!!.apply { inDisk = false }.update() }

    private fun updateUser(change: User.() -> Unit) = DefaultUserRepository().run { updateUser(getUser()!!.apply(change)) }

    /** The overlay the system starts for the activity intent the last broadcast sent, if any. */
    private fun overlay(): OverlayActivity? {
        // Idling runs the broadcast receivers, which is what may start the overlay.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the intent it returns, so each started overlay is built
        // once; null means no overlay was asked for.
        val started = shadowOf(app).nextStartedActivity ?: return null
        assertEquals(OverlayActivity::class.java.name, started.component?.className)
        // Overlays that finished but were not yet destroyed are destroyed before the new one is
        // built.
        overlays.forEach { if (it.get().isFinishing && !it.get().isDestroyed) it.pause().stop().destroy() }
        return Robolectric.buildActivity(OverlayActivity::class.java, started).also { overlays += it }.setup().get()
    }

    private fun unlock(): OverlayActivity? {
        // ACTION_USER_PRESENT is the broadcast the system sends when the screen is unlocked.
        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        return overlay()
    }

    private fun phoneStates(vararg states: String) = states.forEach {
        // Each state is broadcast and handled before the next one, because the receiver derives
        // the kind of call from the sequence.
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, it))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun adScreen(overlay: OverlayActivity) =
        (overlay.supportFragmentManager.findFragmentById(R.id.unlock_nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.single()

    /**
     * Each trigger event as "event:result", the format the tests compare against.
     */
    private fun triggerEvents() = SugarRecord.listAll(AdViewTriggerEvents::class.java).map { "${it.event}:${it.adViewResult}" }

    private fun history() = SugarRecord.listAll(AdsHistory::class.java).map { "${it.ad?._id}:${it.adType}" }

    /** The media framework's part: the file is prepared and has played up to [positionMs] of its 1 s. */
    private fun play(screen: SmartAddVideoAdFragment, file: File, positionMs: Int) {
        // The media info registers a 1000 ms duration for the file, so prepare() succeeds on the
        // shadow player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(1000, 0))
        val player = MediaPlayer().apply { setDataSource(file.absolutePath); prepare() }
        shadowOf(screen.videoContainer).setDuration(1000)
        screen.videoContainer.seekTo(positionMs)
        // The prepared listener is called by hand with the prepared player, as the media framework
        // would call it.
        shadowOf(screen.videoContainer).onPreparedListener.onPrepared(player)
    }

    @Test
    fun unlockPlaysTheVideoAdOverTheLockScreenUntilItIsDismissed() {
        // The unlock shows the video ad, since all three ads are on disk.
        val overlay = unlock()!!
        val ad = overlay.getProperAd()!!
        val screen = adScreen(overlay) as SmartAddVideoAdFragment
        assertEquals(video, ad.adId)
        assertEquals(Uri.fromFile(ad.adFile).toString(), shadowOf(screen.videoContainer).videoURIString)
        assertEquals(listOf("UNLOCK:SMARTADD_ADS_DISPLAYED", "UNLOCK_HANDLED:SMARTADD_ADS_DISPLAYED"), triggerEvents())
        // Both trigger events are stored on display, and one impression tag hit reaches the
        // server.
        waitUntil { server.impressionTagHits() == 1 }

        // At 500 ms of the 1000 ms video, the countdown reads "1" and the dismiss button is still
        // hidden.
        play(screen, ad.adFile!!, positionMs = 500)
        assertEquals("1", screen.countDownText.text)
        assertEquals(View.INVISIBLE, screen.dismissButton.visibility)
        // Advancing the clock by 2 s makes the dismiss button visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, screen.dismissButton.visibility)
        screen.dismissButton.performClick()

        assertTrue(overlay.isFinishing)
        // The history row records the video ad with the unlock type.
        waitUntil { history() == listOf("$video:unlock") }
    }

    @Test
    fun imageAndHtmlAdsShowFromTheirFilesAndAClickOpensTheLandingPage() {
        // With the video off disk, the image ad is chosen.
        offDisk(video)
        val imageOverlay = unlock()!!
        val imageScreen = adScreen(imageOverlay) as SmartAddImageAdFragment
        // The image is decoded from its file, whose bitmap is 160 pixels wide.
        assertEquals(160, (imageScreen.imageContainer.drawable as BitmapDrawable).bitmap.width)
        // Shown for the configured imageAdsDuration (8 s), then counted as seen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertTrue(imageOverlay.isFinishing)
        waitUntil { history() == listOf("$image:unlock") }

        offDisk(image)
        val htmlOverlay = unlock()!!
        val htmlScreen = adScreen(htmlOverlay) as SmartAddHtmlAdFragment
        val page = File(RallaTroUtils.getVideosDirectory(), "$html/index.html")
        // The HTML ad loads index.html from its own folder in the videos directory.
        assertEquals("file:///" + page.absolutePath, shadowOf(htmlScreen.bindingBase.htmlContainer).lastLoadedUrl)
        htmlScreen.bindingBase.tapForInfoTextView.performClick()
        // The tap opens the landing page and finishes the overlay.
        assertEquals(Uri.parse("https://example.com/savings"), shadowOf(app).nextStartedActivity.data)
        assertTrue(htmlOverlay.isFinishing)
        // The impression count is 2 because the HTML ad hit the tag as well as the earlier video
        // ad.
        waitUntil { server.impressionTagHits() == 2 }
    }

    @Test
    fun aMissedCallAndAnOutgoingCallEndInAPostCallAdWhereTheUsersModesAllowIt() {
        // Another package is the default dialer, so the app is not the in-call screen.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage("com.google.android.dialer")
        // Ringing followed by idle with no offhook is a missed call.
        phoneStates(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_IDLE)
        val missed = overlay()!!
        assertEquals(video, missed.getProperAd()!!.adId)
        // The video screen knows that it was not opened by an unlock.
        assertFalse((adScreen(missed) as SmartAddVideoAdFragment).isUnlockAd)
        assertEquals(listOf("INCOMING_CALL:SMARTADD_ADS_DISPLAYED", "INCOMING_CALL_HANDLED:SMARTADD_ADS_DISPLAYED"), triggerEvents())
        // Any key but the volume keys dismisses it
        missed.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The back key finishes the overlay.
        assertTrue(missed.isFinishing)

        // An answered incoming call ends without one: its ads are the dialer's in-call screens'
        phoneStates(TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        assertNull(overlay())

        // With the post-call mode off, an outgoing call shows no ad and stores the reason.
        updateUser { modePostcall = false }
        phoneStates(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        assertNull(overlay())
        // The index counts every event stored so far in this test; the answered call added none.
        assertEquals("OUTGOING_CALL:USER_MODE_NO_ELIGIBILITY", triggerEvents()[2])

        updateUser { modePostcall = true }
        phoneStates(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)
        // With the mode back on, the same outgoing call shows the video ad.
        assertEquals(video, overlay()!!.getProperAd()!!.adId)
        assertEquals("OUTGOING_CALL:SMARTADD_ADS_DISPLAYED", triggerEvents()[4])
    }

    @Test
    fun noOverlayWhereARuleRefusesAndTheTriggerEventSaysWhy() {
        // Without the overlay grant the user is told that steps are missing, and nothing is selected
        ShadowSettings.setCanDrawOverlays(false)
        // Without the overlay grant no overlay is started and a notification asks for the missing
        // steps.
        assertNull(unlock())
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(app.getString(R.string.permissions_prob_alert),
            notifications.getNotification(PermissionsUtils.PERMISSIONS_NOTIFICATION_ID).extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
        // No trigger event is stored for that unlock.
        assertEquals(emptyList<String>(), triggerEvents())
        ShadowSettings.setCanDrawOverlays(true)

        // One earlier unlock view is stored, so a limit of one ad per day is already reached.
        EntryPoints.get(app, BaseSchedulerTasks.BaseSchedulerTasksInterface::class.java).getAdsHistoryLogic()
            .saveAdHistory("unlock", video, 1000, 1, 1000, false, InternetStatus.CONNECTED, null, null, "SMARTADD")

        // Each configuration or user change below makes one rule refuse the next unlock.
        configure { maxAdsPerDay = 1 }
        assertNull(unlock())
        configure { maxAdsPerDay = 20; disableAdsTimeDistribution = true }
        assertNull(unlock())
        configure { disableAdsTimeDistribution = false }
        updateUser { authorized = false }
        assertNull(unlock())
        // Filtering on the UNLOCK prefix keeps only the refusal reason of each unlock, in the
        // order the unlocks happened.
        assertEquals(listOf("MAX_LIMIT_REACHED", "TIME_RESTRICTION", "NO_REGISTERED_USER"),
            triggerEvents().filter { it.startsWith("UNLOCK:") }.map { it.substringAfter(':') })

        SugarRecord.deleteAll(User::class.java)
        // With no user row, the unlock still shows no overlay.
        assertNull(unlock())
        // The total counts every trigger event the whole sequence stored.
        assertEquals(6, triggerEvents().size)
    }

    @Test
    fun aGoogleBannerSlotFallsBackToAnOwnAdAndTheNativeScreenEndsWhereNoGoogleAdLoads() {
        // Online the whole day's range is the banner's; offline it folds into own ads, none of them on disk
        configure { googleAdsEnabled = true; smartAddSlot = -1; googleBannerAdSlot = 21; googleNonBannerAdSlot = 0 }
        // With these slots, the online unlock picks the Google banner.
        val banner = unlock()!!
        assertTrue(banner.isBannerAd())
        val host = banner.supportFragmentManager.findFragmentById(R.id.unlock_nav_host_fragment) as NavHostFragment
        assertEquals(listOf("UNLOCK:GOOGLE_ADS_DISPLAYED", "UNLOCK_HANDLED:GOOGLE_ADS_DISPLAYED"), triggerEvents())
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the banner's nav host has moved on to the own video ad screen.
        assertEquals(R.id.smartAddVideoAdFragment, host.navController.currentDestination?.id)
        // The own ad shown is the video ad.
        assertEquals(video, (adScreen(banner) as SmartAddVideoAdFragment).adIdExtra)
        banner.finish()

        // No network, and no own ad on disk.
        network()
        offDisk(video, image, html)
        // The unlock now falls to the Google non-banner screen, which finishes the overlay because
        // no Google ad loads.
        val native = unlock()!!
        assertTrue(adScreen(native) is GoogleNonBannerAdFragment)
        assertTrue(native.isFinishing)
    }
}
