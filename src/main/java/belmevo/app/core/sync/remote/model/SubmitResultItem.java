/*
 * Gson fills both fields by name from each element of a submit reply's lists; there are no
 * setters.
 */
package belmevo.app.core.sync.remote.model;

/** A submitted number and the server's time of its change (ISO 8601, UTC). */
public class SubmitResultItem {
    private String trackNo;
    private String lastModified;

    public String getTrackNo() {
        return trackNo;
    }

    public String getLastModified() {
        return lastModified;
    }
}
