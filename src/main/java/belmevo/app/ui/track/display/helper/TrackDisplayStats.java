/*
 * Derives the list row's day count and tips from a model's state, its server return code and its
 * events from TrackEventHelper. Day counts come from parsing event times and dividing the elapsed
 * milliseconds by one day, and any unparseable time turns the count or tip into null.
 */
package belmevo.app.ui.track.display.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.resource.keys.AppTrackPTrackMainKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingStatusHelper;
import belmevo.app.ui.track.display.TrackEventHelper;

/** What a number's events tell: days in transit, and the tips for no events or no update. */
public final class TrackDisplayStats {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final int NO_UPDATE_DAYS = 10;

    private TrackDisplayStats() {
    }

    /** Days since the first event of a package in transit; null for any other package. */
    public static Integer getInTransitCount(TrackingDALModel model) {
        List<TrackResult.LatestEvent> events = TrackEventHelper.getEvents(model);
        // Events are newest first, so the last element is the earliest event; an earliest event 12
        // days old gives 12.
        return isInTransit(model) && !events.isEmpty() ? daysSince(events.get(events.size() - 1)) : null;
    }

    /** For a number the server does not hold. */
    public static String getNoEventTips(TrackingDALModel model) {
        // Comparing through Integer.valueOf makes a null return code give false instead of an
        // unboxing error; isInTransit does the same for the state.
        return Integer.valueOf(-999).equals(model.getTrackRet()) ? AppTrackPTrackMainKeys.cellNoEventTips.getText() : null;
    }

    /** For an active package in transit whose newest event is older than NO_UPDATE_DAYS. */
    public static String getNoUpdateTips(TrackingDALModel model) {
        List<TrackResult.LatestEvent> events = TrackEventHelper.getEvents(model);
        // This uses the first element, the newest event, so the tip measures time since the last
        // update.
        Integer days = isInTransit(model) && TrackingStatusHelper.isActive(model) && !events.isEmpty() ? daysSince(events.get(0)) : null;
        // The test is strictly greater: a last update exactly 10 days old gets no tip, 11 days
        // gets it.
        return days != null && days > NO_UPDATE_DAYS ? AppTrackPTrackMainKeys.cellNoUpdateAndRecommendTips.getText() : null;
    }

    private static boolean isInTransit(TrackingDALModel model) {
        return Integer.valueOf(10).equals(model.getPackageState());
    }

    private static Integer daysSince(TrackResult.LatestEvent event) {
        try {
            // Times must match this pattern exactly and are read in the device's default time
            // zone, since the format sets none.
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(event.getTime()).getTime();
            // Integer division truncates, so 47 hours counts as 1 day, and an event time in the
            // future gives zero or a negative count.
            return (int) ((System.currentTimeMillis() - time) / DAY);
        } catch (ParseException | NullPointerException e) {
            // A malformed or null time ends here, and the callers then show no count and no tip.
            return null;
        }
    }
}
