package com.pelsarix.rallatro.app_blocks.menu

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.RallaTroApplication
import config.AdsConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import server.StubServer
import java.nio.file.Paths
import javax.inject.Inject

/** The app as the manifest starts it: its own application class, the launcher activity, the DI graph. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class InitActivityTest {
    private val server = StubServer(0, Paths.get("stubs/server/data"))
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()

    @Before
    fun startServer() {
        // The app's Crashlytics wraps the JVM-wide handler of uncaught exceptions and, finding none,
        // ends the process as on a device: give it one that only prints (put back after the test).
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}") }
        server.start()
        AdsConfigHolder.basePath = server.baseUrl()
    }

    @After
    fun stopServer() {
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }

    @Test
    fun launcherIntentInjectsInitActivityAndShowsTheTermsToANewUser() {
        assertTrue(RuntimeEnvironment.getApplication() is RallaTroApplication)

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(InitActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val injected = InitActivity::class.java.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }
        assertEquals(listOf("fcmTokenRepository", "firebaseAnalytics", "userLogic", "userRepository"),
            injected.map { it.name }.sorted())
        for (field in injected) assertNotNull(field.name, field.get(activity))

        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.termsFragment, navHost.navController.currentDestination?.id)
    }
}
