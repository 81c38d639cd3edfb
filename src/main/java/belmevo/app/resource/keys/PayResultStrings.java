/*
 * Holds one key, sbSuccessDesc, taken from the same file as the other two payment key classes. The
 * constructor does nothing but forward the key to ProviderNames.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The outcome texts of a payment.
 */
@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPPay",
        fileName = "ResAppUserCenterPPay")
public class PayResultStrings extends ProviderNames {
    public PayResultStrings(String k) {
        super(k);
    }

    public static final ProviderNames sbSuccessDesc = new PayResultStrings("__sbSuccessDesc");
}
