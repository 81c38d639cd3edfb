/*
 * Item keys of the track list's filter dialog, each read with getText from ResFilter under
 * AppTrackPTrackMain.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the track list's filter dialog.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackMain",
        fileName = "ResFilter")
public class FilterKeys extends ProviderNames {
    public FilterKeys(String k) {
        super(k);
    }

    public static final ProviderNames title = new FilterKeys("__title");
    /**
     * confirmText reads this file's __confirm item, not the one in DialogStrings.
     */
    public static final ProviderNames confirmText = new FilterKeys("__confirm");
    /**
     * anyTag, anyState and anyCarrier are three separate items of this file.
     */
    public static final ProviderNames anyTag = new FilterKeys("__anyTag");
    public static final ProviderNames anyState = new FilterKeys("__anyState");
    public static final ProviderNames anyCarrier = new FilterKeys("__anyCarrier");
}
