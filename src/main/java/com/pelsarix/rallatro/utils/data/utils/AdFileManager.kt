package com.pelsarix.rallatro.utils.data.utils

import android.app.Activity
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.repositories.DefaultGenericRepository
import com.pelsarix.rallatro.utils.utilities.ZipExtractor
import com.github.kittinunf.fuel.httpDownload
import com.github.kittinunf.result.Result
import org.apache.commons.io.IOUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.io.NoSuchFileException

class AdFileManager() {
    /**
     * Method to check the temp video file of an ad.
     * Returns `true` if it exists and is newer than 2 hours.
     * If it exists but is older, it deletes the temp file and returns `false`.
     */
    private fun isRecentTempVideo(ad: Ads): Boolean {
        val directory = RallaTroUtils.helper.getVideosDirectory()

        if (!directory.exists()) return false

        val parentDir = directory.parent
        // Temp sits beside the videos directory, matching the layout created in ensureDirectories.
        val path = "$parentDir${File.separator}Temp${File.separator}${ad._id}${
            ad.videoUrl!!.substring(
                ad.videoUrl!!.lastIndexOf(".")
            )
        }"

        if (!File(path).exists()) return false

        // Cutoff is the current time minus 2 hours.
        val cal = Calendar.getInstance()
            .apply {
                time = Date()
                add(Calendar.HOUR, -2)
            }
        val date = Date(File(path).lastModified())

        // A temp file newer than the cutoff makes this return true, and callers then skip the
        // download; an older one is deleted so a fresh download can take its place.
        if (date.before(cal.time)) File(path).deleteRecursively() else return true

        return false
    }

    /**
     * Method to check if a valid thumbnail exists in cache. It compares the timestamp of the URL
     * to ensure the cached thumbnail matches the current one. Deletes outdated thumbnails if needed.
     */
    private fun isThumbnailCached(ad: Ads): Boolean {
        val ext = ad.thumbnailUrl!!.substring(
            ad.thumbnailUrl!!.lastIndexOf(".")
        )
        // For a URL ending "x_ts_42.png" the timestamp is "42" and the extension ".png", giving
        // the cache name "<_id>_thumbnail_42.png".
        val currentTimestamp = ad.thumbnailUrl!!.substringAfter("_ts_")
            .substringBefore(".")

        val directory = RallaTroUtils.helper.getVideosDirectory()

        if (!directory.exists()) return false

        // Only the first file matching the prefix is inspected.
        val file = directory.listFiles()?.firstOrNull { it ->
            it.name.contains("${ad._id}_thumbnail_")
        }

        if (file != null) {
            val cachedTimestamp = file.name.substringAfter("_thumbnail_")
                .substringBefore(".")
            // A cached thumbnail whose timestamp differs from the current URL is removed, so the
            // check below fails and a new copy is fetched.
            if (file.exists() && cachedTimestamp != currentTimestamp) {
                file.delete()
            }
        }

        val filePath = "${directory.path}${File.separator}${ad._id}_thumbnail_$currentTimestamp$ext"

        return File(filePath).exists()
    }

    /**
     * Method to check the temp thumbnail of an ad.
     * Returns `true` if it exists and is newer than 2 hours.
     * If it exists but is older, it deletes the temp file and returns `false`.
     */
    private fun isRecentTempThumbnail(ad: Ads): Boolean {
        val ext = ad.thumbnailUrl!!.substring(
            ad.thumbnailUrl!!.lastIndexOf(".")
        )
        val currentTimestamp = ad.thumbnailUrl!!.substringAfter("_ts_")
            .substringBefore(".")

        val directory = RallaTroUtils.helper.getVideosDirectory()

        if (!directory.exists()) return false

        val parentDir = directory.parent
        val path = "$parentDir${File.separator}Temp${File.separator}${ad._id}_thumbnail_$currentTimestamp$ext"

        if (!File(path).exists()) return false

        val cal = Calendar.getInstance()
            .apply {
                time = Date()
                add(Calendar.HOUR, -2)
            }
        val date = Date(File(path).lastModified())

        if (date.before(cal.time)) File(path).deleteRecursively() else return true

        return false
    }

    /**
     * Method to delete a file or recursively delete all files and directories inside a directory.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            // Children go first because deleting a non-empty directory fails.
            for (child in fileOrDirectory.listFiles()) {
                deleteRecursive(child)
            }
        }
        fileOrDirectory.delete()
    }

    /**
     * Method to check if an ad video or HTML file exists in the cache directory.
     */
    fun isAdCached(ad: Ads): Boolean {
        val directory = RallaTroUtils.helper.getVideosDirectory()

        if (!directory.exists()) return false

        val filePath = if (ad.type == "html") {
            "${RallaTroUtils.helper.getVideosDirectory().path}${File.separator}${ad._id}${File.separator}index.html"
        } else {
            "${directory.path}${File.separator}${ad._id}${
                ad.videoUrl!!.substring(
                    ad.videoUrl!!.lastIndexOf(
                        "."
                    )
                )
            }"
        }

        return File(filePath).exists()
    }

    /**
     * Method to check if there is an active internet connection for downloading ads.
     * Calls the [onFinish] callback with true if the connection is successful, false otherwise.
     */
    fun checkOnlineAvailability(hasInternetConnection: Boolean, onFinish: (Boolean) -> Unit) {
        // Without a connection the callback fires immediately and no request is made.
        if(!hasInternetConnection) onFinish(false)
        else {
            DefaultGenericRepository()
                .checkInternetAvailabilityForShowOnlyOnlineAds(
                    {
                        onFinish(true)
                    },
                    {
                        onFinish(false)
                    }
                )
        }

    }

    /**
     * Method to ensure directories for videos, temporary files, and a nomedia file exist.
     */
    fun ensureDirectories() {
        val videosDirectory: File = RallaTroUtils.helper.getVideosDirectory()
        if (!videosDirectory.exists()) videosDirectory.mkdirs()

        // The .nomedia marker in the parent directory keeps Android's media scanner from indexing
        // the cached files.
        val nomedia = File(videosDirectory.parentFile.toString() + File.separator + ".nomedia")
        if (!nomedia.exists()) nomedia.createNewFile()

        val tempDirectory = File(videosDirectory.parent + File.separator + "Temp")
        if (!tempDirectory.exists()) tempDirectory.mkdirs()
    }

    /**
     * Method to clear all cached ads from the video directory.
     */
    fun clearAllAds() {
        val moviesDir = RallaTroUtils.helper.getVideosDirectory()

        if (moviesDir.exists()) {
            val files = moviesDir.listFiles()
            if (files.isNotEmpty()) {
                for (file in moviesDir.listFiles()) {
                    try {
                        deleteRecursive(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Method to download a video ad if it's not already cached or temporarily stored.
     */
    fun downloadVideo(ad: Ads, folder: File, tempFolder: File, onSuccess: (Ads) -> Unit, onError: (Ads) -> Unit) {
        val videoUrl = ad.videoUrl
        val ext = ad.videoUrl!!.substring(
            ad.videoUrl!!.lastIndexOf("."))

        val temporaryFile = File(tempFolder.path+ File.separator + ad._id + ext)
        val destinationFile = File(folder.path+ File.separator + ad._id + ext)

        // Order matters: a cached file wins, a recent temp file fails the ad without a new request,
        // and only otherwise is the video downloaded.
        if (isAdCached(ad)) {
            onSuccess(ad)
        }else if (isRecentTempVideo(ad)) {
            onError(ad)
        }else if (videoUrl != null) {
            videoUrl
                .httpDownload()
                .fileDestination{ res, req ->
                    temporaryFile
                }
                .timeout(3 * 60 * 1000)
                .timeoutRead(3 * 60 * 1000)
                .response{ _, response, result ->
                    when(result){
                        is Result.Success -> {
                            // A size mismatch between the server-reported length and the written
                            // temp file is treated as a failed download, and the destination is
                            // left untouched.
                            if (response.contentLength == temporaryFile.length()) {
                                // Only exceptions other than the two missing-file cases abort with
                                // onError; those two fall through to the fileSize assignment and
                                // onSuccess.
                                try {
                                    temporaryFile.copyTo(destinationFile, true)
                                } catch (e: FileNotFoundException) {
                                } catch (e: NoSuchFileException) {
                                } catch (e: Exception) {
                                    if (temporaryFile.exists()) temporaryFile.delete()
                                    onError(ad)
                                    return@response
                                }

                                // fileSize is the server-reported length, which at this point
                                // equals the temp file's size.
                                ad.fileSize = response.contentLength
                                // HTML ads arrive as a zip and are extracted into "<_id>/", which
                                // is where isAdCached looks for index.html.
                                if (ad.type == "html") {
                                    val destinationHtmlPath = destinationFile.path
                                    ZipExtractor(
                                        destinationHtmlPath,
                                        folder.path + File.separator + ad._id + File.separator
                                    )
                                        .unzip()
                                }

                                onSuccess(ad)

                            }else {
                                onError(ad)
                            }

                            // The temp file is removed after either callback, so it never outlives
                            // a completed response; the early-return path removes it itself.
                            if (temporaryFile.exists()) temporaryFile.delete()
                        }
                        is Result.Failure -> {
                            if (temporaryFile.exists()) temporaryFile.delete()
                            onError(ad)
                        }
                    }
                }
        }
    }

    /**
     * Method to download a thumbnail image if it's not already cached or temporarily stored.
     */
    fun downloadThumbnail(ad: Ads, folder: File, tempFolder: File, onComplete: () -> Unit) {
        val thumbnailUrl = ad.thumbnailUrl
        val ext = ad.thumbnailUrl!!.substring(ad.thumbnailUrl!!.lastIndexOf("."))
        val currentTimestamp = ad.thumbnailUrl!!.substringAfter("_ts_").substringBefore(".")

        val temporaryFile = File("${tempFolder.path}${File.separator}${ad._id}_thumbnail_$currentTimestamp$ext")
        val destinationFile = File("${folder.path}${File.separator}${ad._id}_thumbnail_$currentTimestamp$ext")

        if (isThumbnailCached(ad)) {
            onComplete()
        } else if (isRecentTempThumbnail(ad)) {
            onComplete()
        } else if (thumbnailUrl != null) {
            thumbnailUrl.httpDownload()
                .fileDestination { _, _ -> temporaryFile }
                .timeout(3 * 60 * 1000)
                .timeoutRead(3 * 60 * 1000)
                .response { _, response, result ->
                    when (result) {
                        is Result.Success -> {
                            if (response.contentLength == temporaryFile.length()) {
                                try {
                                    temporaryFile.copyTo(destinationFile, true)
                                } catch (e: FileNotFoundException) {
                                } catch (e: NoSuchFileException) {
                                } catch (e: Exception) {
                                    if (temporaryFile.exists()) temporaryFile.delete()
                                    onComplete()
                                    return@response
                                }
                                onComplete()
                            } else {
                                onComplete()
                            }
                            if (temporaryFile.exists()) temporaryFile.delete()
                        }

                        is Result.Failure -> {
                            if (temporaryFile.exists()) temporaryFile.delete()
                            onComplete()
                        }
                    }
                }
        }
    }

    /**
     * Method to read and extract a zip file from the assets and return its contents as a string.
     */
    fun readZipAsset(sFileName: String, activity: Activity): String? {
        var allres: String? = null
        val byteArrayOutputStream = ByteArrayOutputStream()

        try {
            val `is` = ZipInputStream(activity.getAssets().open(sFileName));
            var readed = 0L
            // Reads entries until one yields bytes, so empty leading entries are skipped; a
            // directory entry or the end of the archive stops the loop, and only that first
            // non-empty entry's content is returned.
            while (readed == 0L) {
                var ze: ZipEntry? = null;
                ze = `is`.nextEntry
                if (ze == null || ze!!.isDirectory) break
                readed = IOUtils.copyLarge(`is`, byteArrayOutputStream)
                `is`.closeEntry()
            }
            `is`.close();
            // Returns null when nothing was read or any exception occurred, never an empty string.
            if (readed > 0)
                allres = String(byteArrayOutputStream.toByteArray(), charset("UTF-8"))
        } catch (e: Exception) {
            println("Error unzip: " + e.message)
        }
        return allres
    }
}
