/*
 * A Realm row per tracking number holding its last synced JSON and the server's modification time,
 * set by the constructor and read through getters.
 */
package belmevo.app.ordersyncdal;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A number as the account server last accepted it: its sync JSON and the server's time of it. */
public class OrderSyncDALModel extends RealmObject {
    /**
     * As the primary key, a second save of the same trackNo replaces the row instead of adding
     * one.
     */
    @PrimaryKey
    private String trackNo;
    private String syncJson;
    private Date serverLastModifiedTime;

    public OrderSyncDALModel(String trackNo, String syncJson, Date serverLastModifiedTime) {
        this.trackNo = trackNo;
        this.syncJson = syncJson;
        this.serverLastModifiedTime = serverLastModifiedTime;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public String getSyncJson() {
        return syncJson;
    }

    public Date getServerLastModifiedTime() {
        return serverLastModifiedTime;
    }
}
