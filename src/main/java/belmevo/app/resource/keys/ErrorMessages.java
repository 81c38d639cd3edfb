/*
 * Holds one field key for ResErrorMessages: codes.getTextForKey(code) reads the code's _desc text
 * from this file, or null when the item has none.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Error texts by code, read by ErrorMessageManager through the ErrorMessages3.desc field.
 */
@ResourceLocation(folderName = "V2/Error",
        fileName = "ResErrorMessages")
public class ErrorMessages extends ProviderNames {
    public ErrorMessages(String k) {
        super(k);
    }

    /** The field of an error code's text. */
    public static final ProviderNames codes = new ErrorMessages("_desc");
}
