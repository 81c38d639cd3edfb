/*
 * Holds one field key for ResErrorCodes: ERROR_MESSAGES.getTextForKey(code) reads that code's
 * _desc text from this file, not from ErrorMessages3's file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Error texts by code, read by ErrorMessageManager through the ErrorMessages3.desc field.
 */
@ResourceLocation(folderName = "V2/Error",
        fileName = "ResErrorCodes")
public class ErrorCodes extends ProviderNames {
    public ErrorCodes(String k) {
        super(k);
    }

    /** The field of an error code's text. */
    public static final ProviderNames ERROR_MESSAGES = new ErrorCodes("_desc");
}
