/*
 * Both values are fixed constants, 3 seconds and one minute, so no setting changes them.
 */
package belmevo.app.core.sync;

/** Timing of the tracking-list sync. */
public class SyncConfig {
    /** Quiet time after the last local edit before it is sent, in ms. */
    public int getSubmitDelay() {
        return 3000;
    }

    /** Wait before a failed sync is tried again, in ms. */
    public int getRetryDelay() {
        return 60000;
    }
}
