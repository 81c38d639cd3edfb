/*
 * Holds key constants for the account pages' texts, one per label, all in the one user-information
 * file. Each is a TextKeys holding its key string, typed as ProviderNames.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the account's own pages: its information, nickname, email, password and country.
 */
@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPInformation",
        fileName = "ResAppUserCenterPInformation")
public class TextKeys extends ProviderNames {
    public TextKeys(String k) {
        super(k);
    }

    public static final ProviderNames title = new TextKeys("__title");
    public static final ProviderNames nickName = new TextKeys("__nickName");
    /**
     * Field names and keys differ here: changeEmailTitle reads "__changeEmail", verifyCodeTitle
     * reads "__verifyCode" and newEmailTitle reads "__newEmail". Search by key string, not field
     * name, when matching against the file.
     */
    public static final ProviderNames changeEmailTitle = new TextKeys("__changeEmail");
    public static final ProviderNames verifyCodeTitle = new TextKeys("__verifyCode");
    public static final ProviderNames newEmailTitle = new TextKeys("__newEmail");
    public static final ProviderNames changePasswordTitle = new TextKeys("__changePassword");
    public static final ProviderNames currentPassword = new TextKeys("__currentPassword");
    public static final ProviderNames country = new TextKeys("__country");
}
