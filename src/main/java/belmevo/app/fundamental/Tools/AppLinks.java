package belmevo.app.fundamental.Tools;

import android.net.Uri;

/**
 * Links into the app: its track page, optionally with a query (YQMainActivity takes them).
 */
public final class AppLinks {
    private AppLinks() {
    }

    public static String buildLink(String query) {
        // A null query gives the bare link, with no question mark.
        return query == null ? "belmevo://track" : "belmevo://track?" + query;
    }

    /** Opens the number's result when it is stored, else the add page with it. */
    public static String buildTrackLink(String trackNo) {
        return buildLink("trackNo=" + Uri.encode(trackNo));
    }
}
