package belmevo.app.ui.track.common.utils;

import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackNoFilterHelper;

/**
 * The numbers each list of the track page shows.
 */
public class TrackNoListHelper {
    private final TrackingManager trackingStore;
    private final TrackNoFilterHelper trackNoFilterHelper;
    private final TrackNoPendingDelHelper trackNoPendingDelHelper;

    public TrackNoListHelper(TrackingManager trackingStore, TrackNoFilterHelper trackNoFilterHelper,
            TrackNoPendingDelHelper trackNoPendingDelHelper) {
        this.trackingStore = trackingStore;
        this.trackNoFilterHelper = trackNoFilterHelper;
        this.trackNoPendingDelHelper = trackNoPendingDelHelper;
    }
}
