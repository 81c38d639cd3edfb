/*
 * Strings for the ResV7APPTrackPResult file. The annotation lists fileName before folderName,
 * which changes nothing because annotation elements are named.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(fileName = "ResV7APPTrackPResult",
        folderName = "V7APPTrackPResult")
public class V7TrackPResultKeys extends ProviderNames {
    public V7TrackPResultKeys(String k) {
        super(k);
    }

    /**
     * The eventTitle and zexTagField constants keep their group in the string. The shorter
     * constants below have a bare name after "__".
     */
    public static final ProviderNames eventTitleFirstCarrier = new V7TrackPResultKeys("__eventTitle_firstCarrier");

    public static final ProviderNames eventTitleInitialCarrier = new V7TrackPResultKeys("__eventTitle_initialCarrier");

    public static final ProviderNames eventTitleSecondCarrier = new V7TrackPResultKeys("__eventTitle_secondCarrier");

    public static final ProviderNames zexTagFieldOrgChannel = new V7TrackPResultKeys("__zexTagField_orgChannel");

    public static final ProviderNames zexTagFieldOrgNumber = new V7TrackPResultKeys("__zexTagField_orgNumber");

    /**
     * Here the field name and the string differ: title holds "__noticeTitle" and message holds
     * "__noticeMessage". Lookups go by the string, so renaming the field changes nothing, but
     * changing the string points at another entry.
     */
    public static final ProviderNames title = new V7TrackPResultKeys("__noticeTitle");
    public static final ProviderNames message = new V7TrackPResultKeys("__noticeMessage");
    public static final ProviderNames notice = new V7TrackPResultKeys("__notice");
    public static final ProviderNames share = new V7TrackPResultKeys("__share");
    public static final ProviderNames qrCode = new V7TrackPResultKeys("__qrCode");
    public static final ProviderNames feedback = new V7TrackPResultKeys("__feedback");
    public static final ProviderNames stateTips = new V7TrackPResultKeys("__stateTips");
    public static final ProviderNames deals = new V7TrackPResultKeys("__deals");
    public static final ProviderNames candidates = new V7TrackPResultKeys("__candidates");
    public static final ProviderNames useCarrier = new V7TrackPResultKeys("__useCarrier");
    public static final ProviderNames changeCarrier = new V7TrackPResultKeys("__changeCarrier");
    public static final ProviderNames submit = new V7TrackPResultKeys("__submit");
}
