/*
 * Item keys for the list pages, each read with getText from ResList: the empty state, the
 * selection and batch menus, search, help, state info and settings titles.
 */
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

    /**
     * noData reads this file's __noData, while CommonStrings.noDataStatus reads an item of the
     * same name in ResCommon.
     */
    public static final ProviderNames noData = new ListState("__noData");
    public static final ProviderNames selectText = new ListState("__select");
    public static final ProviderNames archiveText = new ListState("__archive");
    public static final ProviderNames moveText = new ListState("__move");
    public static final ProviderNames shareText = new ListState("__share");
    public static final ProviderNames searchText = new ListState("__search");
    /**
     * selectAllText and deselectAllText are separate items, so each language file needs both.
     */
    public static final ProviderNames selectAllText = new ListState("__selectAll");
    public static final ProviderNames deselectAllText = new ListState("__deselectAll");
    /**
     * __other_delete and Confirm read the items __other_delete and __confirm of this file. Confirm
     * differs from DialogStrings.confirmText, which reads ResDialog.
     */
    public static final ProviderNames __other_delete = new ListState("__other_delete");
    public static final ProviderNames Confirm = new ListState("__confirm");
    public static final ProviderNames codeHint = new ListState("__codeHint");
    public static final ProviderNames nextButton = new ListState("__next");
    public static final ProviderNames help = new ListState("__help");
    public static final ProviderNames stateInfoTitle = new ListState("__stateInfoTitle");
    public static final ProviderNames packageStateTitle = new ListState("__packageStateTitle");
    public static final ProviderNames settingTitle = new ListState("__settingTitle");
    public static final ProviderNames interfaceLanguage = new ListState("__interfaceLanguage");
}
