/*
 * Item keys for a tracking number's status labels and a resend text, each read with getText from
 * ResLabel.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Status labels of a tracking number.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResLabel")
public class LabelStrings extends ProviderNames {
    public LabelStrings(String k) {
        super(k);
    }

    /**
     * Each label is its own item, so a missing one reads as an empty string, not as another label.
     */
    public static final ProviderNames unknownStatus = new LabelStrings("__unknownStatus");
    public static final ProviderNames errorStatus = new LabelStrings("__errorStatus");
    public static final ProviderNames trackingStatus = new LabelStrings("__trackingStatus");
    public static final ProviderNames noTrackResult = new LabelStrings("__noTrackResult");
    public static final ProviderNames resend = new LabelStrings("__resend");
}
