package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The interface languages, one item each.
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
    public static final ProviderNames sortOrder = new LanguageCodes("_sortOrder");
    /** The language's segment in the help site's addresses. */
    public static final ProviderNames URL_LANGUAGE = new LanguageCodes("_urlLanguage");
}
