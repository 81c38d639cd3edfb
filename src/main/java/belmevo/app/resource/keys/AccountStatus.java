/*
 * Two item keys whose getText returns the bound or unbound label from ResUserPSocialBind in the
 * current language.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Whether a third-party account is bound.
 */
@ResourceLocation(folderName = "UserPSocialBind",
        fileName = "ResUserPSocialBind")
public class AccountStatus extends ProviderNames {
    public AccountStatus(String k) {
        super(k);
    }

    public static final ProviderNames bound = new AccountStatus("__bound");
    public static final ProviderNames unbound = new AccountStatus("__unbound");
}
