/*
 * Holds only the shared field key desc. getTextForKey on it reads ResErrorMessages3, because the
 * file follows the key's class, not the caller.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Error texts by code, read by ErrorMessageManager through the desc field.
 */
@ResourceLocation(folderName = "V2/Error",
        fileName = "ResErrorMessages3")
public class ErrorMessages3 extends ProviderNames {
    public ErrorMessages3(String k) {
        super(k);
    }

    /**
     * The item field that holds an error code's text, in every file ErrorMessageManager reads.
     */
    public static final ProviderNames desc = new ErrorMessages3("_desc");
}
