/*
 * Returns the paths of "log" and "cache" folders under the app's external files directory,
 * creating each folder on first use.
 */
package com.mobile.app.util

import android.content.Context
import java.io.File

object FileUtils {
    @JvmStatic
    fun getDefaultLogPath(context: Context): String {
        // If getExternalFilesDir returns null, the File constructor ignores the parent, so the
        // path is just "log".
        val fileDir: File? = File(context.getExternalFilesDir(null), "log")
        val filePath = fileDir?.absolutePath ?: ""
        val file = File(filePath)
        if (file.exists().not()) {
            file.mkdirs()
        }
        return filePath
    }

    @JvmStatic
    fun getDefaultCachePath(context: Context): String {
        val fileDir: File? = File(context.getExternalFilesDir(null), "cache")
        val filePath = fileDir?.absolutePath ?: ""
        val file = File(filePath)
        if (file.exists().not()) {
            file.mkdirs()
        }
        return filePath
    }
}
