/*
 * Gson fills these by name from each element of a fetch reply's items; any missing field stays
 * null.
 */
package belmevo.app.core.sync.remote.model;

/** A number in the account's list on the server, with its sync JSON and last change (ISO 8601, UTC). */
public class SyncItem {
    private String trackNo;
    private String lastModified;
    private String syncJson;

    public String getTrackNo() {
        return trackNo;
    }

    public String getLastModified() {
        return lastModified;
    }

    public String getSyncJson() {
        return syncJson;
    }
}
