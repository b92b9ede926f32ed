/*
 * Drives the sign-up flow of InitActivity under Robolectric screen by screen, typing into and
 * clicking the views of whichever fragment the nav host shows, then checks the destination
 * reached, the local database and what StubServer recorded. startServer runs before each test: it
 * resets the senders' static flags, starts the server and points AdsConfigHolder at its URL before
 * any activity is built, so every request the app makes reaches it. Tests move forward with
 * click/type and waitForScreen, which polls the main looper until the expected destination has a
 * view and then waits for Fuel's executor and the looper to go quiet. The helpers nest in a fixed
 * order: registerUpToSettings calls registerUpToInterests, which runs grantAll, launch, signUp,
 * fillProfile and chooseInterests. stopServer undoes the server, the system property and the
 * uncaught-exception handler in reverse order.
 */
package com.pelsarix.rallatro.app_blocks.menu

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.telecom.TelecomManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.github.kittinunf.fuel.core.FuelManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.R as U
import com.pelsarix.rallatro.utils.data.logic.SchedulerTaskRunner
import com.pelsarix.rallatro.utils.data.logic.TransactionEventsSender
import com.orm.SugarRecord
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.repositories.DefaultConfigurationRallaTroRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultPermissionHistoryRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultRegistrationEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import config.AdsConfigHolder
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.nio.file.Paths
import java.time.Duration
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor

/** The sign-up jobs, run from InitActivity through the nav graph against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SignupJobsTest {
    /**
     * The server answers from the files under stubs/server/data, and its base URL is read only
     * after start() in startServer.
     */
    private val server = StubServer(0, Paths.get("stubs/server/data"))
    /**
     * Captured when the test instance is built, before startServer replaces it, so stopServer can
     * put back the handler the JVM had.
     */
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Set only by launch(); a test touching controller or activity before launch() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<InitActivity>
    /**
     * A getter rather than a stored value, so it always follows the controller that the latest
     * launch() created.
     */
    private val activity get() = controller.get()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // Crashlytics (set up with the application) ends the process on an uncaught exception of a
        // background thread, and Firebase's own threads throw some under Robolectric: print them instead
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        // The senders' flags live in companions, shared by every test of the run
        TransactionEventsSender.sendTransactionEventsIsRunning = false
        SchedulerTaskRunner.sendingInProgress = false
        // The server must be running before baseUrl() is read and handed to AdsConfigHolder, since
        // the app builds its request URLs from that path.
        server.start()
        AdsConfigHolder.basePath = server.baseUrl()
        // bindService creates the app's own service (and Firebase's), as the system does
        System.setProperty("robolectric.bindRealServices", "true")
        // Initialised before launch, because the flow schedules unique work that the finish-intro
        // test later reads back from WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun stopServer() {
        // Teardown runs in reverse of setup, and the default handler is restored last so
        // exceptions from late background threads are still only printed.
        server.stop()
        // Cleared so a later test in the same JVM binds real services only if it sets the property
        // itself.
        System.clearProperty("robolectric.bindRealServices")
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    companion object {
        /**
         * The runtime permissions that grantAll grants; in the wizard test, granting exactly these
         * is what enables the wizard's third step.
         */
        val GENERAL_PERMISSIONS = arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CONTACTS, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun launch() {
        // Built like the launcher's intent, so InitActivity starts as it would from the home
        // screen.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // setup() carries the activity through create, start and resume; idle() then runs the
        // navigation posted to the main looper during those steps.
        controller = Robolectric.buildActivity(InitActivity::class.java, intent).setup()
        idle()
    }

    /** What the wizard asks for: default dialer, the runtime permissions, drawing over other apps. */
    private fun grantAll() {
        // Making the app the default dialer satisfies the wizard's first step.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        shadowOf(app).grantPermissions(*GENERAL_PERMISSIONS)
        ShadowSettings.setCanDrawOverlays(true)
    }

    /**
     * Runs only the tasks that are due now on the paused main looper; delayed posts need idleFor,
     * as the SMS Retriever test uses.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper, where Fuel hands the server's answers, until [done] holds; at most 20 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // The deadline is 20 000 ms from now; with about 20 ms of sleep per round, that allows up
        // to roughly 1000 rounds.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            // The looper is idled before each check, so server answers that Fuel posted to the
            // main thread are handled before done() reads the state.
            idle()
            if (done()) return
            // The timeout message names the current destination, which shows which screen the flow
            // stopped on.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what (at ${destinationName()})")
            Thread.sleep(20)
        }
    }

    /**
     * The cast fails if the activity's layout has no NavHostFragment under nav_host_fragment.
     */
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Null until the nav graph has been set on the controller.
     */
    private val destination get() = navHost.navController.currentDestination?.id
    /**
     * Turns a destination id into its resource entry name for timeout messages, or gives null when
     * there is no destination.
     */
    private fun destinationName() = destination?.let { app.resources.getResourceEntryName(it) }
    /** Waits for the screen, then for what it asks of the server, as a user waits for a screen to load. */
    private fun waitForScreen(id: Int) {
        // Checking screen.view as well keeps view() from throwing on a fragment whose view has not
        // yet been created.
        waitFor(app.resources.getResourceEntryName(id)) { destination == id && screen.view != null }
        // Waiting afterwards lets the requests that the new screen starts on creation finish
        // before the test reads or clicks anything.
        settle()
    }

    /** Until no Fuel request is running and the main looper has nothing left, a few times running. */
    private fun settle() {
        // activeCount counts only the threads running a request, not requests still queued, which
        // is one reason a single quiet round is not enough.
        val requests = FuelManager.instance.executorService as ThreadPoolExecutor
        var quiet = 0
        // Three consecutive quiet rounds, about 60 ms apart, are needed. For example, a round with
        // no active request but an answer still posted to the looper resets quiet to 0.
        waitFor("the server's answers") { quiet = if (requests.activeCount == 0 && shadowOf(Looper.getMainLooper()).isIdle) quiet + 1 else 0; quiet >= 3 }
    }

    /**
     * The primary navigation fragment is the current destination's fragment; the !! throws if the
     * nav host has none.
     */
    private val screen: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!
    /**
     * Throws when the id is not found on the current screen, so a test that is on the wrong screen
     * fails at that lookup.
     */
    private fun <T : View> view(id: Int): T = screen.requireView().findViewById<T>(id)!!
    /**
     * The idle() after each action runs whatever the click or text watchers posted before the next
     * step.
     */
    private fun click(id: Int) { view<View>(id).performClick(); idle() }
    private fun type(id: Int, text: String) { view<EditText>(id).setText(text); idle() }
    /**
     * Null when the layout currently shows no error.
     */
    private fun error(id: Int) = view<TextInputLayout>(id).error?.toString()
    /**
     * Takes the "event" field from each body the server recorded on the given route, in the order
     * the server returns them.
     */
    private fun events(route: String) = server.uploads(route).map { it.path("event").asText() }
    /**
     * Both read the local database again on every call, so they reflect the latest writes of the
     * screens.
     */
    private fun user() = DefaultUserRepository().getUser()
    private fun stored() = DefaultRegistrationEventsRepository().getRegistrationEvents().map { it.event }

    /** Sign-up screen to the next one: a Bulgarian number (the picker's default country). */
    private fun signUp(number: String, next: Int) {
        // The number is typed without its country code; the server records it with the 359 prefix,
        // as later lookups such as server.token("359888123456") show.
        type(U.id.input_msisdn, number)
        click(U.id.btnSubmit)
        waitForScreen(next)
    }

    private fun pickBirthDate() {
        click(U.id.etDate)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(1990, 4, 12); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle()
    }

    /** Fills the new user's profile as the user does, through the date picker, radio buttons and city list. */
    private fun fillProfile() {
        pickBirthDate()
        click(U.id.male)
        click(U.id.single)
        click(U.id.etCity)
        // Picks the first city of the list dialog that etCity opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
    }

    /** Interests screen: ticks the first two rows; returns the first row's label. */
    private fun chooseInterests(): String {
        val list = view<ListView>(U.id.interests_list_view)
        // populateItems lays out the ListView's rows; without it, getChildAt would return null on
        // an unmeasured list.
        shadowOf(list).populateItems()
        list.getChildAt(0).performClick(); list.getChildAt(1).performClick()
        // The label is read after the clicks, from the first row's rowTextView.
        return list.getChildAt(0).findViewById<TextView>(U.id.rowTextView)!!.text.toString()
    }

    /** From a first start with everything granted to the interests screen, as a whitelisted user. */
    private fun registerUpToInterests(): String {
        grantAll(); launch()
        // This number goes straight from sign-up to the profile screen, with no SMS step, as the
        // expected destination shows.
        signUp("888000001", R.id.updateProfileFragment)
        fillProfile(); click(U.id.btnSubmit)
        waitForScreen(R.id.interestsFragment)
        return chooseInterests()
    }

    private fun registerUpToSettings(): String {
        // The submit after the interests screen sends the two ticked interests and moves on to
        // settings.
        val firstInterest = registerUpToInterests(); click(U.id.btnSubmit)
        waitForScreen(R.id.settingsFragment)
        return firstInterest
    }

    @Test
    fun termsAcceptedSendsEventsAndOpensPermissions() {
        // On a first start with nothing granted and no stored user, the terms screen opens first.
        launch()
        assertEquals(R.id.termsFragment, destination)
        click(U.id.btnSubmit)
        waitForScreen(R.id.permissionsFragment)
        // The events are sent in the background after the navigation, so the test polls for them;
        // containsAll ignores their order and any other events.
        waitFor("events") { events("users/transaction-unknown").containsAll(listOf("APP_INSTALLED", "TERMS_ACCEPTED")) }
    }

    @Test
    fun permissionWizardStepsEnableInOrderAndSubmitNeedsThemAll() {
        launch()
        click(U.id.btnSubmit)
        waitForScreen(R.id.permissionsFragment)
        // The three wizard steps in the order they unlock.
        val steps = listOf(U.id.permission_steps_default_dialer_btn, U.id.permission_steps_other_permissions_btn, U.id.permission_steps_overlay_btn)
        fun enabled() = steps.map { view<View>(it).isEnabled }
        // At the start only the default-dialer step is enabled.
        assertEquals(listOf(true, false, false), enabled())
        // Each grant is made in a system screen; the wizard refreshes when the user comes back
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        // Pausing and resuming stands in for the user coming back from the system screen, which is
        // when the wizard rechecks the grants.
        controller.pause().resume(); idle()
        assertEquals(listOf(false, true, false), enabled())
        shadowOf(app).grantPermissions(*GENERAL_PERMISSIONS)
        controller.pause().resume(); idle()
        assertEquals(listOf(false, false, true), enabled())
        click(U.id.btnSubmit)
        // Without the overlay grant the submit leaves the wizard where it is.
        assertEquals(R.id.permissionsFragment, destination)
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume(); idle()
        click(U.id.btnSubmit)
        waitForScreen(R.id.signupFragment)
        // Sent at once, or, while another send runs or the last one is within the sync interval, kept for the next sync
        waitFor("permission event") { "PERMISSIONS_ALLOWED" in events("users/transaction-unknown") + stored() }
    }

    @Test
    fun signupValidatesTheNumberAndRegistersItAtTheServer() {
        grantAll(); launch()
        assertEquals(R.id.signupFragment, destination)
        // Submitting an empty number shows the number error.
        click(U.id.btnSubmit)
        assertEquals(app.getString(U.string.err_msg_msisdn), error(U.id.input_layout_msisdn))
        // A value with a letter in it fails the same check.
        type(U.id.input_msisdn, "88812a3")
        click(U.id.btnSubmit)
        assertEquals(app.getString(U.string.err_msg_msisdn), error(U.id.input_layout_msisdn))
        assertEquals(R.id.signupFragment, destination)
        // No user row is stored while the number is refused.
        assertNull(user())
        signUp("888123456", R.id.smsRegisterFragment)
        // The user row gets the SMS-waiting status and the token the server issued for the number
        // with its country prefix.
        assertEquals(RegistrationStatus.WAIT_SMS_REGISTRATION.statusString, user()!!.registrationStatus)
        assertEquals(server.token("359888123456"), user()!!.token)
    }

    @Test
    fun signupOfAnAppVersionTheServerRefusesShowsTheOldVersionDialog() {
        server.setMinimumAppVersion(5)
        // settle() waits for the configuration download, so the stored configuration can be read
        // on the next line.
        grantAll(); launch(); settle()
        // versions up to 4 may not register; the manifest gives the app no version code (0)
        assertEquals("4", DefaultConfigurationRallaTroRepository().getRallaTroConfiguration()!!.noRegistrationsAllowedVersion)
        type(U.id.input_msisdn, "888123456")
        click(U.id.btnSubmit)
        // The refusal dialog is already shown right after the click, without waiting for the
        // server.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(U.string.signup_old_version_dialog_title), shadowOf(dialog).title.toString())
        // The submit button stays disabled and the server has issued no SMS code for the number.
        assertFalse(view<View>(U.id.btnSubmit).isEnabled)
        assertNull(server.smsCode("359888123456"))
    }

    @Test
    fun smsCodeWrongThenReRegisterThenRightCode() {
        grantAll(); launch()
        signUp("888123456", R.id.smsRegisterFragment)
        // The typed code is chosen to differ from the server's: if the server's is "111111" the
        // test types "222222", otherwise it types "111111".
        val code = server.smsCode("359888123456")
        type(U.id.etSMS, if (code == "111111") "222222" else "111111")
        click(U.id.btnSubmit)
        waitFor("wrong code toast") { ShadowToast.getTextOfLatestToast() == app.getString(U.string.err_msg_wrong_sms_code) }
        assertEquals(R.id.smsRegisterFragment, destination)
        // Re-registering returns to the sign-up screen and puts the stored status back to
        // WAIT_MSISDN_REGISTRATION.
        click(U.id.btnReRegister)
        waitForScreen(R.id.signupFragment)
        assertEquals(RegistrationStatus.WAIT_MSISDN_REGISTRATION.statusString, user()!!.registrationStatus)
        signUp("888123456", R.id.smsRegisterFragment)
        type(U.id.etSMS, server.smsCode("359888123456"))
        click(U.id.btnSubmit)
        waitForScreen(R.id.updateProfileFragment)
        assertEquals(RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString, user()!!.registrationStatus)
    }

    @Test
    @Config(shadows = [PlayServicesPresent::class, PlayServicesAcceptsCalls::class], instrumentedPackages = ["com.google.android.gms.common"])
    fun theSmsRetrieverBroadcastFillsInTheCodeAndVerifies() {
        grantAll(); launch()
        signUp("888123456", R.id.smsRegisterFragment)
        // Once the SMS Retriever has started, the code field is disabled while the screen waits
        // for the broadcast.
        assertFalse("waiting for the SMS", view<View>(U.id.etSMS).isEnabled)
        val code = server.smsCode("359888123456")
        // The broadcast is sent with SmsRetriever.SEND_PERMISSION and carries the code inside the
        // message text, which the screen extracts into etSMS.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your RallaTro code is $code"), SmsRetriever.SEND_PERMISSION)
        idle()
        assertEquals(code, view<EditText>(U.id.etSMS).text.toString())
        // idleFor advances the paused main-looper clock by 200 ms each round, so delayed posts
        // also run, which plain idle() would skip.
        waitFor("profile") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); destination == R.id.updateProfileFragment }
    }

    @Test
    fun profileShowsEachMissingFieldAndSendsTheCompleteOne() {
        grantAll(); launch()
        signUp("888000001", R.id.updateProfileFragment)
        // With nothing filled in, only the date and city errors show at first; the gender and
        // marital-status errors appear one at a time as the earlier fields get filled.
        click(U.id.btnSubmit)
        assertEquals(app.getString(U.string.err_msg_dob), error(U.id.etLayoutDate))
        assertEquals(app.getString(U.string.err_msg_city), error(U.id.etLayoutCity))
        pickBirthDate()
        click(U.id.btnSubmit)
        assertEquals(app.getString(U.string.err_msg_gender), error(U.id.genderLayout))
        click(U.id.male); click(U.id.btnSubmit)
        assertEquals(app.getString(U.string.err_msg_mar_status), error(U.id.maritalStatusLayout))
        fillProfile(); click(U.id.btnSubmit)
        waitForScreen(R.id.interestsFragment)
        // The profile the server stored reflects the radio buttons: "M" for male, "single" for
        // single, and a city that is not null.
        val profile = server.profile("359888000001")
        assertEquals("M", profile.path("sex").asText())
        assertEquals("single", profile.path("maritalStatus").asText())
        assertFalse(profile.path("city").isNull)
    }

    @Test
    @Config(qualifiers = "bg") // the server's list comes in the user's language; the app's own list has English only
    fun interestsAndCallModesAreSentAndRegistrationCompletes() {
        // The first interest label comes from the server's list in the bg locale that the Config
        // qualifier sets.
        assertEquals("Спорт", registerUpToSettings())
        // The keys of the first two rows are sent in list order.
        assertEquals(listOf("sports", "music"), server.profile("359888000001").path("interests").map { it.asText() })
        // One click on the switch leaves modeOutgoingCall false in the profile the server
        // receives.
        click(U.id.outgoingSwitch)
        click(U.id.btnSubmit)
        waitForScreen(R.id.finishIntroInfoFragment)
        assertFalse(server.profile("359888000001").path("modeOutgoingCall").asBoolean())
        assertEquals(RegistrationStatus.REGISTERED.statusString, user()!!.registrationStatus)
    }

    @Test
    fun interestsWithoutAConfigurationCompleteTheRegistrationAndFinishTheIntro() {
        registerUpToInterests()
        // Deleting the configuration rows before the submit makes the interests screen run without
        // a stored configuration.
        SugarRecord.deleteAll(ConfigurationRallaTro::class.java)
        click(U.id.btnSubmit)
        waitForScreen(R.id.finishIntroInfoFragment)
        assertEquals(RegistrationStatus.REGISTERED.statusString, user()!!.registrationStatus)
    }

    @Test
    fun finishIntroShowsTheRewardsStepsTheTutorialAndOpensTheBonusTab() {
        registerUpToSettings()
        // The settings submit with the default switches completes the registration.
        click(U.id.btnSubmit)
        waitForScreen(R.id.finishIntroInfoFragment)
        assertEquals("Get 1 GB for 30 days as a welcome bonus.", view<TextView>(U.id.par_a).text.toString())
        assertEquals("Then keep earning 1 GB every 30 days.", view<TextView>(U.id.par_b).text.toString())
        // This screen hides the tutorial's button (FinishIntroInfoFragment.customiseViews); the tutorial is driven through it all the same
        click(U.id.btnTutorial)
        assertEquals(View.VISIBLE, view<View>(U.id.tutorialLayout).visibility)
        click(U.id.video_tutorial_next_btn)
        assertEquals(View.GONE, view<View>(U.id.video_tutorial_next_btn).visibility)
        click(U.id.video_tutorial_prev_btn)
        assertEquals(View.GONE, view<View>(U.id.video_tutorial_prev_btn).visibility)
        click(U.id.video_tutorial_dismiss_btn)
        assertEquals(View.GONE, view<View>(U.id.tutorialLayout).visibility)
        click(U.id.btnContinue)
        waitForScreen(R.id.menuFragment)
        // The menu is opened with the tab argument set to "bonus".
        assertEquals("bonus", navHost.navController.currentBackStackEntry!!.arguments!!.getString("tab"))
        val work = WorkManager.getInstance(app)
        // Finishing the intro has enqueued both named unique works.
        assertFalse(work.getWorkInfosForUniqueWork("RallatroBackgroundTasks").get().isEmpty())
        assertFalse(work.getWorkInfosForUniqueWork("UnlockReceiver").get().isEmpty())
    }

    @Test
    fun aStoredUserMissingPermissionsIsSentToTheWizardWhoseSubmitRecordsTheirHistory() {
        // The stored user waits for a number, but nothing is granted yet, so the start goes to the
        // permission wizard first.
        DefaultUserRepository().insertUser(User("token", "359888123456", null, null, null, null, null, true,
            RegistrationStatus.WAIT_MSISDN_REGISTRATION.statusString))
        launch()
        assertEquals(R.id.permissionsFragment, destination)
        grantAll()
        // The grants take effect when the wizard rechecks them on resume.
        controller.pause().resume(); idle()
        click(U.id.btnSubmit)
        waitForScreen(R.id.signupFragment)
        // The latest history record is the one that the wizard's submit wrote.
        val history = DefaultPermissionHistoryRepository().getLatestPermissionHistory()!!
        assertTrue(history.hasSetDefaultDialer && history.hasCallPhonePermission && history.hasDrawOverlayPermission)
    }

    @Test
    fun aLaterStartOpensTheScreenOfTheStoredStatus() {
        grantAll()
        // The registration status starts null here and is set by each round of the loop.
        val stored = User("token", "359888123456", Date(0), "F", "married", null, "Sofia", true, null)
        DefaultUserRepository().insertUser(stored)
        for ((status, screenId) in listOf(RegistrationStatus.WAIT_MSISDN_REGISTRATION to R.id.signupFragment,
                RegistrationStatus.WAIT_SMS_REGISTRATION to R.id.smsRegisterFragment,
                RegistrationStatus.WAIT_PROFILE_REGISTRATION to R.id.updateProfileFragment,
                RegistrationStatus.WAIT_INTERESTS_REGISTRATION to R.id.interestsFragment,
                RegistrationStatus.REGISTERED to R.id.menuFragment)) {
            // The stored status is changed before each launch, and launch() decides the first
            // screen from it.
            DefaultUserRepository().updateUser(user()!!.apply { registrationStatus = status.statusString })
            launch()
            // The status string is the assertion message, so a failure names the status that
            // opened the wrong screen.
            assertEquals(status.statusString, screenId, destination)
            // The previous activity is destroyed before the next launch replaces controller, so
            // only one InitActivity is live at a time.
            controller.pause().stop().destroy()
        }
    }
}

/** Google Play services, the device's system app, as present (Robolectric has none). */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    /**
     * Returns SUCCESS for any context, so code that checks for Play services goes on to use the
     * SMS Retriever.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** Play services accepting a call of its API (here: starting the SMS Retriever). */
@Implements(GoogleApi::class)
class PlayServicesAcceptsCalls {
    /**
     * Completes at once with a null result, so the caller's success path runs without a Play
     * services process.
     */
    @Implementation
    fun doWrite(call: TaskApiCall<*, *>): Task<*> = Tasks.forResult(null)
}

