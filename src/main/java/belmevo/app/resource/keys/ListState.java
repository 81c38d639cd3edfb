package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the list pages: their menus and batch actions.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResList")
public class ListState extends ProviderNames {
    public ListState(String k) {
        super(k);
    }

    public static final ProviderNames noData = new ListState("__noData");
}
