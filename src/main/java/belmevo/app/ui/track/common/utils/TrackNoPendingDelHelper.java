/*
 * Tracks deletions in a set shared with whoever created this helper. addPending records a number,
 * and isPending lets the lists hide it. clearPending empties the set to undo the deletes.
 * commitPending deletes the matching stored models, then empties the set.
 */
package belmevo.app.ui.track.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;

/**
 * Numbers deleted from the track list but not yet from the store, so that the delete can be
 * undone: the lists leave them out until the delete is committed or cleared.
 */
public class TrackNoPendingDelHelper {
    public enum From { SWIPE, POPUP }

    private final TrackingManager trackingStore;
    private final Set<String> pending;

    /** pending: the set the deletes are kept in (AppBridge.getDeletedTrackNos). */
    public TrackNoPendingDelHelper(TrackingManager trackingStore, Set<String> pending) {
        this.trackingStore = trackingStore;
        this.pending = pending;
    }

    public void addPending(String trackNo, From from) {
        // Because this is a set, adding the same number twice keeps one entry.
        pending.add(trackNo);
    }

    public boolean isPending(String trackNo) {
        return pending.contains(trackNo);
    }

    /** Undoes the pending deletes. */
    public void clearPending() {
        pending.clear();
    }

    /** Deletes the pending numbers from the store. */
    public void commitPending() {
        // The numbers are copied before the clear below, which empties this same set. Numbers with
        // no stored model simply drop out, and an empty match skips the delete call.
        List<TrackingDALModel> models = trackingStore.findByTrackNos(new ArrayList<>(pending));
        pending.clear();
        if (!models.isEmpty()) {
            trackingStore.delete(models.toArray(new TrackingDALModel[0]));
        }
    }
}
