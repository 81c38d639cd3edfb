/*
 * Item keys of the email tracking page, each read with getText from
 * ResAppUserCenterPEmailTracking; the header and the two count formats are separate items.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the tracked-emails page; {0} is the count of emails.
 */
@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPEmailTracking",
        fileName = "ResAppUserCenterPEmailTracking")
public class EmailTrackingKeys extends ProviderNames {
    public EmailTrackingKeys(String k) {
        super(k);
    }

    public static final ProviderNames header = new EmailTrackingKeys("__header");
    /**
     * Both count keys return the raw format, and filling the placeholder is left to the caller.
     */
    public static final ProviderNames trackingCountFormat = new EmailTrackingKeys("__trackingCount");
    public static final ProviderNames countFormat = new EmailTrackingKeys("__count");
}
