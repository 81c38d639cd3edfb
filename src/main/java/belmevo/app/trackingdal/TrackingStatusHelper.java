/*
 * Answers three questions about a stored number from its archive flag and its track and update
 * times, and keeps no state of its own.
 */
package belmevo.app.trackingdal;

/** What a stored number's fields say about its tracking. */
public final class TrackingStatusHelper {
    private TrackingStatusHelper() {
    }

    /** In the active list, not archived. */
    public static boolean isActive(TrackingDALModel model) {
        return !model.getArchived();
    }

    /** Tracked at least once. */
    public static boolean isTracked(TrackingDALModel model) {
        return model.getLatestTrackTime() != null;
    }

    /** Added or changed since it was last tracked, so a tracking is due. */
    public static boolean isRefreshing(TrackingDALModel model) {
        // A number that was never tracked is always due. A tracked number is due only when its
        // update time is after its track time, e.g. updated at 10:05 and tracked at 10:00.
        return !isTracked(model) || model.getLatestUpdateTime() != null && model.getLatestUpdateTime().after(model.getLatestTrackTime());
    }
}
