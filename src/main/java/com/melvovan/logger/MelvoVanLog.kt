/*
 * Keeps the logger settings in GlobalConfig and appends each info line to a file for the current
 * day. initWithDefaultSetting must run first, because it fills the paths and IDs and turns logging
 * on; until then write drops every line. write is synchronized, so calls from several threads
 * append one at a time.
 */
package com.melvovan.logger

import com.melvovan.logger.cache.LOG_DELIMITER
import com.melvovan.logger.cache.LOG_FILE_EXTENSION
import com.melvovan.logger.cache.LOG_FILE_PREFIX
import com.melvovan.logger.exts.currentDateTime
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes log lines to one file a day under the log path: "<time><delimiter><level><delimiter><text>".
 * LoggerScheduler's worker keeps the folder within its size and age limits.
 */
object MelvoVanLog {

    @JvmStatic
    fun initWithDefaultSetting(domain: String, cachePath: String, logPath: String, deviceId: String, sessionId: String) {
        GlobalConfig.domain = domain
        GlobalConfig.cachePath = cachePath
        GlobalConfig.logPath = logPath
        GlobalConfig.deviceId = deviceId
        GlobalConfig.sessionId = sessionId
        GlobalConfig.setEnable(true)
    }

    @JvmStatic
    fun i(message: String) {
        write("I", message)
    }

    @Synchronized
    private fun write(level: String, message: String) {
        if (!GlobalConfig.isEnable() || GlobalConfig.logPath.isEmpty()) {
            return
        }
        val time = currentDateTime()
        // The yyyyMMdd pattern uses the device's default time zone, so each local calendar day
        // starts a new file.
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time))
        val file = File(GlobalConfig.logPath, "$LOG_FILE_PREFIX$day.$LOG_FILE_EXTENSION")
        try {
            file.parentFile?.mkdirs()
            // Newlines in the message become spaces, so each entry stays on exactly one line of
            // the file.
            file.appendText("$time$LOG_DELIMITER$level$LOG_DELIMITER${message.replace('\n', ' ')}\n")
        } catch (e: Exception) {
            // A failed write is only printed and is never thrown to the caller.
            e.printStackTrace()
        }
    }
}
