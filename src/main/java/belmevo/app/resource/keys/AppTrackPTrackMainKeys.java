/*
 * Strings for the ResAppTrackPTrackMain file. ResourceManager.findKey picks the file from a
 * constant's class, so these constants search this file.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackMain",
        fileName = "ResAppTrackPTrackMain")
public class AppTrackPTrackMainKeys extends ProviderNames {
    public AppTrackPTrackMainKeys(String k) {
        super(k);
    }

    /**
     * JsonResourceFile matches item keys and field names by exact string, so each string here must
     * equal the file's text, case included.
     */
    public static final ProviderNames actionAdd = new AppTrackPTrackMainKeys("__action_add");
    public static final ProviderNames actionCancel = new AppTrackPTrackMainKeys("__action_cancel");
    public static final ProviderNames actionEdit = new AppTrackPTrackMainKeys("__action_edit");
    public static final ProviderNames actionUndo = new AppTrackPTrackMainKeys("__action_undo");
    public static final ProviderNames cellNoEventTips = new AppTrackPTrackMainKeys("__cell_noEventTips");
    public static final ProviderNames cellNoUpdateAndRecommendTips = new AppTrackPTrackMainKeys("__cell_noUpdateAndRecommendTips");
    public static final ProviderNames editTitle = new AppTrackPTrackMainKeys("__edit_title");
    /**
     * The __list_, __menu_ and __action_ prefixes are part of the string itself; nothing in
     * JsonResourceFile splits on them.
     */
    public static final ProviderNames listAddPackageDataTips = new AppTrackPTrackMainKeys("__list_addPackageDataTips");
    public static final ProviderNames listEmptyTips = new AppTrackPTrackMainKeys("__list_emptyTips");
    /**
     * This is distinct from menuFieldFilter: the two strings differ by prefix, so they name
     * separate entries.
     */
    public static final ProviderNames listFieldFilter = new AppTrackPTrackMainKeys("__list_fieldFilter");
    public static final ProviderNames listInTransit = new AppTrackPTrackMainKeys("__list_inTransit");
    public static final ProviderNames listNoPackageDataTips = new AppTrackPTrackMainKeys("__list_noPackageDataTips");
    public static final ProviderNames listTitleActive = new AppTrackPTrackMainKeys("__list_titleActive");
    public static final ProviderNames listTitleArchived = new AppTrackPTrackMainKeys("__list_titleArchived");
    public static final ProviderNames menuActivate = new AppTrackPTrackMainKeys("__menu_activate");
    public static final ProviderNames menuArchive = new AppTrackPTrackMainKeys("__menu_archive");
    public static final ProviderNames menuEditMemo = new AppTrackPTrackMainKeys("__menu_editMemo");
    public static final ProviderNames menuFieldFilter = new AppTrackPTrackMainKeys("__menu_fieldFilter");
    public static final ProviderNames menuPin = new AppTrackPTrackMainKeys("__menu_pin");
    public static final ProviderNames menuScan = new AppTrackPTrackMainKeys("__menu_scan");
    public static final ProviderNames menuSelect = new AppTrackPTrackMainKeys("__menu_select");
    public static final ProviderNames menuUnpin = new AppTrackPTrackMainKeys("__menu_unpin");
    /**
     * The string "__title" also appears in other key classes. Because the file comes from the
     * class, AppTrackPTrackMainKeys.title and AppUserCenterPMemberKeys.title resolve in different
     * files.
     */
    public static final ProviderNames title = new AppTrackPTrackMainKeys("__title");
    public static final ProviderNames welcomeSubTitle = new AppTrackPTrackMainKeys("__welcome_subTitle");
    public static final ProviderNames welcomeTitle = new AppTrackPTrackMainKeys("__welcome_title");
}
