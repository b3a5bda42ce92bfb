// Stand-in for the Iterable SDK (com.iterable.iterableapi.IterableApi): the Iterable client. No
// network: there is no push registration to disable. Written from the app's calls; the library is
// not served by the Maven registry.
package com.iterable.iterableapi;

public class IterableApi {
    private static final IterableApi INSTANCE = new IterableApi();

    private IterableApi() {
    }

    public static IterableApi getInstance() {
        return INSTANCE;
    }

    public void disablePush() {
    }

    /** Starts the client with the app's API key; the stand-in keeps nothing. */
    public static void initialize(android.content.Context context, String apiKey) {
    }

    /** The customer the client acts for; the stand-in registers nobody. */
    public void setUserId(String userId) {
    }
}
