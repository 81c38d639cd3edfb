/*
 * Field keys over the language list. With getTextForKey and a language item's key, they read its
 * code, order, help-site segment or own name.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The interface languages, one item each, keyed by the language's code as ResourceManager spells it.
 */
@ResourceLocation(folderName = "V2/Common",
        fileName = "ResLanguageCodes")
public class LanguageCodes extends ProviderNames {
    public LanguageCodes(String k) {
        super(k);
    }

    /**
     * Item fields: the language code and the order of the list.
     */
    public static final ProviderNames code = new LanguageCodes("_code");
    /**
     * sortOrder uses the same field name as CarrierSortKeys.sortOrder, but reads this file.
     */
    public static final ProviderNames sortOrder = new LanguageCodes("_sortOrder");
    /** The language's segment in the help site's addresses. */
    public static final ProviderNames URL_LANGUAGE = new LanguageCodes("_urlLanguage");
    /** The language's name, in the language itself. */
    public static final ProviderNames languageName = new LanguageCodes("_name");
    /** The setting (AppSettings) that holds the chosen interface language's key. */
    public static final String appLanguage = "appLanguage";

    /** The key of the language whose code is code (in any case); null for an unknown one. */
    public static String resolve(String code) {
        // Searches this file's items by their _code field, since LanguageCodes.code carries this
        // class.
        return provider().findKey(LanguageCodes.code, code);
    }
}
