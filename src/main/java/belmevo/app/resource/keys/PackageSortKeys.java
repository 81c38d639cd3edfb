/*
 * Holds a single constant, sortOrder, keyed "_sortOrder". The constructor only passes the key on
 * to ProviderNames, so the constant is just a named key into the common sort-keys file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Package sort options, in the order of their sortOrder field.
 */
@ResourceLocation(folderName = "V2/Common",
        fileName = "ResPackageSortKeys")
public class PackageSortKeys extends ProviderNames {
    public PackageSortKeys(String k) {
        super(k);
    }

    public static final ProviderNames sortOrder = new PackageSortKeys("_sortOrder");
}
