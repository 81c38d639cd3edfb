/*
 * Strings for the ResAppUserCenterPEntrance file under V2/App/AppUser. Each constant is an
 * instance of this class, and that is what ties it to this file when ResourceManager looks up a
 * file by class.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPEntrance",
        fileName = "ResAppUserCenterPEntrance")
public class AppUserCenterPEntranceKeys extends ProviderNames {
    public AppUserCenterPEntranceKeys(String k) {
        super(k);
    }

    /**
     * The emailInput, signIn and signUp constants carry their group as a prefix in the string, as
     * in "__signIn_btnLabel" versus "__signUp_btnLabel". The whole string is compared, so these
     * stay separate entries.
     */
    public static final ProviderNames emailInputBtnLabel = new AppUserCenterPEntranceKeys("__emailInput_btnLabel");

    public static final ProviderNames emailInputEmailInputPlaceholder = new AppUserCenterPEntranceKeys("__emailInput_emailInputPlaceholder");

    public static final ProviderNames emailInputTitle = new AppUserCenterPEntranceKeys("__emailInput_title");

    /**
     * These two use a "__list_member_" prefix with underscores. Matching is exact and
     * case-sensitive, so the spelling here must follow the file.
     */
    public static final ProviderNames listMemberManage = new AppUserCenterPEntranceKeys("__list_member_manage");

    public static final ProviderNames listMemberPurchase = new AppUserCenterPEntranceKeys("__list_member_purchase");

    public static final ProviderNames signInBtnLabel = new AppUserCenterPEntranceKeys("__signIn_btnLabel");

    public static final ProviderNames signInForgetPassword = new AppUserCenterPEntranceKeys("__signIn_forgetPassword");

    public static final ProviderNames signInPasswordInputPlaceholder = new AppUserCenterPEntranceKeys("__signIn_passwordInputPlaceholder");

    public static final ProviderNames signInTitle = new AppUserCenterPEntranceKeys("__signIn_title");

    public static final ProviderNames signUpBtnLabel = new AppUserCenterPEntranceKeys("__signUp_btnLabel");

    public static final ProviderNames signUpEmailVerificationPlaceholder = new AppUserCenterPEntranceKeys("__signUp_emailVerificationPlaceholder");

    public static final ProviderNames signUpPasswordFormatTip = new AppUserCenterPEntranceKeys("__signUp_passwordFormatTip");

    public static final ProviderNames signUpPasswordInputPlaceholder = new AppUserCenterPEntranceKeys("__signUp_passwordInputPlaceholder");

    public static final ProviderNames signUpTitle = new AppUserCenterPEntranceKeys("__signUp_title");
}
