package com.dalsalio.TrustDefender.internal;

import android.util.Log;

/**
 * Debug log of the display and power checks; writes through Logger2.
 */
final class Logger {

    private Logger() {
    }

    static String getTag(Class<?> clazz) {
        return Logger2.getTag(clazz);
    }

    static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
