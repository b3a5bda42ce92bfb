// Stand-in for Google Tag Manager (com.google.android.gms.tagmanager.DataLayer): the map and list
// builders the app makes its events with, and push/pushEvent. No network and no tags: pushed
// events go nowhere. Written from the app's calls; the library is not served by the Maven registry.
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {
    /** Pushed as a value, it removes that key from the data layer. */
    public static final Object OBJECT_NOT_PRESENT = new Object();

    DataLayer() {
    }

    /** A map from alternating keys and values: mapOf("k1", v1, "k2", v2). */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("mapOf needs an even number of arguments");
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) {
                throw new IllegalArgumentException("mapOf keys must be strings: " + keysAndValues[i]);
            }
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static List<Object> listOf(Object... objects) {
        return new ArrayList<>(Arrays.asList(objects));
    }

    public void push(Map<String, Object> update) {
    }

    public void pushEvent(String eventName, Map<String, Object> update) {
    }
}
