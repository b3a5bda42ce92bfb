// Stand-in for Google Analytics' logger (com.google.android.gms.analytics.Logger, not served by the
// Maven registry): holds the log level the app sets.
package com.google.android.gms.analytics;

public class Logger {
    private int logLevel;

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }
}
