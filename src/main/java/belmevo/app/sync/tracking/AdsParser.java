/*
 * Returns a fixed limit. Nothing here reads a plan, so every call gives 100.
 */
package belmevo.app.sync.tracking;

/**
 * The limits of this build's plan.
 */
public class AdsParser {
    private static final int TRACK_NO_LIMIT = 100;

    /** How many numbers the active list may hold. */
    public int getTrackNoLimit() {
        return TRACK_NO_LIMIT;
    }
}
