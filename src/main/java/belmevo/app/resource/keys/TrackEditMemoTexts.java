/*
 * Holds the labels for the edit-memo page's fields (name, alias, date and type) and for its save
 * action, all read from the page's own file. The type choices' own names come from OrderTypes,
 * which is in the same folder but reads another file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the edit-memo page's shipment detail.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackEditMemo",
        fileName = "ResAppTrackPTrackEditMemo")
public class TrackEditMemoTexts extends ProviderNames {
    public TrackEditMemoTexts(String k) {
        super(k);
    }

    public static final ProviderNames name = new TrackEditMemoTexts("__name");
    public static final ProviderNames alias = new TrackEditMemoTexts("__alias");
    public static final ProviderNames date = new TrackEditMemoTexts("__date");
    public static final ProviderNames type = new TrackEditMemoTexts("__type");
    public static final ProviderNames save = new TrackEditMemoTexts("__save");
}
