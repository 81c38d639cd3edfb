/*
 * Read-only model. items may hold fewer than totalCount, so totalCount, not items.size(), gives
 * the full number.
 */
package belmevo.app.data.api.user.model;

import java.util.List;

/** The emails an account tracks: some or all of them, their count, and whether tracking is on. */
public class EmailList {
    private int totalCount;
    private List<EmailItem> items;
    private boolean tracking;

    public int getTotalCount() {
        return totalCount;
    }

    public List<EmailItem> getItems() {
        return items;
    }

    public boolean isTracking() {
        return tracking;
    }
}
