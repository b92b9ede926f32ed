/*
 * Checks when the task tracker counts a task as due, and that stopping tasks uploads their run
 * records. isTaskDue is traced through a never-run task, a fresh success, an end older than the
 * interval, the fixed push interval and a fresh failure.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchedulerTaskRunnerTest : LogicTestBase() {

    @Test
    fun taskIsDueOnceItsIntervalPassedOrItFailed() {
        signUp() // syncInterval 900000 ms
        assertTrue("never run", tracker.isTaskDue("DOWNLOAD_ADS"))

        // Start and end are saved in two calls, the second with SUCCESS and code 200.
        tracker.saveTaskStatus("DOWNLOAD_ADS", Date(), null, null, null)
        tracker.saveTaskStatus("DOWNLOAD_ADS", null, Date(), Status.SUCCESS.status, "200")
        assertFalse("ended just now", tracker.isTaskDue("DOWNLOAD_ADS"))

        // An end 900,001 ms ago is 1 ms past the 900,000 ms syncInterval.
        tracker.saveTaskStatus("DOWNLOAD_ADS", null, Date(System.currentTimeMillis() - 900_001), null, null)
        assertTrue("interval passed", tracker.isTaskDue("DOWNLOAD_ADS"))

        // The ad history is pushed every 5 minutes whatever syncInterval says
        tracker.saveTaskStatus("PUSH_AD_HISTORY", null, Date(System.currentTimeMillis() - 300_001), Status.SUCCESS.status, "200")
        assertTrue(tracker.isTaskDue("PUSH_AD_HISTORY"))

        tracker.saveTaskStatus("DOWNLOAD_ADS", null, Date(), Status.FAILED.status, "500: down")
        // A FAILED status makes the task due at once, even though it just ended.
        assertTrue("failed just now", tracker.isTaskDue("DOWNLOAD_ADS"))
    }

    @Test
    fun stopTasksUploadsTheRunRecords() {
        val user = signUp()
        tracker.saveTaskStatus("DOWNLOAD_ADS", Date(), Date(), Status.FAILED.status, "500: down")
        tracker.stopTasks()
        // stopTasks sends in the background, and the flag drops once the send is done.
        waitUntil { !SchedulerTaskRunner.sendingInProgress }

        val record = server.uploads("users/mobileTaskInfo", user.msisdn).single { it.path("taskName").asText() == "DOWNLOAD_ADS" }
        assertEquals("FAILED", record.path("status").asText())
    }
}
