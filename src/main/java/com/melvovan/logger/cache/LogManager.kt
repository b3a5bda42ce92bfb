/*
 * Manages a directory of log files, using only top-level files whose extension matches
 * LOG_FILE_EXTENSION and whose base name contains LOG_FILE_PREFIX, both case-insensitive. It
 * deletes them oldest-first by last-modified time until the directory fits under a size cap in
 * megabytes, deletes files older than a day count, and reads the remaining files into LogItem
 * lists. Every operation reads logPath on each call, so changing it redirects later calls.
 */
package com.melvovan.logger.cache

import com.melvovan.logger.exts.currentDateTime
import com.melvovan.logger.exts.getDirSize
import com.melvovan.logger.logger.printer.LogItem
import java.io.File

class LogManager(
    var logPath: String = "",
    var maxLogSizeMb: Double = DEFAULT_MAX_LOG_SIZE,
    var maxKeepDaily: Int = DEFAULT_KEEP_DAILY,
) {

    companion object {
        private const val KB = 1024L // Kilobyte
        private const val MB = 1024L * 1024L // Megabyte
        private const val DAY = 24L * 3600L * 1000L // Millisecond of one day
        private const val DEFAULT_MAX_LOG_SIZE: Double = 10.0 //MB
        private const val DEFAULT_KEEP_DAILY: Int = 7 //days
    }

    /**
     * Recurses, deleting one oldest file per step, until the size is within the cap or no
     * candidate can be deleted; a failed size read counts as not over size, which stops the loop.
     */
    fun cleanOverSizeLogFiles() {
        if (isOverSize() && deleteOldestLogFile()) {
            cleanOverSizeLogFiles()
        }
    }

    fun cleanExpiredLogFiles() {
        // Example: with maxKeepDaily 7, files last modified 604,800,000 ms or more before now are
        // deleted.
        val expiryTime = currentDateTime() - (maxKeepDaily * DAY)
        deleteExpiredFile(expiryTime)
    }

    private fun isOverSize(): Boolean {
        return try {
            // Compares bytes with the cap; the default 10.0 MB is 10,485,760 bytes.
            getDirSize(File(logPath)) > (maxLogSizeMb * MB)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun deleteOldestFile() {
        deleteOldestLogFile()
    }

    private fun deleteOldestLogFile(): Boolean {
        // Only top-level entries with the log extension and a name containing the prefix, both
        // case-insensitive, are candidates. firstOrNull stops at the oldest file whose delete succeeds.
        return File(logPath).walk().maxDepth(1).filter { dir ->
            dir.extension.equals(LOG_FILE_EXTENSION, true)
        }.filter { dir ->
            dir.nameWithoutExtension.contains(LOG_FILE_PREFIX, true)
        }.sortedBy { item ->
            item.lastModified()
        }.firstOrNull { file ->
            deleteFile(file)
        } != null
    }

    fun deleteExpiredFile(expiryTime: Long) {
        File(logPath).walk().maxDepth(1).filter { dir ->
            dir.extension.equals(LOG_FILE_EXTENSION, true)
        }.filter { dir ->
            dir.nameWithoutExtension.contains(LOG_FILE_PREFIX, true)
        }.forEach { file ->
            try {
                // A file modified exactly at the expiry time is deleted too.
                if (file.lastModified() <= expiryTime) {  // check 'lastModified' of file.
                    deleteFile(file)
                }
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getLogFiles(): List<File> {
        val logFiles = ArrayList<File>()
        File(logPath).walk().maxDepth(1).filter { dir ->
            dir.extension.equals(LOG_FILE_EXTENSION, true)
        }.filter { dir ->
            dir.nameWithoutExtension.contains(LOG_FILE_PREFIX, true)
        }.sortedBy { item ->
            item.lastModified()
        }.forEach { file ->
            println(file)
            logFiles.add(file)
        }
        return logFiles
    }

    fun readLogItem(logFile: File): List<LogItem> {
        val logItemList = ArrayList<LogItem>()
        logFile.forEachLine { line ->
            val length = line.indexOf(LOG_DELIMITER)
            val logItem = LogItem.fromString(line, length)
            logItemList.add(logItem)
        }
        return logItemList
    }

    private fun deleteFile(file: File): Boolean {
        // Directories and missing paths report false, so callers move on to the next candidate.
        return if (file.isFile && file.exists()) {
            file.delete()
        } else false
    }

    /**
     * Re-lists and re-reads every file on each call, oldest first, pairing each file with its
     * parsed items.
     */
    fun getLogFileList(): List<LogFile> {
        val list = ArrayList<LogFile>()
        getLogFiles().forEach { file ->
            list.add(
                LogFile(
                    logFile = file,
                    logItemList = readLogItem(file)
                )
            )
        }
        return list
    }
}
