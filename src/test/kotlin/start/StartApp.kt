package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import config.AdsConfigHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import server.StubServer
import java.nio.file.Paths

/**
 * The start (README): runs the app under Robolectric, its host. Starts the stand-in server, points
 * the app at it, creates the application the manifest names, launches the launcher activity as
 * Android does and prints the screen that shows. Not a test of the normal run (its name matches
 * none of Surefire's default patterns): `mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartApp {

    @Test
    fun start() {
        // The app's Crashlytics wraps the JVM-wide handler of uncaught exceptions and, finding none,
        // ends the process as on a device: give it one that only prints.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: ${e.stackTraceToString()}") }
        val server = StubServer(0, Paths.get("stubs/server/data"))
        server.start()
        try {
            AdsConfigHolder.basePath = server.baseUrl()
            // First use of the application: Robolectric creates the one the manifest names.
            val app = RuntimeEnvironment.getApplication()
            println("Application: ${app.javaClass.name}, server: ${server.baseUrl()}")

            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
            launch.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(launcher.name) as Class<out Activity>
            val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
            // The screen's background work (server calls) posts back to the main looper: let it
            // settle for a moment.
            repeat(10) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            shadowOf(Looper.getMainLooper()).idle()

            println("Screen of ${activity.javaClass.name}:")
            printView(activity.window.decorView, 0)
            ShadowToast.getTextOfLatestToast()?.let { println("Toast: \"$it\"") }
        } finally {
            server.stop()
        }
    }

    /** Prints each shown view: its class, its id and, for a text view, its text. */
    private fun printView(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1)
    }
}
