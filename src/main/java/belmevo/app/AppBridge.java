/*
 * Holds one insertion-ordered set of track numbers. The getter hands out the live set itself, so
 * every holder reads and changes the same entries.
 */
package belmevo.app;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the track pages share: the numbers deleted from the track list and not yet from the store
 * (TrackNoPendingDelHelper keeps its pending deletes here).
 */
public class AppBridge {
    private final Set<String> deletedTrackNos = new LinkedHashSet<>();

    public Set<String> getDeletedTrackNos() {
        return deletedTrackNos;
    }
}
