/*
 * One number to fetch, as BackendTrackManager keeps it in trackMap and sends it to the server.
 * Only trackNo and carrier are public and not transient, so a JSON body built with Gson holds just
 * those two. state and preview stay on the device: send sets state, and preview is fixed at
 * creation.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

/**
 * A number to fetch with the carrier to ask for (0: the server's choice). A preview entry waits
 * for BackendTrackManager.submit; state turns from WAITING to FETCHING when it is sent.
 */
public class BackendTrackEntry {
    public static final int WAITING = 0;
    public static final int FETCHING = 1;
    public final String trackNo;
    public final int carrier;
    transient int state;
    transient final boolean preview;

    public BackendTrackEntry(String trackNo, int carrier, int state) {
        this(trackNo, carrier, state, false);
    }

    public BackendTrackEntry(String trackNo, int carrier, int state, boolean preview) {
        this.trackNo = trackNo;
        this.carrier = carrier;
        this.state = state;
        this.preview = preview;
    }
}
