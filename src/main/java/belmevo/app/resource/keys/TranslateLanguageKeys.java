/*
 * Holds one key, translateLanguage, keyed "__translate_language" in the user centre's file. The
 * language names themselves come from TranslateLanguageNames, which reads a common file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The language page's translation row; its text sits in the user centre's file.
 */
@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPMain",
        fileName = "ResAppUserCenterPMain")
public class TranslateLanguageKeys extends ProviderNames {
    public TranslateLanguageKeys(String k) {
        super(k);
    }

    public static final ProviderNames translateLanguage = new TranslateLanguageKeys("__translate_language");
}
