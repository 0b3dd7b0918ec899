// Stand-in for Google Tag Manager's DataLayer: keeps the values pushed to it, each event under "event".
package com.google.android.gms.tagmanager;

import java.util.HashMap;
import java.util.Map;

public class DataLayer {
    private final Map<String, Object> mModel = new HashMap<>();

    /** Builds a map from alternating keys and values. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        // An odd trailing key is dropped; GTM throws.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    public synchronized void pushEvent(String eventName, Map<String, Object> update) {
        mModel.putAll(update);
        mModel.put("event", eventName);
    }
}
