/*
 * Joins an event's time and location into one line, swapping in a location from a caller's
 * translation map when it has one.
 */
package belmevo.app.ui.track.display.helper;

import android.text.TextUtils;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;

/** The heading line of an event: its time and place, the place translated when a translation is given. */
public final class TrackDisplayFormatter {
    private TrackDisplayFormatter() {
    }

    public static String format(TrackResult.LatestEvent event, Map<String, String> translations) {
        String location = event.getLocation();
        // containsKey is used rather than a null check on get, so a key mapped to null blanks the
        // place.
        if (translations != null && translations.containsKey(location)) {
            location = translations.get(location);
        }
        // With time T, location "Paris" gives "T Paris"; an empty or null location gives T alone.
        return TextUtils.isEmpty(location) ? event.getTime() : event.getTime() + " " + location;
    }
}
