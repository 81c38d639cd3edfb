/*
 * Holds one key, user, for the main screen's file. As in every key class in this package, the
 * constructor only forwards the key to ProviderNames.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the main screen's user tab.
 */
@ResourceLocation(folderName = "V2/App/AppMain",
        fileName = "ResAppMain")
public class UserKeys extends ProviderNames {
    public UserKeys(String k) {
        super(k);
    }

    public static final ProviderNames user = new UserKeys("__user");
}
