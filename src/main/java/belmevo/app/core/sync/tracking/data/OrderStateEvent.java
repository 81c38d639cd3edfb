package belmevo.app.core.sync.tracking.data;

/** Sync state for observers: -1 failed or stopped, 0 syncing, 1 synced. */
public class OrderStateEvent {
    private final int state;
    private final OrderSyncResult modifyModel;

    public OrderStateEvent(int state, OrderSyncResult modifyModel) {
        this.state = state;
        this.modifyModel = modifyModel;
    }

    public int getState() {
        return state;
    }

    public OrderSyncResult getModifyModel() {
        return modifyModel;
    }
}
