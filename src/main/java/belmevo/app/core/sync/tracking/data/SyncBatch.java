/*
 * Mutable holder for one round. Fields without initializers start null until the step that needs
 * them sets them; the two maps start empty and are never replaced.
 */
package belmevo.app.core.sync.tracking.data;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.core.sync.remote.model.SyncItem;

/** One sync round, from its plan to its result in the store. */
public class SyncBatch {
    public SyncPlan plan;
    public SyncChangeSet fetchChanges;
    public SyncChangeSet submitChanges;
    /** Each stored number's sync JSON when the round was planned. */
    public final Map<String, String> syncJsons = new HashMap<>();
    /** The server's items of a fetch, by number: the data of the numbers to take. */
    public final Map<String, SyncItem> remoteItems = new HashMap<>();
    public OrderSyncResult syncResult;
}
