package com.melvovan.logger.cache

import com.melvovan.logger.logger.printer.LogItem
import java.io.File

const val LOG_FILE_PREFIX = "melvovan_log_"
const val LOG_FILE_EXTENSION = "log"
const val LOG_DELIMITER = "\t"

/**
 * One log file with the lines read from it.
 */
data class LogFile(
    val logFile: File,
    val logItemList: List<LogItem>
)
