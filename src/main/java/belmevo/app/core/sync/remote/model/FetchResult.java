/*
 * Gson fills items from a fetch reply's data; items is null if that field is absent.
 */
package belmevo.app.core.sync.remote.model;

import java.util.List;

/** The account's whole list on the server. */
public class FetchResult {
    private List<SyncItem> items;

    public List<SyncItem> getItems() {
        return items;
    }
}
