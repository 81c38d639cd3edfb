/*
 * Collects uikit layout resource ids as public constants, one per layout, each copied from
 * R.layout. The fields carry no behaviour of their own. searchToolbar and toolbarCommonSearchV2
 * hold the same layout, so either name picks it.
 */
package belmevo.app.uikit;

/**
 * The layouts of the uikit data-binding mapper, and the search page's toolbar.
 */
public final class IdResources {
    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private IdResources() {
    }

    /**
     * Base page layouts: the standard one, a full-content variant and the web-view page.
     */
    public static final int activityBase = R.layout.activity_base;
    public static final int activityBaseFullContent = R.layout.activity_base_full_content;
    public static final int activityWebview = R.layout.activity_webview;
    /**
     * App bar variants: outline, search and surface.
     */
    public static final int appbarCommonOutline = R.layout.appbar_common_outline;
    public static final int appbarCommonSearch = R.layout.appbar_common_search;
    public static final int appbarCommonSurface = R.layout.appbar_common_surface;
    /**
     * Two dividing-line layouts, told apart only by the number in their names.
     */
    public static final int dViewCommonItemDividingLine1 = R.layout.d_view_common_item_dividing_line_1;
    public static final int dViewCommonItemDividingLine16 = R.layout.d_view_common_item_dividing_line_16;
    /**
     * List item layouts shared by uikit lists: button, extra margin, input, line count with text,
     * list title, sticky header and verify.
     */
    public static final int itemCommonButton = R.layout.item_common_button;
    public static final int itemCommonExtraMargin = R.layout.item_common_extra_margin;
    public static final int itemCommonInput = R.layout.item_common_input;
    public static final int itemCommonLineCountWithText = R.layout.item_common_line_count_with_text;
    public static final int itemCommonListTitle = R.layout.item_common_list_title;
    public static final int itemCommonStickyHeader = R.layout.item_common_sticky_header;
    public static final int itemCommonVerify = R.layout.item_common_verify;
    /**
     * The title item of a search module.
     */
    public static final int itemYqSearchModuleTitle = R.layout.item_yq_search_module_title;
    /**
     * Menu row layouts. menuItemMore and menuItemWithCircle back CarrierListItem and DonateItem
     * through their generated bindings, and menuItem backs FeedbackItem.
     */
    public static final int menuItem = R.layout.menu_item;
    public static final int menuItemButton = R.layout.menu_item_button;
    public static final int menuItemMore = R.layout.menu_item_more;
    public static final int menuItemWithCircle = R.layout.menu_item_with_circle;
    public static final int menuItemWord = R.layout.menu_item_word;
    /**
     * The partner page layout, which BasePartnerActivity inflates by naming R directly.
     */
    public static final int pageBasePartner = R.layout.page_base_partner;
    /**
     * A popup menu entry and a progress row.
     */
    public static final int popupMenuItem = R.layout.popup_menu_item;
    public static final int progressItem = R.layout.progress_item;
    /**
     * Toolbar variants; toolbarCommonSearchV2 is the same layout as searchToolbar below.
     */
    public static final int toolbarCommonDefault = R.layout.toolbar_common_default;
    public static final int toolbarCommonSearchV2 = R.layout.toolbar_common_search_v2;
    public static final int toolbarCommonSurface = R.layout.toolbar_common_surface;
    public static final int toolbarCommonSurfaceV2 = R.layout.toolbar_common_surface_v2;
    /**
     * The floating campaign entrance view.
     */
    public static final int viewCampaignFloatingEntrance = R.layout.view_campaign_floating_entrance;
    /**
     * The bottom navigation bar, in two layouts.
     */
    public static final int viewCommonBottomNavigation = R.layout.view_common_bottom_navigation;
    public static final int viewCommonBottomNavigationRefactor = R.layout.view_common_bottom_navigation_refactor;
    /**
     * Outlined-box fields: clickable text, text with countdown, plain text and password.
     */
    public static final int viewCommonClicktextOutlinedbox = R.layout.view_common_clicktext_outlinedbox;
    public static final int viewCommonEdittextCountdownOutlinedbox = R.layout.view_common_edittext_countdown_outlinedbox;
    public static final int viewCommonEdittextOutlinedbox = R.layout.view_common_edittext_outlinedbox;
    public static final int viewCommonEdittextPasswordOutlinedbox = R.layout.view_common_edittext_password_outlinedbox;
    /**
     * Page state views: empty, error, loading, and loading with a message.
     */
    public static final int viewCommonEmpty = R.layout.view_common_empty;
    public static final int viewCommonError = R.layout.view_common_error;
    /**
     * The list dividing line without a numbered suffix.
     */
    public static final int viewCommonItemDividingLine = R.layout.view_common_item_dividing_line;
    public static final int viewCommonLoading = R.layout.view_common_loading;
    public static final int viewCommonLoadingMessage = R.layout.view_common_loading_message;
    /**
     * Recycler containers: with an empty state, with loading and empty states, and bare.
     */
    public static final int viewCommonRecyclerViewWithEmpty = R.layout.view_common_recycler_view_with_empty;
    public static final int viewCommonRecyclerWithLoadingEmpty = R.layout.view_common_recycler_with_loading_empty;
    public static final int viewCommonRecyclerview = R.layout.view_common_recyclerview;
    /**
     * Search bar, sticky list view and web view group.
     */
    public static final int viewCommonSearchBar = R.layout.view_common_search_bar;
    public static final int viewCommonStickylistview = R.layout.view_common_stickylistview;
    public static final int viewCommonWebviewGroup = R.layout.view_common_webview_group;
    public static final int viewLitbBottomBar = R.layout.view_litb_bottom_bar;
    /**
     * The text input layout used inside outlined boxes.
     */
    public static final int viewOutlinedboxTextInputLayout = R.layout.view_outlinedbox_text_input_layout;
    /**
     * Two edit text layouts.
     */
    public static final int yqEditText = R.layout.yq_edit_text;
    public static final int yqEditText2 = R.layout.yq_edit_text2;
    /**
     * A second name for toolbar_common_search_v2, holding the same id as toolbarCommonSearchV2.
     */
    public static final int searchToolbar = R.layout.toolbar_common_search_v2;
}
