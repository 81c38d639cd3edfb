/*
 * Wraps a private SharedPreferences file holding the list filter, the last carrier, a state flag
 * and the add page's mode. Every setter writes with apply, so the in-memory value changes at once
 * and the disk write happens in the background. Only the language code comes from elsewhere.
 */
package belmevo.app.ui.track.edit;

import android.content.Context;
import android.content.SharedPreferences;

import belmevo.app.resource.ProviderNames;

/**
 * The track pages' stored choices.
 */
public class TrackPreferences {
    private final SharedPreferences prefs;

    public TrackPreferences(Context context) {
        prefs = context.getSharedPreferences("track", Context.MODE_PRIVATE);
    }

    /** The track list's filter (a FilterOption as JSON), null for none. */
    public String getTrackFilterJson() {
        return prefs.getString("trackFilterJson", null);
    }

    public void setTrackFilterJson(String json) {
        // Per SharedPreferences, a null json removes the entry, so the getter then returns null
        // again.
        prefs.edit().putString("trackFilterJson", json).apply();
    }

    /** The language code of the web pages the track pages open: the screens' language. */
    public String getCode() {
        // This is read from the provider on every call and never stored here, so it follows a
        // language change without any write.
        return ProviderNames.provider().getLanguage();
    }

    /** The carrier last chosen for a number; nothing reads it yet. */
    public void setSelectedCarrier(int carrierId) {
        prefs.edit().putInt("selectedCarrier", carrierId).apply();
    }

    /** Set false once numbers are archived; nothing reads it yet. */
    public void updateState(boolean state) {
        prefs.edit().putBoolean("state", state).apply();
    }

    /** Whether the add page opens in multi-line mode: the mode it was last left in. */
    public boolean loadMultiLineMode() {
        // It defaults to false, single-line mode, until a mode has been saved.
        return prefs.getBoolean("multiLineMode", false);
    }

    public void saveMultiLineMode(boolean multiLineMode) {
        prefs.edit().putBoolean("multiLineMode", multiLineMode).apply();
    }
}
