/*
 * Holds the key constants for the add-numbers page: its title, hint and note, the tag and carrier
 * pickers, the multi-line and filter options, and the messages for input that cannot be used. Each
 * is a TrackInputTexts holding a key string. The tag names themselves come from TrackTags, which
 * is in the same folder but reads another file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the add-numbers page and the pages it opens.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackInput",
        fileName = "ResAppTrackPTrackInput")
public class TrackInputTexts extends ProviderNames {
    public TrackInputTexts(String k) {
        super(k);
    }

    public static final ProviderNames title = new TrackInputTexts("__title");
    public static final ProviderNames hint = new TrackInputTexts("__hint");
    public static final ProviderNames note = new TrackInputTexts("__note");
    public static final ProviderNames tag = new TrackInputTexts("__tag");
    public static final ProviderNames noTag = new TrackInputTexts("__noTag");
    public static final ProviderNames carrier = new TrackInputTexts("__carrier");
    public static final ProviderNames autoCarrier = new TrackInputTexts("__autoCarrier");
    public static final ProviderNames multiLine = new TrackInputTexts("__multiLine");
    public static final ProviderNames filter = new TrackInputTexts("__filter");
    public static final ProviderNames letters = new TrackInputTexts("__letters");
    public static final ProviderNames digits = new TrackInputTexts("__digits");
    public static final ProviderNames singleLineConfirm = new TrackInputTexts("__singleLineConfirm");
    public static final ProviderNames batchLimit = new TrackInputTexts("__batchLimit");
    /**
     * Here, as throughout this class, each field's name matches its key string after the double
     * underscore. A new key should follow the same pattern so fields and file entries stay easy to
     * match.
     */
    public static final ProviderNames filterResultEmpty = new TrackInputTexts("__filterResultEmpty");
    public static final ProviderNames invalidInput = new TrackInputTexts("__invalidInput");
    public static final ProviderNames trackNoTooLong = new TrackInputTexts("__trackNoTooLong");
    public static final ProviderNames noTrackNoFound = new TrackInputTexts("__noTrackNoFound");
}
