/*
 * Finds a hidden .SmartAds folder in app storage and manages the cover images kept inside it. By
 * default the folder sits under the internal files dir; when external storage is mounted and a
 * second external files dir exists, that one is used instead. Within .SmartAds there are two
 * sibling folders, CoverImages and Temp, and a .nomedia file. A cover file's name is the config's
 * coverImageName plus the extension cut from coverImageUrl. hasCachedCover looks in CoverImages
 * and isRecentTempCover looks in Temp, and both return false until createDirectories has made the
 * folders. clearCoverImages empties CoverImages through deleteRecursively.
 */
package com.pelsarix.rallatro.utils.data.utils

import android.content.Context
import android.os.Environment
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import java.io.File
import java.util.Calendar
import java.util.Date

class StorageUtils {
    companion object {
        val TAG: String = "StorageUtils"
    }

    fun getCoverImageDir(): File {
        val context: Context = AppContextHolder.getContext().applicationContext
        val isMounted: Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

        // This internal path is kept when storage is unmounted, when getExternalFilesDirs returns
        // null or one entry, or when reading index 1 throws.
        var mainDir: File = File(context.filesDir.absolutePath, ".SmartAds")

        if (isMounted) {
            val externalFilesDirs: Array<File>? = context.getExternalFilesDirs(null)

            if (externalFilesDirs != null) {
                try {
                    // Prefer the secondary external storage when there is one
                    if (externalFilesDirs.count() >= 2) {
                        mainDir = File(externalFilesDirs[1].absolutePath, ".SmartAds")
                    }
                } catch (ex: Throwable) {

                }
            }
        }

        // Example: with internal storage this yields <filesDir>/.SmartAds/CoverImages; the folder
        // itself is not created here.
        return File(mainDir.toString() + File.separator + "CoverImages")
    }

    fun hasCachedCover(appConfig: ConfigurationRallaTro): Boolean {
        val coverImageDir: File = getCoverImageDir()

        if (coverImageDir.exists()) {
            // Requires a non-null coverImageUrl. Example: name "cover" and URL ".../img.png" give
            // CoverImages/cover.png, because substring keeps everything from the last dot.
            val coverImagePath: String = coverImageDir.path.toString() + File.separator + appConfig.coverImageName + appConfig.coverImageUrl!!.substring(appConfig.coverImageUrl!!.lastIndexOf("."))

            if (File(coverImagePath).exists()) {
                return true
            }
        }

        return false
    }

    fun isRecentTempCover(appConfig: ConfigurationRallaTro): Boolean {
        val coverImageDir: File = getCoverImageDir()

        if (coverImageDir.exists()) {
            // The file is looked up in Temp, the sibling of CoverImages. This check only runs when
            // CoverImages exists, so a missing CoverImages folder returns false even if a Temp
            // file is present.
            val coverImagePath: String = coverImageDir.parent.toString() + File.separator + "Temp" + File.separator + appConfig.coverImageName + appConfig.coverImageUrl!!.substring(appConfig.coverImageUrl!!.lastIndexOf("."))

            if (File(coverImagePath).exists()) {
                val twoHoursAgo: Calendar = Calendar.getInstance()
                twoHoursAgo.time = Date()
                twoHoursAgo.add(Calendar.HOUR, -2)

                // Returns true only for a Temp file younger than two hours, which still belongs to
                // a running download. An older file is deleted and false is returned.
                if (Date(File(coverImagePath).lastModified()).before(twoHoursAgo.time)) {
                    File(coverImagePath).deleteRecursively()
                } else {
                    return true
                }
            }
        }

        return false
    }

    fun createDirectories() {
        try {
            val mainDir: File = getCoverImageDir()

            if (!mainDir.exists()) {
                mainDir.mkdirs()
            }

            // .nomedia goes in .SmartAds, the parent of CoverImages. By Android convention this
            // keeps the media scanner from indexing the cover files.
            val noMedia: File = File(mainDir.parentFile.toString() + File.separator + ".nomedia")
            if (!noMedia.exists()) {
                noMedia.createNewFile()
            }

            val tempDir: File = File(mainDir.parent + File.separator + "Temp")

            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }

        } catch(ex: Exception) {

        }
    }

    fun clearCoverImages() {
        try {
            val coverImageDir: File = getCoverImageDir()

            // listFiles may return null. The == true check treats null the same as an empty
            // folder.
            if (coverImageDir.listFiles()?.isNotEmpty() == true) {
                for (file in coverImageDir.listFiles()) {
                    try {
                        // Each entry is deleted inside its own try, so a failure on one file does
                        // not stop the rest of the loop.
                        deleteRecursively(file)
                    } catch (ex: Exception) {

                    }
                }
            }

        } catch(ex: Exception) {

        }
    }

    /**
     * Children are deleted before their parent because File.delete fails on a directory that is
     * not empty. The boolean result of delete is ignored.
     */
    fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory)
            for (child in fileOrDirectory.listFiles())
                deleteRecursively(child)

        fileOrDirectory.delete()
    }
}
