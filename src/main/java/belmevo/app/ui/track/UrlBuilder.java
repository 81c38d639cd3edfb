package belmevo.app.ui.track;

import belmevo.app.ui.track.component.TrackComponent;

/**
 * Builds app URLs that embed the language code of the track pages.
 */
public class UrlBuilder {
    public static String buildUrl(String path) {
        // The code is read on every call, so each URL reflects the current state. The path is
        // appended as given, with no encoding; for example, code "ab" and path "x" give
        // ".../v5/ab/app/x".
        return "https://www.parcelsite.example/v5/" + TrackComponent.getInstance().getTrackPreferences().getCode() + "/app/" + path;
    }
}
