/*
 * Strings for the ResAppUserCenterPMember file. The string "__title" is also used by other key
 * classes; it reaches this file only because the constant is an AppUserCenterPMemberKeys.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPMember",
        fileName = "ResAppUserCenterPMember")
public class AppUserCenterPMemberKeys extends ProviderNames {
    public AppUserCenterPMemberKeys(String k) {
        super(k);
    }

    public static final ProviderNames actionManage = new AppUserCenterPMemberKeys("__actionManage");

    public static final ProviderNames notSupportSubscriptionTips = new AppUserCenterPMemberKeys("__notSupportSubscriptionTips");

    public static final ProviderNames title = new AppUserCenterPMemberKeys("__title");
}
