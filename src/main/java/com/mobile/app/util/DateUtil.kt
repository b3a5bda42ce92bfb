/*
 * Turns a timestamp string into short display text, or strips a leading zero from a time. The
 * parsers read the offset from the string's end, set it on shared Utils formats, parse with the
 * long format and reformat in the default locale.
 */
package com.mobile.app.util

import com.melvovan.util.Utils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun parseDate(date: String?): String? {
    try {
        return date?.let {
            var timeZoneStr = ""
            // The last six characters are taken as the offset, so a string ending in +08:00 gives
            // GMT+08:00, while shorter input gives plain GMT.
            if (date.length >= 6) {
                timeZoneStr = date.substring(date.length - 6, date.length)
            }
            timeZoneStr = "GMT$timeZoneStr"
            // These formatters are shared, so the zone set here stays in place for later callers.
            Utils.longDateFormatWithoutMillis.timeZone = TimeZone.getTimeZone(timeZoneStr)
            Utils.MONTH_AND_DAY_FORMAT.timeZone = TimeZone.getTimeZone(timeZoneStr)
            val oldDate = Utils.longDateFormatWithoutMillis.parse(date)
            val sdf = SimpleDateFormat("MMM dd", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone(timeZoneStr)
            sdf.format(oldDate)
        }
    } catch (e: ParseException) {
        return null
    }
}

fun parseDateWithFormat(date: String?, format: String?): String? {
    try {
        return date?.let {
            var timeZoneStr = ""
            if (date.length >= 6) {
                timeZoneStr = date.substring(date.length - 6, date.length)
            }
            timeZoneStr = "GMT$timeZoneStr"
            Utils.longDateFormatWithoutMillis.timeZone = TimeZone.getTimeZone(timeZoneStr)
            Utils.MONTH_AND_DAY_FORMAT.timeZone = TimeZone.getTimeZone(timeZoneStr)
            val oldDate = Utils.longDateFormatWithoutMillis.parse(date)
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone(timeZoneStr)
            sdf.format(oldDate)
        }
    } catch (e: ParseException) {
        return null
    }
}

fun parseDateMMYYYY(date: String?): String? {
    return parseDateWithFormat(date, "MMM yyyy")
}

   /**
    * Drops only the first zero, and only from text longer than one character: "09" becomes "9",
    * while "0" stays.
    */
   fun formatTime(time: String) = if (time.length > 1 && time.startsWith("0")) {
        time.replaceFirst("0", "")
    } else {
        time
    }
