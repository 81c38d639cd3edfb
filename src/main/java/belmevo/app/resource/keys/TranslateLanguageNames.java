/*
 * Mixes two kinds of constant. displayName is a per-item key read for each language.
 * translateLanguage is a plain String setting name, not a ProviderNames, so it cannot be passed
 * where a resource key is expected.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The languages events can be translated into, one item each, keyed by the language's code.
 */
@ResourceLocation(folderName = "V2/Common",
        fileName = "ResTranslateLanguage")
public class TranslateLanguageNames extends ProviderNames {
    public TranslateLanguageNames(String k) {
        super(k);
    }

    public static final ProviderNames displayName = new TranslateLanguageNames("_name");
    /** The setting (AppSettings) that holds the chosen translation language's key. */
    public static final String translateLanguage = "translateLanguage";
}
