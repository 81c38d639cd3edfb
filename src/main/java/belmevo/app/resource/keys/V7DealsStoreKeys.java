/*
 * Strings for the ResV7APPDealsPLitb file, split into a misc region and a navigation region. Each
 * string is matched whole and with case, so it must follow the file's text.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V7APPDealsPLitb", fileName = "ResV7APPDealsPLitb")
public class V7DealsStoreKeys extends ProviderNames {
    public V7DealsStoreKeys(String k) {
        super(k);
    }

    // region #### misc ####
    public static final ProviderNames pMainPTitle = new V7DealsStoreKeys("__pMain_pTitle");
    //endregion

    // region #### navigation ####
    public static final ProviderNames navsBack = new V7DealsStoreKeys("__navs_back");

    public static final ProviderNames navsForward = new V7DealsStoreKeys("__navs_forward");

    public static final ProviderNames navsHome = new V7DealsStoreKeys("__navs_home");

    /**
     * "__navs_qa" is all lower case, unlike the camel-case strings elsewhere; the file must use
     * the same case.
     */
    public static final ProviderNames navsQa = new V7DealsStoreKeys("__navs_qa");

    public static final ProviderNames navsCart = new V7DealsStoreKeys("__navs_cart");

    public static final ProviderNames navsAccount = new V7DealsStoreKeys("__navs_account");

    public static final ProviderNames navsOrder = new V7DealsStoreKeys("__navs_order");

    public static final ProviderNames navsService = new V7DealsStoreKeys("__navs_service");

    public static final ProviderNames navsRefresh = new V7DealsStoreKeys("__navs_refresh");

    /**
     * The navs strings are independent entries: adding one here does nothing until the file has an
     * entry with the same text.
     */
    public static final ProviderNames navsAddress = new V7DealsStoreKeys("__navs_address");
    //endregion
}
