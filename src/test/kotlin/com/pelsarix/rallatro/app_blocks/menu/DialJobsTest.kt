package com.pelsarix.rallatro.app_blocks.menu

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.android.dialer.main.impl.MainActivity
import com.android.incallui.answer.impl.AnswerFragment
import com.android.incallui.answer.impl.AnswerFragment_GeneratedInjector
import com.android.incallui.incall.impl.InCallFragment
import com.android.incallui.incall.impl.InCallFragment_GeneratedInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import javax.inject.Inject

/** The dialer's intents that reach the app, and the dialer's in-call screens that take its ad fields. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class DialJobsTest {
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)

    private fun assertInjected(fragment: Fragment) {
        val injected = fragment.javaClass.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }
        assertTrue(injected.size >= 5)
        injected.forEach { it.isAccessible = true; assertNotNull(it.name, it.get(fragment)) }
    }

    @Test
    fun aDialIntentIsHandedToTheDialerWhoseInCallScreensGetTheirAdFields() {
        val app = RuntimeEnvironment.getApplication()
        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:0888123456"))
        val init = Robolectric.buildActivity(InitActivity::class.java, dial).setup().get()
        val handed = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, MainActivity::class.java), handed.component)
        assertEquals(Intent.ACTION_DIAL, handed.action)
        assertEquals(dial.data, handed.data)
        assertTrue(init.isFinishing)
        Robolectric.buildActivity(MainActivity::class.java, handed).setup()

        // A call-log view is offered to the apps that can show it
        Robolectric.buildActivity(InitActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("content://call_log/calls"))).setup()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val calls = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Uri.parse("content://call_log/calls"), calls.data)
        assertTrue(calls.getBooleanExtra("missedCalls", false))

        // The dialer's answer and in-call screens, attached to an app activity, get the ad fields from its graph
        val answer = AnswerFragment()
        val inCall = InCallFragment()
        init.supportFragmentManager.beginTransaction().add(answer, "answer").add(inCall, "inCall").commitNow()
        (FragmentComponentManager(answer).generatedComponent() as AnswerFragment_GeneratedInjector).injectAnswerFragment(answer)
        (FragmentComponentManager(inCall).generatedComponent() as InCallFragment_GeneratedInjector).injectInCallFragment(inCall)
        assertInjected(answer)
        assertInjected(inCall)
    }
}
