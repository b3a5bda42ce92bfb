// Stand-in for Firebase Crashlytics (crash reporting): the served SDK needs the app's Firebase project (its
// google-services configuration and build id), which this repository doesn't hold. Keeps the members the app calls;
// a recorded exception or log line goes to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "recorded", throwable);
    }

    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
