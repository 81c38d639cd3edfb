/*
 * Strings for the ResUserPSocialBind file. Its folder is a single name without the V2 path that
 * other classes use, so buildPath gives
 * Resource/UserPSocialBind/ResUserPSocialBind.<language>.json for a non-temp key.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "UserPSocialBind",
        fileName = "ResUserPSocialBind")
public class UserPSocialBindKeys extends ProviderNames {
    public UserPSocialBindKeys(String k) {
        super(k);
    }

    public static final ProviderNames description = new UserPSocialBindKeys("__description");

    public static final ProviderNames msgDelete = new UserPSocialBindKeys("__msgDelete");

    public static final ProviderNames seoTitle = new UserPSocialBindKeys("__seoTitle");

    public static final ProviderNames tipsDelete = new UserPSocialBindKeys("__tipsDelete");

    public static final ProviderNames title = new UserPSocialBindKeys("__title");
}
