/*
 * The server's reply for one number, filled by Gson from JSON and read through getters only.
 * BackendTrackManager stores it whole with gson.toJson, so every field, including status and the
 * counts, ends up in the record's trackResult.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model;

import java.util.List;

/**
 * The tracking server's result for one number, stored whole (as JSON) in the number's record:
 * ret 1 when the server holds the number, then its carrier, package state and events, newest first;
 * carrier 0 with the carriers that may hold it while the server cannot tell which.
 */
public class TrackResult {
    private String trackNo;
    /**
     * Decides what else counts. With 1, BackendTrackManager writes carrier, state and events; with
     * any other value it reads none of them.
     */
    private int ret;
    private int carrier;
    private int state;
    /** 2 while the carrier has given no events yet. */
    private int status;
    private int subStatus;
    private int eventCount;
    private int checkpointCount;
    /**
     * Newest first. BackendTrackManager takes element 0 as the latest event and compares its JSON
     * with the stored one, so a change in time, location or description marks the record unread.
     */
    private List<LatestEvent> events;
    /**
     * The carriers that may hold the number, given with carrier 0 when the server cannot choose
     * one.
     */
    private List<Integer> carriers;

    public String getTrackNo() {
        return trackNo;
    }

    public int getRet() {
        return ret;
    }

    public int getCarrier() {
        return carrier;
    }

    public int getState() {
        return state;
    }

    public List<LatestEvent> getEvents() {
        return events;
    }

    public List<Integer> getCarriers() {
        return carriers;
    }

    public int getStatus() {
        return status;
    }

    public int getSubStatus() {
        return subStatus;
    }

    public int getEventCount() {
        return eventCount;
    }

    public int getCheckpointCount() {
        return checkpointCount;
    }

    /** One tracking event; a record keeps its newest one as its latest event. */
    public static class LatestEvent {
        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String time;
        private String location;
        private String description;

        public String getTime() {
            return time;
        }

        public String getLocation() {
            return location;
        }

        public String getDescription() {
            return description;
        }
    }
}
