package com.mobile.app.util

import com.melvovan.logger.LoggerEvents
import com.melvovan.logger.LoggerException
import timber.log.Timber

object CommonUtils {
    /**
     * A WebView call that failed (no WebView package, cookie store unavailable, ...) is logged and
     * reported on the app's error bus; the screen goes on without it.
     */
    @JvmStatic
    fun reportWebViewException(e: Exception) {
        Timber.e(e, "web view failed")
        LoggerEvents.sendException(LoggerException(e))
    }
}
