/*
 * Holds three keys, one per theme choice: followSystem, light and dark. Each reads the matching
 * double-underscore key from the theme-mode file; nothing here ties them to an actual theme
 * setting.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The names of the themes.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResThemeMode")
public class ThemeModeStrings extends ProviderNames {
    public ThemeModeStrings(String k) {
        super(k);
    }

    public static final ProviderNames followSystem = new ThemeModeStrings("__followSystem");
    public static final ProviderNames light = new ThemeModeStrings("__light");
    public static final ProviderNames dark = new ThemeModeStrings("__dark");
}
