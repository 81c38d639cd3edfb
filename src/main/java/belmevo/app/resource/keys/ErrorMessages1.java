/*
 * Item keys for texts of the auto-sync, theme and notification rows, each read with getText from
 * ResErrorMessages1 in the Error folder.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the settings page's rows.
 */
@ResourceLocation(folderName = "V2/Error",
        fileName = "ResErrorMessages1")
public class ErrorMessages1 extends ProviderNames {
    public ErrorMessages1(String k) {
        super(k);
    }

    public static final ProviderNames autoSyncTitle = new ErrorMessages1("__autoSyncTitle");
    /** The question before auto sync is turned off. */
    public static final ProviderNames autoSyncOff = new ErrorMessages1("__autoSyncOff");
    /**
     * The theme and notification titles sit beside the error text statusError in the same file.
     */
    public static final ProviderNames themeTitle = new ErrorMessages1("__themeTitle");
    public static final ProviderNames notifyTitle = new ErrorMessages1("__notifyTitle");
    /** The account's status does not let it change notifications. */
    public static final ProviderNames statusError = new ErrorMessages1("__statusError");
}
