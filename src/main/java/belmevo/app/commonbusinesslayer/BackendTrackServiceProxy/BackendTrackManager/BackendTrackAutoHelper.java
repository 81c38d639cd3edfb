/*
 * Picks the stored numbers that are due and hands them to BackendTrackManager to fetch. It skips
 * any number already waiting or being fetched there. start runs a pass at once and then another
 * every ten minutes on the main looper; refresh runs a single pass.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.trackingdal.TrackingStatusHelper;

/**
 * Re-tracks by itself the active numbers that are due (TrackingStatusHelper.isRefreshing): at once
 * on refresh, and from start on every RETRY_MS, which also retries those whose fetch failed.
 */
public class BackendTrackAutoHelper {
    /**
     * Ten minutes: 10 × 60 × 1000 = 600000 ms.
     */
    private static final long RETRY_MS = 10 * 60 * 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TrackingManager trackingManager;
    private final BackendTrackManager backendTrackManager;

    public BackendTrackAutoHelper(TrackingManager trackingManager, BackendTrackManager backendTrackManager) {
        this.trackingManager = trackingManager;
        this.backendTrackManager = backendTrackManager;
    }

    public void start() {
        // Clears any pending pass first, so calling start again restarts the ten-minute timer
        // instead of adding a second repeating chain.
        handler.removeCallbacksAndMessages(null);
        refresh();
        handler.postDelayed(this::start, RETRY_MS);
    }

    public void refresh() {
        List<TrackingDALModel> due = new ArrayList<>();
        for (TrackingDALModel model : trackingManager.getActiveModels()) {
            // A number already in trackMap is skipped, so a fetch under way is not sent again.
            if (TrackingStatusHelper.isRefreshing(model) && !backendTrackManager.getTrackMap().containsKey(model.getTrackNo())) {
                due.add(model);
            }
        }
        if (!due.isEmpty()) {
            backendTrackManager.track(due);
        }
    }
}
