/*
 * Extracts the entries of the archive at zipFile under the directory location, then deletes the
 * archive. The constructor creates the destination up front; unzip streams entries in order, drops
 * any whose canonical path falls outside location, and writes files in 2048-byte chunks. Paths are
 * built by plain string concatenation, so location needs a trailing separator.
 */
package com.pelsarix.rallatro.utils.utilities

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZipExtractor(private val zipFile: String, private val location: String) {


    init {
        dirChecker("")
    }

    private fun isInsideLocation(path: String): Boolean {
        val base = File(location).canonicalPath
        val target = File(path).canonicalPath
        // The added separator stops a sibling from passing: with base /data/out, /data/out2/a
        // fails while /data/out/a passes.
        return target.startsWith(base + File.separator)
    }

    private fun dirChecker(dir: String) {
        val f = File(location + dir)
        if (!f.isDirectory) {
            f.mkdirs()
        }
    }

    fun unzip() {

        try {
            val fin = FileInputStream(zipFile)
            val zin = ZipInputStream(fin)
            var ze: ZipEntry? = null
            try {
            // The lambda assigns the next entry and yields it; null marks the end of the archive.
            while ({ ze = zin.nextEntry; ze }() != null) {

                try {
                    if (!isInsideLocation(location + ze!!.name)) {
                        continue
                    }
                    if (ze!!.isDirectory) {
                        dirChecker(ze!!.name)
                    } else {
                        // Parent directories are created here because an archive may list a file
                        // before, or without, its directory entry.
                        File(location + ze!!.name).parentFile?.mkdirs()
                        val fout = FileOutputStream(location + ze!!.name)
                        val bufout = BufferedOutputStream(fout)
                        try {
                            val buffer = ByteArray(2048)
                            var read = 0
                            // read returns -1 at the end of the current entry, not the whole
                            // archive.
                            while ({ read = zin.read(buffer); read }() != -1) {
                                bufout.write(buffer, 0, read)
                            }
                        } finally {
                            bufout.close()
                        }
                        zin.closeEntry()
                        fout.close()
                    }
                } catch (e: Exception) {
                    // skip entries that fail to extract
                }

            }
            } finally {
                zin.close()
            }
            // Reached only when iterating the archive did not throw; entries that failed
            // individually still allow deletion.
            File(zipFile).delete()
        } catch (e: Exception) {
            // extraction is best effort
        }

    }

}
