/*
 * Checks whether more than a given number of days or hours has passed since a millisecond
 * timestamp saved under a preference key. The value 0 is passed as the fallback, and a stored 0
 * counts as long expired.
 */
package com.mobile.app.util

import com.melvovan.classes.PreferenceManager

object TimeUtils {
    fun isOutOfPeriodByDay(key: String, day: Long): Boolean {
        val savedTimePeriod = PreferenceManager.getInstance().getLongValue(key, 0)
        val currentTime = System.currentTimeMillis() - savedTimePeriod
        return currentTime > 1000 * 60 * 60 * 24 * day
    }

    fun isOutOfPeriodByHour(key: String, hour: Long): Boolean {
        val savedTimePeriod = PreferenceManager.getInstance().getLongValue(key, 0)
        val currentTime = System.currentTimeMillis() - savedTimePeriod
        return currentTime > 1000 * 60 * 60 * hour
    }
}
