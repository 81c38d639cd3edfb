/*
 * codes is keyed "_text", the same per-item key that ResourceKeys.mainDescription uses. Both
 * classes sit in one folder but read different files, so the file is what tells the two apart.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the tracking server's event codes: items keyed by the code, text in codes.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackMain",
        fileName = "ResTrackEventCode")
public class TrackEventCode extends ProviderNames {
    public TrackEventCode(String k) {
        super(k);
    }

    public static final ProviderNames codes = new TrackEventCode("_text");
}
