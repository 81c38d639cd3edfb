/*
 * Holds one per-item field, names, read for each provider's item. It points at the same resource
 * file as PayFieldStrings and PayResultStrings and differs from them only in its key.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The payment providers' names, in items keyed by the provider's number.
 */
@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPPay",
        fileName = "ResAppUserCenterPPay")
public class PayProviderStrings extends ProviderNames {
    public PayProviderStrings(String k) {
        super(k);
    }

    public static final ProviderNames names = new PayProviderStrings("_name");
}
