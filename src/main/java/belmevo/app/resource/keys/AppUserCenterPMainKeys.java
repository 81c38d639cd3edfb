/*
 * Strings for the ResAppUserCenterPMain file. ResourceManager caches one JsonResourceFile per
 * class, so all twelve constants here share a single loaded file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPMain",
        fileName = "ResAppUserCenterPMain")
public class AppUserCenterPMainKeys extends ProviderNames {
    public AppUserCenterPMainKeys(String k) {
        super(k);
    }

    /**
     * Only featureLanguage and the two support constants carry a group prefix in their strings;
     * the rest are single words after "__". Casing such as the capital B in "__support_reportBug"
     * must match the file exactly.
     */
    public static final ProviderNames featureLanguage = new AppUserCenterPMainKeys("__feature_language");

    public static final ProviderNames supportFeedback = new AppUserCenterPMainKeys("__support_feedback");

    public static final ProviderNames supportReportBug = new AppUserCenterPMainKeys("__support_reportBug");

    /**
     * "__signIn" is a different string from AppUserCenterPEntranceKeys' "__signIn_btnLabel", and
     * it resolves in another file anyway, because the class picks the file.
     */
    public static final ProviderNames signIn = new AppUserCenterPMainKeys("__signIn");

    public static final ProviderNames member = new AppUserCenterPMainKeys("__member");

    public static final ProviderNames carrierList = new AppUserCenterPMainKeys("__carrierList");

    public static final ProviderNames setting = new AppUserCenterPMainKeys("__setting");

    public static final ProviderNames help = new AppUserCenterPMainKeys("__help");

    public static final ProviderNames donate = new AppUserCenterPMainKeys("__donate");

    public static final ProviderNames about = new AppUserCenterPMainKeys("__about");

    public static final ProviderNames licensing = new AppUserCenterPMainKeys("__licensing");

    public static final ProviderNames privacy = new AppUserCenterPMainKeys("__privacy");
}
