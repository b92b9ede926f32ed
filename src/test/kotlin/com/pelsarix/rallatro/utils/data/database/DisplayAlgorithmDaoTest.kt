/*
 * Tests DefaultDisplayAlgorithmRepository.getAdsWithDisplayAlgorithm against a Sugar database on a
 * plain Application, opened and closed around each test. Each test saves ads through ad() and
 * impressions through shown(), then compares the ids returned by run(), in the repository's order.
 * The cases are: which ads pass the date, disk and impression-cap filters and how weight orders
 * them; where a preferred time window places an ad; and which ads the clickable-only filter keeps.
 */
package com.pelsarix.rallatro.utils.data.database

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.AllowedTypes
import com.pelsarix.rallatro.utils.data.repositories.DefaultDisplayAlgorithmRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayAlgorithmDaoTest {
    /**
     * One day in milliseconds.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * Read once per test instance, so every date built within a test is measured from the same
     * instant.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() = SugarContext.init(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = SugarContext.terminate()

    private fun ad(id: String, start: Long = now - day, end: Long = now + day, inDisk: Boolean = true,
                   perUser: Int = 10, perDay: Int = 10, adUrl: String? = null, weight: Int = 1,
                   clickable: Boolean = false, window: Pair<String, String>? = null): Ads {
        // All four ad types are allowed, so type filtering never removes one of these ads.
        val types = AllowedTypes().apply { unlock = true; postcall = true; incomingCall = true; outgoingCall = true }
        types.save()
        return Ads().apply {
            _id = id; startDate = Date(start); endDate = Date(end); this.inDisk = inDisk
            maxImpressionsPerUser = perUser; maxImpressionsPerUserPerDay = perDay
            this.adUrl = adUrl; this.weight = weight; allowedTypes = types; containsClickableContent = clickable
            prefStartTime = window?.first; prefEndTime = window?.second
            save()
        }
    }

    /**
     * The history row takes the ad's _id and links the saved ad, counting as one "unlock"
     * impression at the given time.
     */
    private fun shown(ad: Ads, at: Long) = AdsHistory().apply {
        _id = ad._id; this.ad = ad; displayDateTime = Date(at); adType = "unlock"; save()
    }

    /**
     * Maps to _id so the assertions compare ordered id lists; null is passed as the second
     * argument.
     */
    private fun run(clickableOnly: Boolean = false) = DefaultDisplayAlgorithmRepository()
        .getAdsWithDisplayAlgorithm(clickableOnly, null)
        .map { it._id }

    @Test
    fun ranksOnlyAdsInTheirWindowOnDiskAndUnderTheirCaps() {
        ad("fresh", weight = 2)
        // Expected to rank above "fresh" because its weight is 5 against 2.
        ad("heavy", weight = 5)
        ad("ended", start = now - 3 * day, end = now - day)
        ad("future", start = now + day, end = now + 2 * day)
        ad("notDownloaded", inDisk = false)
        val dailyCapped = ad("dailyCapped", perDay = 2)
        // Both today, whatever the time of day
        shown(dailyCapped, now); shown(dailyCapped, now)
        // Three impressions since its start reach the per-user cap; the one before its start doesn't count.
        val userCapped = ad("userCapped", start = now - 5 * day, perUser = 3)
        // Six days ago is before the ad's start, five days ago.
        shown(userCapped, now - 6 * day)
        // Four, three and two days ago fall inside its window: three impressions, which equals
        // perUser.
        listOf(4, 3, 2).forEach { shown(userCapped, now - it * day) }

        // Only "heavy" and "fresh" pass all the filters.
        assertEquals(listOf("heavy", "fresh"), run())
    }

    @Test
    fun anAdBeforeItsSameDayPreferredWindowRanksBelowOneWithoutAWindow() {
        // The window starts in the day's last seconds, so now is before it; the seen ad would win a tie
        val anytime = ad("anytime")
        shown(anytime, now)
        // The ad has a window but has never been shown.
        ad("lateToday", window = "23:59:58" to "23:59:59")

        assertEquals(listOf("anytime", "lateToday"), run())
    }

    @Test
    fun clickableFilterKeepsOnlyAdsWithALandingPage() {
        // The only ad that is both current and has a non-blank adUrl.
        ad("withUrl", adUrl = "https://example.com")
        // An adUrl of a single space counts as no landing page.
        ad("blankUrl", adUrl = " ")
        ad("noUrl")
        ad("expiredWithUrl", start = now - 3 * day, end = now - day, adUrl = "https://example.com")
        // containsClickableContent alone does not keep an ad, and it has expired anyway.
        ad("expiredClickable", start = now - 3 * day, end = now - day, clickable = true)

        assertEquals(listOf("withUrl"), run(clickableOnly = true))
    }
}
