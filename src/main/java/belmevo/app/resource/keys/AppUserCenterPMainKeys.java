package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Resolves under Resource/V2/App/AppUser/AppUserCenterPMain, one file per language.
 */
@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPMain",
        fileName = "ResAppUserCenterPMain")
public class AppUserCenterPMainKeys extends ProviderNames {
    public AppUserCenterPMainKeys(String k) {
        super(k);
    }

    /**
     * Missing entries return null through getValue.
     */
    public static final ProviderNames featureLanguage = new AppUserCenterPMainKeys("__feature_language");

    public static final ProviderNames supportFeedback = new AppUserCenterPMainKeys("__support_feedback");

    public static final ProviderNames supportReportBug = new AppUserCenterPMainKeys("__support_reportBug");
}
