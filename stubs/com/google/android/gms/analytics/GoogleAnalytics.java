// Stand-in for Google Analytics for Android (com.google.android.gms.analytics.GoogleAnalytics,
// play-services-analytics-impl, not served by the Maven registry): one instance per process that
// keeps its settings and hands out trackers. Nothing is sent anywhere.
// Written from the app's calls (SplashActivity).
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Logger logger = new Logger();
    private boolean initialized;
    private int localDispatchPeriod;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** True once a tracker has been made. */
    public boolean isInitialized() {
        return initialized;
    }

    public Logger getLogger() {
        return logger;
    }

    public void setLocalDispatchPeriod(int seconds) {
        localDispatchPeriod = seconds;
    }

    public Tracker newTracker(String trackingId) {
        initialized = true;
        return new Tracker(trackingId);
    }
}
