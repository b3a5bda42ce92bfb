// Stand-in for the FullStory SDK (com.fullstory.FS): session recording. No recording and no
// network: there is never a session, so the ready listener is not called and the session URL is null.
// Written from the app's calls; the library is not served by the Maven registry.
package com.fullstory;

public final class FS {
    private FS() {
    }

    public static void restart() {
    }

    public static void setReadyListener(FSOnReadyListener listener) {
    }

    /** The URL of the recorded session, or null without one. */
    public static String getCurrentSessionURL() {
        return null;
    }

    public static void identify(String uid) {
    }
}
