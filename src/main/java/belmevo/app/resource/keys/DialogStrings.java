/*
 * Item keys for the common dialogs' titles and buttons, each read with getText from ResDialog.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the common dialogs.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResDialog")
public class DialogStrings extends ProviderNames {
    public DialogStrings(String k) {
        super(k);
    }

    /**
     * defaultTitle and title are separate items, so changing one text leaves the other as it is.
     */
    public static final ProviderNames defaultTitle = new DialogStrings("__defaultTitle");
    public static final ProviderNames positiveButton = new DialogStrings("__positiveButton");
    public static final ProviderNames negativeButton = new DialogStrings("__negativeButton");
    public static final ProviderNames title = new DialogStrings("__title");
    public static final ProviderNames loginTitle = new DialogStrings("__loginTitle");
    /**
     * confirmText reads item __confirm of this file; FilterKeys and ListState have their own
     * __confirm items.
     */
    public static final ProviderNames confirmText = new DialogStrings("__confirm");
    /**
     * ok and cancel are items of their own, apart from positiveButton and negativeButton.
     */
    public static final ProviderNames ok = new DialogStrings("__ok");
    public static final ProviderNames cancel = new DialogStrings("__cancel");
    public static final ProviderNames neutral = new DialogStrings("__neutral");
    public static final ProviderNames Oauth_Not_Implement = new DialogStrings("__oauthNotImplement");
    public static final ProviderNames close = new DialogStrings("__close");
    public static final ProviderNames deleteTitle = new DialogStrings("__deleteTitle");
}
