/*
 * name takes its key from ProviderNames' TEXT_FIELD, as OrderTypes.name does. Both per-item
 * lookups therefore use one field key, each in its own file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The tags a number can carry: items keyed by the tag (a number's tagType), in the order offered.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackInput",
        fileName = "ResTag")
public class TrackTags extends ProviderNames {
    public TrackTags(String k) {
        super(k);
    }

    /** A tag's name: name.getTextForKey(tag). */
    public static final ProviderNames name = new TrackTags(TEXT_FIELD);
}
