/*
 * Stores one trackNo per widget id in the private widget preferences, with the id written in
 * decimal as the key.
 */
package belmevo.app.ui.track.page.widgetconfig.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracking number each home-screen widget shows, by widget id.
 */
public class WidgetConfig {
    private final SharedPreferences prefs;

    public WidgetConfig(Context context) {
        prefs = context.getSharedPreferences("widget", Context.MODE_PRIVATE);
    }

    /** Null when the widget has no number. */
    public String getTrackNo(int appWidgetId) {
        return prefs.getString(String.valueOf(appWidgetId), null);
    }

    public void saveTrackNo(int appWidgetId, String trackNo) {
        // apply writes without waiting; a second save for the same id overwrites, and a null
        // trackNo removes the key just as removeTrackNo does.
        prefs.edit().putString(String.valueOf(appWidgetId), trackNo).apply();
    }

    public void removeTrackNo(int appWidgetId) {
        prefs.edit().remove(String.valueOf(appWidgetId)).apply();
    }
}
