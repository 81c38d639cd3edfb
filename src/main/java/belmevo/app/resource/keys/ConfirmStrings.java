/*
 * The four item keys of the confirm dialog (its title, message and two buttons), each read with
 * getText from ResConfirm.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the main page's confirm dialog.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResConfirm")
public class ConfirmStrings extends ProviderNames {
    public ConfirmStrings(String k) {
        super(k);
    }

    /**
     * ConfirmStrings.title reads ResConfirm, not the title of DialogStrings, though the key
     * strings match.
     */
    public static final ProviderNames title = new ConfirmStrings("__title");
    public static final ProviderNames message = new ConfirmStrings("__message");
    public static final ProviderNames positive = new ConfirmStrings("__positive");
    public static final ProviderNames negative = new ConfirmStrings("__negative");
}
