// Stand-in for Zendesk's util library (com.zendesk.util.CollectionUtils): collection checks.
// Written from the app's calls; the library is not served by the Maven registry.
package com.zendesk.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
