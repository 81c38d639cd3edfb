/*
 * Strings for the ResV6APPUser file, which is found under Resource/V6APPUser/ for a non-temp key.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V6APPUser",
        fileName = "ResV6APPUser")
public class V6AppUserKeys extends ProviderNames {
    public V6AppUserKeys(String k) {
        super(k);
    }

    /**
     * The orderSync constants share the "__orderSync_" prefix, followed by btn or tips. Each full
     * string is its own entry, so sync, fail, loading and success are looked up separately.
     */
    public static final ProviderNames orderSyncBtnSync = new V6AppUserKeys("__orderSync_btn_sync");

    public static final ProviderNames orderSyncTipsFail = new V6AppUserKeys("__orderSync_tips_fail");

    public static final ProviderNames orderSyncTipsLoading = new V6AppUserKeys("__orderSync_tips_loading");

    public static final ProviderNames orderSyncTipsSuccess = new V6AppUserKeys("__orderSync_tips_success");

    /**
     * The two signup strings differ only after "__signup_uiContent_", and exact matching keeps
     * them apart.
     */
    public static final ProviderNames signupUiContentForBuyer = new V6AppUserKeys("__signup_uiContent_forBuyer");

    public static final ProviderNames signupUiContentNoLogin = new V6AppUserKeys("__signup_uiContent_noLogin");

    public static final ProviderNames logoutDlgContent = new V6AppUserKeys("__logout_dlgContent");
}
