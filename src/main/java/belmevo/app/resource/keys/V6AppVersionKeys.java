/*
 * Strings for the ResV6APPVersion file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V6APPVersion",
        fileName = "ResV6APPVersion")
public class V6AppVersionKeys extends ProviderNames {
    public V6AppVersionKeys(String k) {
        super(k);
    }


    public static final ProviderNames tipsIsNewest = new V6AppVersionKeys("__tips_isNewest");

    /**
     * The same wording in another key class still resolves in that class's own file, never in
     * ResV6APPVersion.
     */
    public static final ProviderNames btnCancel = new V6AppVersionKeys("__btn_cancel");

    public static final ProviderNames btnOk = new V6AppVersionKeys("__btn_ok");

    /**
     * The two dialog strings share "__dlgContent_" and differ only in the suffix. Each is its own
     * entry, matched as a whole string with case.
     */
    public static final ProviderNames dlgContentCanUpdate = new V6AppVersionKeys("__dlgContent_canUpdate");

    public static final ProviderNames dlgContentMustUpdate = new V6AppVersionKeys("__dlgContent_mustUpdate");
}
