package com.mobile.app.util

import android.os.SystemClock

/**
 * Tells a second tap that follows the previous one within CLICK_INTERVAL_MS, so a double tap
 * acts once.
 */
object ClickEventUtils {

    private const val CLICK_INTERVAL_MS = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun isDoubleClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val isDouble = now - lastClickTime < CLICK_INTERVAL_MS
        lastClickTime = now
        return isDouble
    }
}
