/*
 * Names fields of the items in the ResAppTrackEFeedbackProblemParentType file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackEFeedbackProblemParentType",
        fileName = "ResAppTrackEFeedbackProblemParentType")
public class AppTrackEFeedbackKeys extends ProviderNames {
    public AppTrackEFeedbackKeys(String k) {
        super(k);
    }

    public static final ProviderNames parentKey = new AppTrackEFeedbackKeys("_parent");
    /**
     * keyField holds "key", the same field JsonResourceFile reads each item's key from.
     */
    public static final ProviderNames keyField = new AppTrackEFeedbackKeys("key");
}
