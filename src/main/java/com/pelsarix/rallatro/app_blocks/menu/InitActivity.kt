/*
 * Picks the first screen of the app's navigation graph from the stored user's registration status
 * and whether all permissions are granted, then routes special launch intents such as links from
 * notifications, dial requests and call-log views. onCreate loads the user, then sets the layout
 * and calls one of the two graph builders; both inflate a fresh graph, choose its start
 * destination and add start arguments. onResume runs after that: it stores the messaging token,
 * may hand the intent to another app and finish, and otherwise rebuilds the graph when a "tab"
 * extra is present. isInMenuFragment is updated by a destination listener and read by
 * onBackPressed.
 */
package com.pelsarix.rallatro.app_blocks.menu

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.NavArgument
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragment
import com.pelsarix.rallatro.app_blocks.fragments.FinishIntroInfoFragment
import com.pelsarix.rallatro.app_blocks.fragments.InterestsFragment
import com.pelsarix.rallatro.app_blocks.fragments.MenuFragment
import com.pelsarix.rallatro.app_blocks.fragments.NotificationSettingsFragment
import com.pelsarix.rallatro.app_blocks.fragments.PermissionsFragment
import com.pelsarix.rallatro.app_blocks.fragments.SettingsFragment
import com.pelsarix.rallatro.app_blocks.fragments.SignupFragment
import com.pelsarix.rallatro.app_blocks.fragments.SmsRegisterFragment
import com.pelsarix.rallatro.app_blocks.fragments.TermsFragment
import com.pelsarix.rallatro.app_blocks.fragments.UpdateProfileFragment
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.data.models.FCMToken
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rallatro.api.UserApi
import app.data.repository.FcmTokenRepository
import app.data.repository.UserRepository

/**
 * Host activity for every onboarding and menu fragment; it acts as their listener, and only
 * onFragmentInteraction is shown here, as an empty body.
 */
@AndroidEntryPoint
class InitActivity : InitActivityBase(), ActivityCompat.OnRequestPermissionsResultCallback, MenuFragment.MenuListener, PermissionsFragment.PermissionsListener,
    SignupFragment.SignupFragmentListener,
    SmsRegisterFragment.SmsRegisterFragmentListener,
    UpdateProfileFragment.UpdateProfileFragmentListener, SettingsFragment.SettingsFragmentListener,
    InterestsFragment.InterestsListener,
    NotificationSettingsFragment.NotificationSettingsFragmentListener,
    TermsFragment.TermsFragmentListener, FinishIntroInfoFragment.FinishIntroListener, BonusFragment.BonusListener,
    ContactUsFragment.ContactUsListener {

    /**
     * Used for the registration check in onCreate and the login check when a "tab" extra is
     * handled in onResume.
     */
    @Inject
    lateinit var userLogic: UserApi

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var fcmTokenRepository: FcmTokenRepository

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * Set from userRepository in onCreate. A null value means no stored user and sends both graph
     * builders to their first onboarding screen.
     */
    public var user: User? = null
    /**
     * Kept in step with the current destination by the listener added at the end of onCreate.
     */
    private var isInMenuFragment: Boolean = false;

    /**
     * Used when all permissions are granted. The graph starts at menuFragment and gets a "tab"
     * argument from the intent when one is present. The status then overrides the start: no user
     * or WAIT_MSISDN goes to signup, WAIT_SMS goes to smsRegister with autoReadSMS false,
     * WAIT_INTERESTS goes to interests, and WAIT_PROFILE goes to updateProfile with new_user true.
     * A status that matches none of these keeps menuFragment from the default set first.
     */
    private fun handleUserAlreadyRegistered() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val preferences = navHostFragment.navController.navInflater
        val graph = preferences.inflate(R.navigation.nav_graph)
        val defaultStartDestination = R.id.menuFragment
        graph.setStartDestination(defaultStartDestination)

        val activityIntent = this.intent
        val extras = activityIntent?.getStringExtra("tab")
        if (extras != null) {
            val valueArgument = NavArgument.Builder().setDefaultValue(extras).build()
            graph.addArgument("tab", valueArgument)
        }
        if (user == null || user!!.registrationStatus == RegistrationStatus.WAIT_MSISDN_REGISTRATION.statusString) {
            graph.setStartDestination(R.id.signupFragment)
        } else if (user?.registrationStatus == RegistrationStatus.REGISTERED.statusString) {
            graph.setStartDestination(defaultStartDestination)
        } else if (user?.registrationStatus == RegistrationStatus.WAIT_SMS_REGISTRATION.statusString) {
            graph.setStartDestination(R.id.smsRegisterFragment)
            val activityArgument = NavArgument.Builder().setDefaultValue(false).build()
            graph.addArgument("autoReadSMS", activityArgument)
        } else if (user?.registrationStatus == RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString) {
            graph.setStartDestination(R.id.interestsFragment)
        } else if (user?.registrationStatus == RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString) {
            graph.setStartDestination(R.id.updateProfileFragment)
            val newUserArgument = NavArgument.Builder().setDefaultValue(true).build()
            graph.addArgument("new_user", newUserArgument)
        }
        // Assigning the graph is what navigates; every setStartDestination and addArgument call
        // must come before it.
        navHostFragment.navController.graph = graph
    }

    /**
     * Used when a permission is missing. A registered user still starts at the menu, and a null
     * user starts at terms. WAIT_SMS, WAIT_PROFILE and WAIT_INTERESTS map as in the other builder.
     * Any other status, WAIT_MSISDN included, goes to permissionsFragment with new_user true. No
     * "tab" argument is added on this path.
     */
    private fun handleUserNotPermitted() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val preferences = navHostFragment.navController.navInflater
        val graph = preferences.inflate(R.navigation.nav_graph)

        if (user != null && user?.registrationStatus == RegistrationStatus.REGISTERED.statusString) {
            graph.setStartDestination(R.id.menuFragment)
        } else {
            if (user == null) {
                graph.setStartDestination(R.id.termsFragment)
            } else if (user!!.registrationStatus == RegistrationStatus.WAIT_SMS_REGISTRATION.statusString) {
                graph.setStartDestination(R.id.smsRegisterFragment)
                val autoReadSmsArgument = NavArgument.Builder().setDefaultValue(false).build()
                graph.addArgument("autoReadSMS", autoReadSmsArgument)
            } else if (user?.registrationStatus == RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString) {
                graph.setStartDestination(R.id.updateProfileFragment)
                val newUserArgument = NavArgument.Builder().setDefaultValue(true).build()
                graph.addArgument("new_user", newUserArgument)
            } else if (user?.registrationStatus == RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString) {
                graph.setStartDestination(R.id.interestsFragment)
            } else {
                graph.setStartDestination(R.id.permissionsFragment)
                val newUserArgument = NavArgument.Builder().setDefaultValue(true).build()
                graph.addArgument("new_user", newUserArgument)
            }
        }
        navHostFragment.navController.graph = graph
    }

    /**
     * Back only acts normally on the menu screen. Elsewhere the task goes to the background, so
     * the onboarding steps cannot be popped.
     */
    override fun onBackPressed() {
        if (isInMenuFragment) {
            super.onBackPressed()
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A URL from a notification is opened in a separate activity. The activity goes on with
        // its own startup afterwards.
        if (this.intent.hasExtra("fcm-url")) {
            val fcmUrl = this.intent.getStringExtra("fcm-url")
            if (fcmUrl != null && fcmUrl.isNotEmpty()) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fcmUrl))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component and selector, together with the BROWSABLE category, lets
                // the system resolve the URL only to activities that declare themselves browsable.
                intent.component = null
                intent.selector = null
                try {
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                }
            }
        }

        // A dial intent skips the user setup and layout here; onResume forwards it and finishes.
        if (Intent.ACTION_DIAL == this.intent?.action)
            return

        // The toast is only a warning, and startup continues for an unregistered user as well.
        if (!userLogic.isUserRegistered()) {
            val applicationContext = this.applicationContext
            if (applicationContext != null)
                Toast.makeText(
                        this.applicationContext,
                        getString(R.string.registration_problem),
                        Toast.LENGTH_LONG
                ).show()
        }

        user = userRepository.getUser()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Crash reporting gets the device's Android ID, and background work is scheduled, only
        // when a stored user exists.
        if (user != null) {
            try {
                FirebaseCrashlytics.getInstance().setUserId(RallaTroUtils.helper.getAndroidId(this))
            } catch (e: Throwable ) {

            }
            val serviceLogic = WorkManagerService()
            serviceLogic.initBackgroundTasks()
        }

        var userId:String=""
        try {
            userId = RallaTroUtils.helper.getAndroidId(applicationContext)
            firebaseAnalytics.setUserProperty("smartaduser", userId)
        } catch (e: Exception) {
        }
        setContentView(R.layout.activity_main_new)
        // The permission state decides which builder sets the start destination, so the same user
        // status can open different screens.
        if (!PermissionsUtils.checkAllPermissionsGranted(applicationContext)) {
            handleUserNotPermitted()
        } else {
            handleUserAlreadyRegistered()
        }
        val navController =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navController.navController.addOnDestinationChangedListener { controller, destination, arguments ->
            isInMenuFragment = destination.id == R.id.menuFragment
        }
    }

    override fun onFragmentInteraction(uri: Uri) {
    }

    /**
     * Runs on every resume, so the token fetch and topic subscription repeat each time.
     */
    override fun onResume() {

        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            val fcmToken = FCMToken(task.result);
            // Every fetched token is saved under the fixed id 1.
            fcmToken.id = 1
            fcmTokenRepository.updateFCMToken(fcmToken)
        })


        FirebaseMessaging.getInstance().subscribeToTopic("wake_up_notification")
                .addOnCompleteListener { }


        // Call log requests are passed on through a chooser; the missedCalls extra marks a repeated request
        if (Intent.ACTION_VIEW == this.intent?.action && this.intent?.data == Uri.parse("content://call_log/calls")) {
            // The chooser intent carries missedCalls=true. When that intent comes back to this
            // activity, the next block handles it rather than this one.
            if (this.intent != null && this.intent!!.getBooleanExtra("missedCalls", false) == false) {
                var defaultDialerAppIntent = Intent()
                defaultDialerAppIntent.setAction(Intent.ACTION_VIEW)
                defaultDialerAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                defaultDialerAppIntent.putExtra("missedCalls", true)
                defaultDialerAppIntent.setData(Uri.parse("content://call_log/calls"))
                startActivity(Intent.createChooser(defaultDialerAppIntent, "Choose app to view call history."))
                finish()
                super.onResume()
                return
            }
        }
        // Reached with the call-log data only when missedCalls is true, because the block above
        // returns when it is false. In that case a toast is shown before the chooser opens again.
        if (Intent.ACTION_VIEW == this.intent?.action && this.intent?.data == Uri.parse("content://call_log/calls")) {
            if (this.intent != null && this.intent!!.getBooleanExtra("missedCalls", false) == true) {
                var defaultDialerAppIntent = Intent()
                defaultDialerAppIntent.setAction(Intent.ACTION_VIEW)
                defaultDialerAppIntent.putExtra("missedCalls", true)
                defaultDialerAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                defaultDialerAppIntent.setData(Uri.parse("content://call_log/calls"))
                Toast.makeText(this, "SmartAdd can not show call history.", Toast.LENGTH_LONG).show()
                startActivity(Intent.createChooser(defaultDialerAppIntent, "Choose app to view call history."))
                finish()
                super.onResume()
                return
            }
        }
        // Dial and browsable view intents are handed over to the system dialer
        if (Intent.ACTION_DIAL == this.intent?.action || (Intent.ACTION_VIEW == this.intent?.action && this.intent.hasCategory(
                        Intent.CATEGORY_BROWSABLE))) {
            // Call-log intents marked missedCalls are left out here; unmarked dial or browsable
            // view intents are forwarded.
            if (this.intent != null && this.intent!!.getBooleanExtra("missedCalls", false) == false) {
                try {
                    var intent1 = Intent()
                    // This ComponentName constructor takes its package name from the context, so
                    // the class name is looked up in this app's package.
                    intent1.setComponent(ComponentName(applicationContext,
                            "com.android.dialer.main.impl.MainActivity"))
                    intent1.setAction(Intent.ACTION_VIEW)
                    // This second call replaces ACTION_VIEW, so the forwarded intent has
                    // ACTION_DIAL and the original data URI.
                    intent1.setAction(Intent.ACTION_DIAL)
                    intent1.setData(this.intent.data)
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent1.putExtra("phoneCallFromSms", true)
                    startActivity(intent1)
                    finish()
                } catch (e: Exception) {
                }
                // The method returns whether or not the forward succeeded. When startActivity
                // throws, finish is skipped but the "tab" handling below still does not run.
                super.onResume()
                return
            }
        }

        try {
            val navController =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The extra is removed once it has been read, so a later resume with the same intent
            // does not rebuild the graph again.
            val tab = intent?.getStringExtra("tab")
            this.intent?.removeExtra("tab")
            if (tab != null) {
                val preferences = navController.navController.navInflater
                val graph = preferences.inflate(R.navigation.nav_graph)
                // A logged-in user gets the menu with the tab as its argument. Otherwise the graph
                // starts at signup and the tab value is dropped.
                if (userLogic.isUserLoggedIn()) {
                    graph.setStartDestination(R.id.menuFragment)
                    val valueArgument = NavArgument.Builder().setDefaultValue(tab).build()
                    graph.addArgument("tab", valueArgument)
                } else {
                    graph.setStartDestination(R.id.signupFragment)
                }
                // Replacing the graph resets navigation to the new start destination, and the
                // destination listener updates isInMenuFragment.
                navController.navController.graph = graph
            }
        } catch (e: Exception) {
        }

        super.onResume()
    }

    companion object {
        private val LOG_TAG = InitActivity::class.java.simpleName
    }
}
