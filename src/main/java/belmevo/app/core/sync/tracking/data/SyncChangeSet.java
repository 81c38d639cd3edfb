/*
 * Three containers, final and empty at start, that a fetch or submit handler fills; because
 * succeeded is keyed by number, each number appears at most once.
 */
package belmevo.app.core.sync.tracking.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import belmevo.app.core.sync.remote.model.SubmitResultItem;

/** The outcome for each number of a fetch or a submit. */
public class SyncChangeSet {
    public final Set<String> removedTrackNos = new HashSet<>();
    public final Set<String> failedTrackNos = new HashSet<>();
    public final Map<String, SubmitResultItem> succeeded = new HashMap<>();
}
