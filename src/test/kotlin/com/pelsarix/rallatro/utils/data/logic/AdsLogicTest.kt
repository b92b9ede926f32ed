/*
 * Checks AdsLogic.recalculateAds in two cases. On a roaming cellular network it requests nothing.
 * Off roaming it downloads the ads the server lists, with their media, and removes files in the
 * videos directory that belong to no listed or still-running ad. Each test signs up, creates the
 * videos directory and sets the active network's capabilities through Robolectric's shadows. The
 * download test then waits for the download flag to clear and for the DOWNLOAD_ADS_TAG record to
 * reach SUCCESS.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.utils.RallaTroUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsLogicTest : LogicTestBase() {
    private lateinit var videos: File

    @Before
    fun registered() {
        signUp()
        videos = RallaTroUtils.getVideosDirectory().apply { mkdirs() }
    }

    /**
     * Gives the active network cellular transport and adds NET_CAPABILITY_NOT_ROAMING only when
     * not roaming, so roaming is expressed by that capability's absence.
     */
    private fun onNetwork(roaming: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        if (!roaming) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    fun nothingIsRequestedOnARoamingNetwork() {
        onNetwork(roaming = true)
        adsLogic.recalculateAds(true, true)
        // The lowered flag and the absent task record together show the download was never
        // started, rather than having finished quickly.
        assertFalse(AdsLogic.isDownloadInProgress())
        assertNull(taskRecords.getTaskRecord(AdsLogic.DOWNLOAD_ADS_TAG))
    }

    @Test
    fun listedAdsAreSavedWithTheirMediaAndUnlistedFilesPruned() {
        onNetwork(roaming = false)
        // Files whose names match no stored ad, a video and its thumbnail, which pruning must
        // remove.
        val unlisted = listOf(File(videos, "0ld.mp4"), File(videos, "0ld_thumbnail_1.png")).onEach { it.writeText("x") }
        // An ad no longer listed keeps its file while its campaign runs
        adsRepository.insertAd(Ads().apply { _id = "running"; endDate = Date(System.currentTimeMillis() + 86_400_000L); inDisk = true })
        val running = File(videos, "running.mp4").apply { writeText("x") }

        adsLogic.recalculateAds(true, true)
        // recalculateAds works in the background, so the test waits until the flag is down and the
        // record says SUCCESS.
        waitUntil { !AdsLogic.isDownloadInProgress() && taskRecords.getTaskRecord(AdsLogic.DOWNLOAD_ADS_TAG)?.status == "SUCCESS" }

        // The ids the server lists, in video, image, html order.
        val (video, image, html) = listOf("65a1f0c2e4b0a1b2c3d40001", "65a1f0c2e4b0a1b2c3d40002", "65a1f0c2e4b0a1b2c3d40003")
        assertEquals(setOf(video, image, html), adsRepository.getInDiskAds().map { it._id }.toSet())
        val media = Paths.get("stubs/server/data/media")
        assertEquals(Files.size(media.resolve("video-ad.mp4")), File(videos, "$video.mp4").length())
        assertEquals(Files.size(media.resolve("image-ad.png")), File(videos, "$image.png").length())
        // The html ad is stored as a directory named by its id that holds index.html, not as a
        // single file.
        assertTrue(File(videos, "$html/index.html").exists())
        // The thumbnail is polled on its own, since it may still be arriving when the download
        // task reports SUCCESS.
        waitUntil { File(videos, "${video}_thumbnail_1.png").exists() }
        assertEquals("RALLATRO", adsRepository.getAdById(video)!!.adServiceType)

        assertTrue(unlisted.none { it.exists() })
        assertTrue(running.exists())
        // The running ad keeps its file but is marked as not on disk, because it is no longer
        // listed.
        assertFalse(adsRepository.getAdById("running")!!.inDisk!!)
    }
}
