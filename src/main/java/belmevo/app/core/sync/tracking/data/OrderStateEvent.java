/*
 * Pairs a state code with the round's result. The result is held by reference, so later changes to
 * its sets show through the event.
 */
package belmevo.app.core.sync.tracking.data;

/** Sync state for observers: -1 failed or stopped, 0 syncing, 1 synced. */
public class OrderStateEvent {
    private final int state;
    private final OrderSyncResult syncResult;

    public OrderStateEvent(int state, OrderSyncResult syncResult) {
        this.state = state;
        this.syncResult = syncResult;
    }

    public int getState() {
        return state;
    }

    public OrderSyncResult getSyncResult() {
        return syncResult;
    }
}
