/*
 * One change serialized into a submit body. Both ways of creating it copy the number and sync JSON
 * from a stored row, so the entry is a snapshot of that row.
 */
package belmevo.app.core.sync.remote.model;

import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.trackingdal.TrackingDALModel;

/** One change sent to the account server: action 1 add, 2 update, 4 delete. */
public class SyncEntry {
    private final String trackNo;
    private final int action;
    private final String syncJson;

    public SyncEntry(TrackingDALModel row, int action) {
        this(row.getTrackNo(), action, row.getSyncJson());
    }

    /**
     * Private, so entries are only made from a tracking row or an order-sync row.
     */
    private SyncEntry(String trackNo, int action, String syncJson) {
        this.trackNo = trackNo;
        this.action = action;
        this.syncJson = syncJson;
    }

    public static SyncEntry fromOrderSync(OrderSyncDALModel row, int action) {
        return new SyncEntry(row.getTrackNo(), action, row.getSyncJson());
    }

    public int getAction() {
        return action;
    }
}
