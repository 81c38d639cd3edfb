/*
 * entries holds one change per number, so a later put replaces an earlier one; fetchTrackNos is a
 * list and keeps order and duplicates.
 */
package belmevo.app.core.sync.tracking.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.core.sync.remote.model.SyncEntry;

/** What a sync does: the changes to send, by number, and the numbers to take from the server. */
public class SyncPlan {
    public final Map<String, SyncEntry> entries = new HashMap<>();
    public final Collection<String> fetchTrackNos = new ArrayList<>();
}
