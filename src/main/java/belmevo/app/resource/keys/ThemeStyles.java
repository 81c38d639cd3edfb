/*
 * Holds a single header-title key, userCenter. Any further page header needs its own constant
 * here, built the same way from its key string.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Titles of the pages' headers.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResThemeStyles")
public class ThemeStyles extends ProviderNames {
    public ThemeStyles(String k) {
        super(k);
    }

    public static final ProviderNames userCenter = new ThemeStyles("__userCenter");
}
