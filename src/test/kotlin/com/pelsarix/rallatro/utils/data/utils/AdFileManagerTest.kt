/*
 * Checks AdFileManager's downloads into the videos directory through a Temp directory beside it,
 * against a StubServer that serves the media folder's parent. One test fetches the ad list for a
 * new user, downloads each ad and a thumbnail, and compares their sizes with the served files.
 * Another feeds a short response from a raw socket. The third checks, through StorageUtils, how
 * the age of a temporary cover file decides whether it counts and is kept.
 */
package com.pelsarix.rallatro.utils.data.utils

import android.app.Application
import com.github.kittinunf.fuel.json.FuelJson
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultUserRepository
import com.pelsarix.rallatro.utils.data.logic.LogicTestBase.Companion.await
import config.AdsConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import server.StubServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.nio.file.Paths
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdFileManagerTest {
    private val media = Paths.get("stubs/server/data/media")
    /**
     * The server's data root is the media folder's parent, the same path the other tests pass.
     */
    private val server = StubServer(0, media.parent)
    private lateinit var videos: File
    private lateinit var temp: File

    @Before
    fun setUp() {
        SugarContext.init(RuntimeEnvironment.getApplication())
        AppContextHolder.set(RuntimeEnvironment.getApplication())
        server.start()
        AdsConfigHolder.basePath = server.baseUrl()
        // Creates the directories before videos and temp are read.
        AdFileManager().ensureDirectories()
        videos = RallaTroUtils.helper.getVideosDirectory()
        // Temp sits beside the videos directory.
        temp = File(videos.parent, "Temp")
    }

    @After
    fun tearDown() {
        server.stop()
        SugarContext.terminate()
    }

    /**
     * Completes with true on the success callback and false on the failure callback.
     */
    private fun download(ad: Ads) = await<Boolean> { done -> AdFileManager().downloadVideo(ad, videos, temp, { done(true) }, { done(false) }) }

    @Test
    fun fetchedAdsAreDownloadedToFilesOfTheServedSize() {
        // A whitelisted number needs no SMS code.
        val users = DefaultUserRepository()
        val reply = await<FuelJson> { done -> users.registerMsisdn("359888000001", "uuid-ads", null, null, "en", "1.0", { done(it) }, {}) }
        users.insertUser(User().apply { token = reply.obj().getString("userToken") })

        // Fetches the active ads for the stored user's token. The second callback argument is
        // ignored, and a failure gives an empty array.
        val ads = await<Array<Ads>> { done -> DefaultAdsRepository().getRemoteUserAds("users/activeAdsForUser", null, { a, _ -> done(a) }, { done(emptyArray()) }) }
        assertEquals(listOf("video", "image", "html"), ads.map { it.type })

        val (video, image, html) = ads.map { it._id }
        // A temp file left by a download interrupted three hours ago gives way to a new download
        File(temp, "$video.mp4").apply { writeText("part"); setLastModified(System.currentTimeMillis() - 3 * 3_600_000L) }
        // The ad's type is the assertion message, which names the download that failed.
        ads.forEach { assertEquals(it.type, true, download(it)) }
        assertEquals(Files.size(media.resolve("video-ad.mp4")), File(videos, "$video.mp4").length())
        assertEquals(Files.size(media.resolve("image-ad.png")), File(videos, "$image.png").length())
        // The image ad's fileSize from the list equals the size of the served file.
        assertEquals(Files.size(media.resolve("image-ad.png")), ads[1].fileSize)
        // The html ad ends up as a directory whose index.html is 382 bytes.
        assertEquals(382L, File(videos, "$html/index.html").length())

        // downloadThumbnail takes only a completion callback, so it is awaited for its effect on
        // disk.
        await<Unit> { done -> AdFileManager().downloadThumbnail(ads[0], videos, temp) { done(Unit) } }
        assertEquals(Files.size(media.resolve("thumb_ts_1.png")), File(videos, "${video}_thumbnail_1.png").length())
    }

    @Test
    fun downloadShorterThanItsContentLengthIsRefused() {
        // Declares 1000 bytes, sends 10 and hangs up.
        val short = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            // Reads the request once, then answers with a Content-Length of 1000 followed by 10
            // zero bytes, and closes the socket.
            short.accept().use { socket ->
                socket.getInputStream().read(ByteArray(4096))
                socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n".toByteArray() + ByteArray(10))
            }
        }
        short.use {
            val ad = Ads().apply { _id = "short"; type = "video"; videoUrl = "http://127.0.0.1:${short.localPort}/short.mp4" }
            // The download fails and leaves neither the final file nor the temp file.
            assertFalse(download(ad))
            assertFalse(File(videos, "short.mp4").exists())
            assertFalse(File(temp, "short.mp4").exists())
        }
    }

    @Test
    fun aTempCoverCountsOnlyWhileItsDownloadIsRecent() {
        // The URL points at nothing served, and the check works on the temp file written below.
        val config = ConfigurationRallaTro().apply { coverImageName = "cover"; coverImageUrl = "http://127.0.0.1/cover.jpg" }
        val storage = StorageUtils().apply { createDirectories() }
        // The temp cover sits in Temp beside the cover directory.
        val cover = File(storage.getCoverImageDir().parent, "Temp/cover.jpg").apply { writeText("part") }
        assertTrue(storage.isRecentTempCover(config))
        assertTrue(cover.exists())
        // Once it is three hours old, the same file no longer counts as recent, and
        // isRecentTempCover deletes it.
        cover.setLastModified(System.currentTimeMillis() - 3 * 3_600_000L)
        assertFalse(storage.isRecentTempCover(config))
        assertFalse(cover.exists())
    }
}
