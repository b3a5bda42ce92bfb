// Stand-in for the LaunchDarkly Android SDK (com.launchdarkly.android.LDClient): the feature-flag
// client. No network: every flag answers the default value the caller passes, and events and user
// changes go nowhere. Written from the app's calls; the library is not served by the Maven registry.
package com.launchdarkly.android;

import android.app.Application;

public class LDClient {
    private LDClient() {
    }

    /** A client for {@code user}; the stand-in does not wait or connect. */
    public static LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        return new LDClient();
    }

    public String stringVariation(String flagKey, String fallback) {
        return fallback;
    }

    public Boolean boolVariation(String flagKey, Boolean fallback) {
        return fallback;
    }

    public void track(String eventName) {
    }

    public void identify(LDUser user) {
    }
}
