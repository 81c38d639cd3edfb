/*
 * Builds the ordered number lists of the track page from the whole store. trackNos scans every
 * stored model and keeps those with the wanted archive flag that are not pending deletion and pass
 * the optional filter. It then sorts them with ORDER and returns only their numbers. Both public
 * methods run a fresh scan on every call.
 */
package belmevo.app.ui.track.common.utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackNoFilterHelper;
import kotlin.jvm.functions.Function1;

/**
 * The numbers each list of the track page shows, pending deletes left out: pinned ones first, the
 * latest pinned on top, then the latest updated.
 */
public class TrackNoListHelper {
    /**
     * The whole chain is reversed, so both keys run from high to low. A null pin time counts as 0
     * and a null update time as the epoch, which puts them last. For example: pinned 900, then
     * pinned 500, then unpinned numbers by latest update.
     */
    private static final Comparator<TrackingDALModel> ORDER = Comparator
            .comparingLong((TrackingDALModel m) -> m.getToptimestamp() == null ? 0L : m.getToptimestamp())
            .thenComparing(m -> m.getLatestUpdateTime() == null ? new Date(0) : m.getLatestUpdateTime())
            .reversed();

    private final TrackingManager trackingStore;
    private final TrackNoFilterHelper trackNoFilterHelper;
    private final TrackNoPendingDelHelper trackNoPendingDelHelper;

    public TrackNoListHelper(TrackingManager trackingStore, TrackNoFilterHelper trackNoFilterHelper,
            TrackNoPendingDelHelper trackNoPendingDelHelper) {
        this.trackingStore = trackingStore;
        this.trackNoFilterHelper = trackNoFilterHelper;
        this.trackNoPendingDelHelper = trackNoPendingDelHelper;
    }

    /** The active numbers; filtered applies the list's filter. */
    public List<String> getPrimaryTrackNos(boolean filtered) {
        return trackNos(false, filtered);
    }

    /** The archived numbers; filtered applies the list's filter. */
    public List<String> getSecondaryTrackNos(boolean filtered) {
        return trackNos(true, filtered);
    }

    private List<String> trackNos(boolean archived, boolean filtered) {
        // The predicate is fetched once per call; null means every model passes.
        Function1<TrackingDALModel, Boolean> filter = filtered ? trackNoFilterHelper.getFilterPredicate() : null;
        List<TrackingDALModel> models = new ArrayList<>();
        for (TrackingDALModel model : trackingStore.queryAll()) {
            if (model.getArchived() == archived && !trackNoPendingDelHelper.isPending(model.getTrackNo())
                    && (filter == null || filter.invoke(model))) {
                models.add(model);
            }
        }
        // List.sort is stable, so ties keep the order in which the store returned them.
        models.sort(ORDER);
        List<String> trackNos = new ArrayList<>();
        for (TrackingDALModel model : models) {
            trackNos.add(model.getTrackNo());
        }
        return trackNos;
    }
}
