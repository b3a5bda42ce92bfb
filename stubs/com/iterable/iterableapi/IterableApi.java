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
}
