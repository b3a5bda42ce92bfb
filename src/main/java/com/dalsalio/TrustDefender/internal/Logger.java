/*
 * Thin wrappers over android.util.Log, one for each level, with tags built by getTag; tagFor only
 * forwards to it.
 */
package com.dalsalio.TrustDefender.internal;

import android.util.Log;

import javax.annotation.Nullable;

/**
 * Log output of the profiling classes, under a tag named after each class.
 */
final class Logger {

    private Logger() {
    }

    static String getTag(Class<?> clazz) {
        // For example BaseDisplay gives "TD:BaseDisplay"; an anonymous class has an empty simple
        // name, so it gives just "TD:".
        return "TD:" + clazz.getSimpleName();
    }

    static String tagFor(Class<?> clazz) {
        return getTag(clazz);
    }

    static void log(String tag, String message) {
        Log.d(tag, message);
    }

    static void info(String tag, String message) {
        Log.i(tag, message);
    }

    static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    static void error(String tag, String message, @Nullable Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
