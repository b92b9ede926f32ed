/*
 * Checks that flushing ad history uploads every stored row and moves the push watermark, and that
 * clear then drops only the rows older than it. The test saves three displays of an inactive ad
 * and waits for the push task record to reach SUCCESS. It then reads the uploads the server
 * received for the user and checks which rows are left.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import com.orm.SugarRecord
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsHistoryLogicImplTest : LogicTestBase() {

    @Test
    fun pushedHistoryMovesTheWatermarkAndIsDeletedBehindIt() {
        val user = signUp()
        val ended = Ads().apply { _id = "ended"; status = "inactive" }.also { adsRepository.insertAd(it) }
        val day = 86_400_000L
        // The displays are four days, three days, and three days less a minute ago. The last one
        // is the newest, so it becomes the pushDate.
        val times = listOf(4 * day, 3 * day, 3 * day - 60_000).map { Date(System.currentTimeMillis() - it) }
        times.forEach { time -> adsHistory.insertAdHistory(AdsHistory().apply { _id = "ended"; ad = ended; adType = "unlock"; displayDateTime = time }) }

        adsHistoryLogic.flushAdsHistory()
        // flushAdsHistory returns before the upload ends, so the test waits on the task record the
        // push writes.
        waitUntil { taskRecords.getTaskRecord(AdsHistoryLogicImpl.PUSH_AD_HISTORY_KEY)?.status == "SUCCESS" }

        assertEquals(listOf("ended", "ended", "ended"), server.uploads("adHistory", user.msisdn).map { it.path("adID").asText() })
        assertEquals(times.last(), adsHistory.getLastAdHistoryPushDate()!!.pushDate)

        // Rows behind the watermark go; the one at it stays until the next push moves it
        adsHistoryLogic.clear()
        assertEquals(listOf(times.last()), SugarRecord.listAll(AdsHistory::class.java).map { it.displayDateTime })
    }
}
