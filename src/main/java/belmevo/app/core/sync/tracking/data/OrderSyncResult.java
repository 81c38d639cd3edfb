package belmevo.app.core.sync.tracking.data;

import java.util.HashSet;
import java.util.Set;

/** What a sync round changed in the tracking list. */
public class OrderSyncResult {
    /** Numbers added, changed or removed here. */
    public final Set<String> changedTrackNos = new HashSet<>();
    /** Numbers new to this phone. */
    public final Set<String> insertSet = new HashSet<>();
    /** Numbers whose data came from the server, not yet seen here. */
    public final Set<String> unreadTrackNos = new HashSet<>();
}
