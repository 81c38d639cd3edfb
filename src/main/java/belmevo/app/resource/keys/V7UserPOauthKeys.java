/*
 * Strings for the ResV7APPUserPOauth file. "__pMain_pTitle" also appears in V7DealsStoreKeys, but
 * each constant's class picks its own file, so the two resolve in different files.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(fileName = "ResV7APPUserPOauth",
        folderName = "V7APPUserPOauth")
public class V7UserPOauthKeys extends ProviderNames {
    public V7UserPOauthKeys(String k) {
        super(k);
    }

    // region #### misc ####
    public static final ProviderNames pMainPTitle = new V7UserPOauthKeys("__pMain_pTitle");
    //endregion

    public static final ProviderNames mbOAuthBtnOauth = new V7UserPOauthKeys("__mbOAuth_btnOauth");

    /**
     * The mbOAuth constants share the "__mbOAuth_" prefix, with "OAuth" capitalised differently
     * from the "Oauth" in the folder name and in btnOauth. Matching is exact, so each string must
     * keep the file's casing.
     */
    public static final ProviderNames mbOAuthFieldAll = new V7UserPOauthKeys("__mbOAuth_fieldAll");

    public static final ProviderNames mbOAuthFieldAuthorizationInfo = new V7UserPOauthKeys("__mbOAuth_fieldAuthorizationInfo");

    public static final ProviderNames mbOAuthFieldServiceAgreement = new V7UserPOauthKeys("__mbOAuth_fieldServiceAgreement");

    public static final ProviderNames mbOAuthFieldPrivacyPolicy = new V7UserPOauthKeys("__mbOAuth_fieldPrivacyPolicy");

    public static final ProviderNames mbOAuthServiceAgreementDesc = new V7UserPOauthKeys("__mbOAuth_serviceAgreementDesc");
}
