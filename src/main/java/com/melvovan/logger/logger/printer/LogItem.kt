package com.melvovan.logger.logger.printer

import com.melvovan.logger.cache.LOG_DELIMITER

/**
 * One line of a log file: the time it was written and the rest of the line (level and text).
 */
data class LogItem(
    val time: Long,
    val content: String
) {
    companion object {
        /**
         * length is the index of the first delimiter in the line; a line without one keeps all
         * of its text as content.
         */
        fun fromString(line: String, length: Int): LogItem {
            if (length < 0) {
                return LogItem(0L, line)
            }
            return LogItem(
                line.substring(0, length).toLongOrNull() ?: 0L,
                line.substring(length + LOG_DELIMITER.length)
            )
        }
    }
}
