/*
 * Drives AdsDisplayLogic's ad choice against one own image ad kept on disk, and checks the trigger
 * event each refusal rule returns. Every test starts from a signed-up user with the server's
 * configuration. The @Before then stores ad a1, active from the epoch until a day from now with
 * generous impression caps, and writes its file into the videos directory. The tests change one
 * input at a time (the file, the instance flag, the user's modes, the configuration or the user
 * row) and read the triggerEvent of the returned choice.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import com.orm.SugarRecord
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdViewTriggerEventEnum.*
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.repositories.DefaultEventsHistoryRepository
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsDisplayLogicTest : LogicTestBase() {
    /**
     * The media file of ad a1. Its name matches the last segment of videoUrl, and deleting it
     * makes the selector report the file as missing.
     */
    private lateinit var adFile: File

    @Before
    fun ownAdOnDisk() {
        signUp()
        adsRepository.insertAd(Ads().apply {
            _id = "a1"; type = "image"; status = "active"; videoUrl = "x/a1.png"; inDisk = true; weight = 1
            // endDate is one day (86,400,000 ms) ahead, so the campaign is running whenever the
            // tests run.
            startDate = Date(0); endDate = Date(System.currentTimeMillis() + 86_400_000L)
            // Caps of 10 impressions keep the per-user limits from refusing a1 after the single
            // impression these tests save.
            maxImpressionsPerUser = 10; maxImpressionsPerUserPerDay = 10
        })
        adFile = File(RallaTroUtils.getVideosDirectory().apply { mkdirs() }, "a1.png").apply { writeText("png") }
    }

    /**
     * Calls selectProperAd with the given mode and instance flag and fixes the other four boolean
     * arguments. thisInstance = false is the case checked as OTHER_APP_INSTANCE_WILL_DISPLAY.
     */
    private fun select(mode: String = "unlock", thisInstance: Boolean = true) =
        adSelector.selectProperAd(mode, false, false, true, thisInstance, true)

    @Test
    fun ownAdIsChosenWithItsFileAndTheRequestCounted() {
        // getNextProperAd is used here rather than select. Besides choosing the ad, it records the
        // request under the postcall mode in the events history.
        val ad = adSelector.getNextProperAd("postcall", false, true, true, true)
        assertEquals(SMARTADD_ADS_DISPLAYED, ad.triggerEvent)
        assertEquals("a1", ad.adId)
        assertEquals(AdContentType.SMARTADD, ad.adContentType)
        assertEquals(adFile, ad.adFile)
        // The request is counted in the events history, in its hour of the day
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        // The history row is keyed by local midnight in milliseconds as a string, plus the mode.
        // The hour column is read by reflection because the getter name, getHour0 to getHour23,
        // depends on the current hour.
        val row = DefaultEventsHistoryRepository().getCurrentEventHistory(day.timeInMillis.toString(), "postcall")!!
        assertEquals(1, row.javaClass.getMethod("getHour${Calendar.getInstance().get(Calendar.HOUR_OF_DAY)}").invoke(row))

        // With the file gone, the same selection reports SMARTADD_FILE_NOT_FOUND instead of
        // displaying a1.
        adFile.delete()
        assertEquals(SMARTADD_FILE_NOT_FOUND, select().triggerEvent)
    }

    @Test
    fun eachRuleRefusesInItsTurn() {
        // Order matters. Each step leaves its change in place, so every later assertion runs with
        // the earlier inputs still set and must use a mode or setting they don't block.
        assertEquals(OTHER_APP_INSTANCE_WILL_DISPLAY, select("postcall", thisInstance = false).triggerEvent)

        // Turning off postcall refuses only that mode, since unlock still gets a1, so the mode
        // check depends on the requested mode.
        users.updateUser(users.getUser()!!.apply { modePostcall = false })
        assertEquals(USER_MODE_NO_ELIGIBILITY, select("postcall").triggerEvent)
        assertEquals(SMARTADD_ADS_DISPLAYED, select("unlock").triggerEvent)

        // An ad seen within adsIdleTime blocks the next one while time distribution is off
        updateConfiguration { disableAdsTimeDistribution = true }
        // Saves one unlock impression of a1 now, so the last display falls within the idle window
        // and the next unlock request is refused.
        adsHistoryLogic.saveAdHistory("unlock", "a1", 1000, 1, 1000, false, InternetStatus.CONNECTED, null, null, "SMARTADD")
        assertEquals(TIME_RESTRICTION, select().triggerEvent)

        // No daily maximum is no limit
        updateConfiguration { disableAdsTimeDistribution = false; maxAdsPerDay = null }
        // Once time distribution is on again, the same saved impression no longer blocks, and a
        // null maxAdsPerDay sets no daily cap.
        assertEquals(SMARTADD_ADS_DISPLAYED, select().triggerEvent)

        updateConfiguration { maxAdsPerDay = 1 }
        // With a cap of 1, the impression saved above already fills the day.
        assertEquals(MAX_LIMIT_REACHED, select().triggerEvent)

        // An unauthorized user is refused as NO_REGISTERED_USER.
        users.updateUser(users.getUser()!!.apply { authorized = false })
        assertEquals(NO_REGISTERED_USER, select().triggerEvent)
        // Deleting every User row covers the missing-user case, which gives the same result.
        SugarRecord.deleteAll(User::class.java)
        assertEquals(NO_REGISTERED_USER, select().triggerEvent)
    }
}
