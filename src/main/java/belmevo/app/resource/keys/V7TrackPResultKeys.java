package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Attribute order in the annotation does not matter, since the path always puts the folder first.
 */
@ResourceLocation(fileName = "ResV7APPTrackPResult",
        folderName = "V7APPTrackPResult")
public class V7TrackPResultKeys extends ProviderNames {
    public V7TrackPResultKeys(String k) {
        super(k);
    }

    /**
     * The three event titles are separate entries, each of which must exist in the file.
     */
    public static final ProviderNames eventTitleFirstCarrier = new V7TrackPResultKeys("__eventTitle_firstCarrier");

    public static final ProviderNames eventTitleInitialCarrier = new V7TrackPResultKeys("__eventTitle_initialCarrier");

    public static final ProviderNames eventTitleSecondCarrier = new V7TrackPResultKeys("__eventTitle_secondCarrier");

    public static final ProviderNames zexTagFieldOrgChannel = new V7TrackPResultKeys("__zexTagField_orgChannel");

    public static final ProviderNames zexTagFieldOrgNumber = new V7TrackPResultKeys("__zexTagField_orgNumber");
}
