/*
 * Both constants are fields of the same filter-type item. mainDescription (key "_text") holds a
 * pattern, and globalKeys (key "_global") supplies what replaces that pattern's "{0}", so a caller
 * reads both for one type. "_text" is reused by other classes, but in other files.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The track list's filter types: items keyed by the type, name in mainDescription, with "{0}" filled from globalKeys.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackMain",
        fileName = "ResFilterType")
public class ResourceKeys extends ProviderNames {
    public ResourceKeys(String k) {
        super(k);
    }

    public static final ProviderNames mainDescription = new ResourceKeys("_text");
    public static final ProviderNames globalKeys = new ResourceKeys("_global");
}
