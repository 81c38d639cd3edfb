/*
 * Keys for the ResAppGlobal resource file. The ResourceLocation annotation gives the folder and
 * file name that JsonResourceFile turns into an asset path.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V2/App/AppGlobal/AppGlobal",
        fileName = "ResAppGlobal")
public class AppGlobalKeys extends ProviderNames {
    public AppGlobalKeys(String k) {
        super(k);
    }

    public static final ProviderNames skip = new AppGlobalKeys("__skip");
    public static final ProviderNames ship = new AppGlobalKeys("__ship");
}
