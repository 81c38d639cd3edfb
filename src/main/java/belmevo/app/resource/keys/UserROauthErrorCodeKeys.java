/*
 * Names fields of ResUserROauthErrorCode items. ErrorMessageManager loads this file last, so its
 * messages replace those of earlier files that share a key.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V2/User/UserOauth/UserROauthErrorCode",
        fileName = "ResUserROauthErrorCode")
public class UserROauthErrorCodeKeys extends ProviderNames {
    public UserROauthErrorCodeKeys(String k) {
        super(k);
    }

    public static final ProviderNames actionType = new UserROauthErrorCodeKeys("_actionType");
    public static final ProviderNames desc = new UserROauthErrorCodeKeys("_desc");
    /**
     * keyField holds "key", the field JsonResourceFile reads each item's key from.
     */
    public static final ProviderNames keyField = new UserROauthErrorCodeKeys("key");
}
