/*
 * Both fields are final, but data is a mutable OrderSyncResult that the event shares by reference
 * with whoever posted it.
 */
package belmevo.app.core.sync.tracking.data;

/** Posted to sync subscribers: type 0 full sync done, 1 edit sent, 3 numbers changed here. */
public class OrderChangeEvent {
    public final int type;
    public final OrderSyncResult data;

    public OrderChangeEvent(int type, OrderSyncResult data) {
        this.type = type;
        this.data = data;
    }
}
