/*
 * Realm-stored record of one tracking number: its trackNo key, the fields the user sets, the read
 * state and the latest tracking outcome. getSyncJson and setSyncJson move only the user-set fields
 * to and from a JSON string. LocalSubmitter applies that string from the server and stores it in
 * the sync table. Every other field is plain get and set.
 */
package belmevo.app.trackingdal;

import com.google.gson.Gson;

import java.util.Date;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** One stored tracking number: what the user set on it and the latest tracking result. */
public class TrackingDALModel extends RealmObject {
    /**
     * trackNo is the primary key, so saving a model whose number is already stored replaces that
     * row, since TrackingManager.saveModels uses insertOrUpdate.
     */
    @PrimaryKey
    private String trackNo;
    private String trackNoAlias;
    private Integer tagType;
    private boolean isArchived;
    private boolean hadRead;
    private Long toptimestamp;
    private Date latestUpdateTime;
    private Date latestUnreadTrackTime;
    private Date latestTrackTime;
    private Date localStandardTime;
    private int firstCarrier;
    private int secondCarrier;
    private String selectedMulCarriers;
    private Integer packageState;
    private Integer trackRet;
    private String latestEvent;
    private String specialEvent;
    private String trackResult;
    private boolean showTranslateResult;

    /** The fields a user edits, which sync with the signed-in account. */
    private static class SyncData {
        String trackNoAlias;
        Integer tagType;
        boolean isArchived;
        Long toptimestamp;
    }

    /**
     * Serializes only the four user-edited fields through SyncData, with a new Gson on each call.
     * By Gson's default, null Integer and Long fields are left out. Example: a model with alias
     * "A", no tag, not archived and no toptimestamp gives {"trackNoAlias":"A","isArchived":false}.
     */
    public String getSyncJson() {
        SyncData data = new SyncData();
        data.trackNoAlias = trackNoAlias;
        data.tagType = tagType;
        data.isArchived = isArchived;
        data.toptimestamp = toptimestamp;
        return new Gson().toJson(data);
    }

    public void setSyncJson(String syncJson) {
        // Overwrites all four synced fields. A key missing from the JSON therefore sets its field
        // to null (or false for isArchived) rather than keeping the old value. All other fields
        // are left as they were.
        SyncData data = new Gson().fromJson(syncJson, SyncData.class);
        trackNoAlias = data.trackNoAlias;
        tagType = data.tagType;
        isArchived = data.isArchived;
        toptimestamp = data.toptimestamp;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
    }

    public String getTrackNoAlias() {
        return trackNoAlias;
    }

    public void setTrackNoAlias(String trackNoAlias) {
        this.trackNoAlias = trackNoAlias;
    }

    public Integer getTagType() {
        return tagType;
    }

    public void setTagType(Integer tagType) {
        this.tagType = tagType;
    }

    /**
     * The accessors are named getArchived and setArchived, but the field is isArchived, and
     * TrackingManager queries by that field name.
     */
    public boolean getArchived() {
        return isArchived;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }

    public boolean getHadRead() {
        return hadRead;
    }

    public void setHadRead(boolean hadRead) {
        this.hadRead = hadRead;
    }

    public Long getToptimestamp() {
        return toptimestamp;
    }

    public void setToptimestamp(Long toptimestamp) {
        this.toptimestamp = toptimestamp;
    }

    public Date getLatestUpdateTime() {
        return latestUpdateTime;
    }

    public void setLatestUpdateTime(Date latestUpdateTime) {
        this.latestUpdateTime = latestUpdateTime;
    }

    public Date getLatestUnreadTrackTime() {
        return latestUnreadTrackTime;
    }

    public void setLatestUnreadTrackTime(Date latestUnreadTrackTime) {
        this.latestUnreadTrackTime = latestUnreadTrackTime;
    }

    public Date getLatestTrackTime() {
        return latestTrackTime;
    }

    public void setLatestTrackTime(Date latestTrackTime) {
        this.latestTrackTime = latestTrackTime;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public void setFirstCarrier(int firstCarrier) {
        this.firstCarrier = firstCarrier;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    public void setSecondCarrier(int secondCarrier) {
        this.secondCarrier = secondCarrier;
    }

    public Integer getPackageState() {
        return packageState;
    }

    public void setPackageState(Integer packageState) {
        this.packageState = packageState;
    }

    public Integer getTrackRet() {
        return trackRet;
    }

    public void setTrackRet(Integer trackRet) {
        this.trackRet = trackRet;
    }

    public String getLatestEvent() {
        return latestEvent;
    }

    public void setLatestEvent(String latestEvent) {
        this.latestEvent = latestEvent;
    }

    public String getSpecialEvent() {
        return specialEvent;
    }

    public void setSpecialEvent(String specialEvent) {
        this.specialEvent = specialEvent;
    }

    public String getTrackResult() {
        return trackResult;
    }

    public void setTrackResult(String trackResult) {
        this.trackResult = trackResult;
    }

    public boolean getShowTranslateResult() {
        return showTranslateResult;
    }

    public void setShowTranslateResult(boolean showTranslateResult) {
        this.showTranslateResult = showTranslateResult;
    }
}
