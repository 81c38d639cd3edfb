// Stand-in for Google Analytics' Tracker (com.google.android.gms.analytics, not served by any public
// registry): it keeps the fields it is given and sends no hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> fields = new HashMap<>();

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableExceptionReporting(boolean enabled) {
    }

    public void set(String key, String value) {
        fields.put(key, value);
    }

    /**
     * Drops the hit, where the library's tracker sends it to Google Analytics.
     */
    public void send(Map<String, String> params) {
    }
}
