/*
 * Holds one field key, read with getTextForKey and a carrier item's key to get that carrier's sort
 * order as text.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Carrier sort options, in the order of their sortOrder field.
 */
@ResourceLocation(folderName = "V2/Common",
        fileName = "ResCarrierSortKeys")
public class CarrierSortKeys extends ProviderNames {
    public CarrierSortKeys(String k) {
        super(k);
    }

    public static final ProviderNames sortOrder = new CarrierSortKeys("_sortOrder");
}
