// Stand-in for Google Analytics (com.google.android.gms.analytics, not served by any public registry):
// an analytics service is not rebuilt; trackers accept hits and send nothing anywhere.
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void enableAutoActivityReports(Application application) {
    }

    /**
     * Ignores trackingId; the library's tracker sends its hits under that property.
     */
    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
