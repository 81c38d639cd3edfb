/*
 * Item keys for texts shared across pages, each read with getText from ResCommon; for example,
 * requestFailed reads item __requestFailed's _text field. A missing item reads as an empty string,
 * since toValue turns null into "".
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts shared by every page.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResCommon")
public class CommonStrings extends ProviderNames {
    public CommonStrings(String k) {
        super(k);
    }

    public static final ProviderNames requestFailed = new CommonStrings("__requestFailed");
    public static final ProviderNames noDataStatus = new CommonStrings("__noData");
    public static final ProviderNames GENERAL_ERROR = new CommonStrings("__generalError");
    public static final ProviderNames success = new CommonStrings("__success");
}
