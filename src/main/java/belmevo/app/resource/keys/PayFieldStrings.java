/*
 * Holds two label keys for a payment result, paymentProvider and paymentAmount. The class has the
 * same folder and file as PayProviderStrings and PayResultStrings, so all three take their keys
 * from one resource file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The field labels of a payment's result.
 */
@ResourceLocation(folderName = "V2/App/AppUser/AppUserCenterPPay",
        fileName = "ResAppUserCenterPPay")
public class PayFieldStrings extends ProviderNames {
    public PayFieldStrings(String k) {
        super(k);
    }

    public static final ProviderNames paymentProvider = new PayFieldStrings("__paymentProvider");
    public static final ProviderNames paymentAmount = new PayFieldStrings("__paymentAmount");
}
