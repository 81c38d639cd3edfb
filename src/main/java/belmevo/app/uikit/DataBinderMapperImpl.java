/*
 * Turns layout ids and view tags into binding objects for this module's layouts. getDataBinder
 * passes a layout id through layoutIdBySlot to get a slot from 1 to 50. It then switches on that
 * slot, checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding class. getLayoutId goes the other way, from such a tag back to a layout id
 * through LayoutTagMap, so a tag found there leads back to the same slot in getDataBinder. Ids and
 * tags that are not in the tables yield null or 0 instead of an exception. The only shared state
 * is the two static tables, filled once during class initialization and only read afterwards.
 */
package belmevo.app.uikit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.uikit.databinding.ActivityBaseBinding;
import belmevo.app.uikit.databinding.ActivityBaseFullContentBinding;
import belmevo.app.uikit.databinding.ActivityWebviewBinding;
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding;
import belmevo.app.uikit.databinding.AppbarCommonSearchBinding;
import belmevo.app.uikit.databinding.AppbarCommonSurfaceBinding;
import belmevo.app.uikit.databinding.DViewCommonItemDividingLine1Binding;
import belmevo.app.uikit.databinding.DViewCommonItemDividingLine16Binding;
import belmevo.app.uikit.databinding.ItemCommonButtonBinding;
import belmevo.app.uikit.databinding.ItemCommonExtraMarginBinding;
import belmevo.app.uikit.databinding.ItemCommonInputBinding;
import belmevo.app.uikit.databinding.ItemCommonLineCountWithTextBinding;
import belmevo.app.uikit.databinding.ItemCommonListTitleBinding;
import belmevo.app.uikit.databinding.ItemCommonStickyHeaderBinding;
import belmevo.app.uikit.databinding.ItemCommonVerifyBinding;
import belmevo.app.uikit.databinding.ItemYqSearchModuleTitleBinding;
import belmevo.app.uikit.databinding.MenuItemBinding;
import belmevo.app.uikit.databinding.MenuItemButtonBinding;
import belmevo.app.uikit.databinding.MenuItemMoreBinding;
import belmevo.app.uikit.databinding.MenuItemWithCircleBinding;
import belmevo.app.uikit.databinding.MenuItemWordBinding;
import belmevo.app.uikit.databinding.PageBasePartnerBinding;
import belmevo.app.uikit.databinding.PopupMenuItemBinding;
import belmevo.app.uikit.databinding.ProgressItemBinding;
import belmevo.app.uikit.databinding.ToolbarCommonDefaultBinding;
import belmevo.app.uikit.databinding.ToolbarCommonSearchV2Binding;
import belmevo.app.uikit.databinding.ToolbarCommonSurfaceBinding;
import belmevo.app.uikit.databinding.ToolbarCommonSurfaceV2Binding;
import belmevo.app.uikit.databinding.ViewCampaignFloatingEntranceBinding;
import belmevo.app.uikit.databinding.ViewCommonBottomNavigationBinding;
import belmevo.app.uikit.databinding.ViewCommonBottomNavigationRefactorBinding;
import belmevo.app.uikit.databinding.ViewCommonClicktextOutlinedboxBinding;
import belmevo.app.uikit.databinding.ViewCommonEdittextCountdownOutlinedboxBinding;
import belmevo.app.uikit.databinding.ViewCommonEdittextOutlinedboxBinding;
import belmevo.app.uikit.databinding.ViewCommonEdittextPasswordOutlinedboxBinding;
import belmevo.app.uikit.databinding.ViewCommonEmptyBinding;
import belmevo.app.uikit.databinding.ViewCommonErrorBinding;
import belmevo.app.uikit.databinding.ViewCommonItemDividingLineBinding;
import belmevo.app.uikit.databinding.ViewCommonLoadingBinding;
import belmevo.app.uikit.databinding.ViewCommonLoadingMessageBinding;
import belmevo.app.uikit.databinding.ViewCommonRecyclerViewWithEmptyBinding;
import belmevo.app.uikit.databinding.ViewCommonRecyclerWithLoadingEmptyBinding;
import belmevo.app.uikit.databinding.ViewCommonRecyclerviewBinding;
import belmevo.app.uikit.databinding.ViewCommonSearchBarBinding;
import belmevo.app.uikit.databinding.ViewCommonStickylistviewBinding;
import belmevo.app.uikit.databinding.ViewCommonWebviewGroupBinding;
import belmevo.app.uikit.databinding.ViewLitbBottomBarBinding;
import belmevo.app.uikit.databinding.ViewLitbBottomBarSw600dpBinding;
import belmevo.app.uikit.databinding.ViewOutlinedboxTextInputLayoutBinding;
import belmevo.app.uikit.databinding.YqEditText2Binding;
import belmevo.app.uikit.databinding.YqEditTextBinding;

/**
 * Overrides four DataBinderMapper methods: collectDependencies, both getDataBinder forms and
 * getLayoutId. It keeps no instance fields, so every instance answers the same way from the static
 * tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Key is the layout id, value is the slot number that getDataBinder switches on.
     * SparseIntArray.get returns 0 for a missing key, so 0 is never used as a slot and callers
     * test for a value above 0. The capacity of 50 equals the number of puts below, so the array
     * does not grow.
     */
    private static final SparseIntArray layoutIdBySlot = new SparseIntArray(50);
    static {
        // Slots are numbered 1 to 50 in the order of these lines, and each number must equal the
        // case label that builds that layout's binding. For example, activityBase gets slot 1, and
        // case 1 checks for "layout/activity_base_0". Changing a number here without changing its
        // case sends the id to the wrong tag check and so to an IllegalArgumentException.
        layoutIdBySlot.put(IdResources.activityBase, 1);
        layoutIdBySlot.put(IdResources.activityBaseFullContent, 2);
        layoutIdBySlot.put(IdResources.activityWebview, 3);
        layoutIdBySlot.put(IdResources.appbarCommonOutline, 4);
        layoutIdBySlot.put(IdResources.appbarCommonSearch, 5);
        layoutIdBySlot.put(IdResources.appbarCommonSurface, 6);
        layoutIdBySlot.put(IdResources.dViewCommonItemDividingLine1, 7);
        layoutIdBySlot.put(IdResources.dViewCommonItemDividingLine16, 8);
        layoutIdBySlot.put(IdResources.itemCommonButton, 9);
        layoutIdBySlot.put(IdResources.itemCommonExtraMargin, 10);
        layoutIdBySlot.put(IdResources.itemCommonInput, 11);
        layoutIdBySlot.put(IdResources.itemCommonLineCountWithText, 12);
        layoutIdBySlot.put(IdResources.itemCommonListTitle, 13);
        layoutIdBySlot.put(IdResources.itemCommonStickyHeader, 14);
        layoutIdBySlot.put(IdResources.itemCommonVerify, 15);
        layoutIdBySlot.put(IdResources.itemYqSearchModuleTitle, 16);
        layoutIdBySlot.put(IdResources.menuItem, 17);
        layoutIdBySlot.put(IdResources.menuItemButton, 18);
        layoutIdBySlot.put(IdResources.menuItemMore, 19);
        layoutIdBySlot.put(IdResources.menuItemWithCircle, 20);
        layoutIdBySlot.put(IdResources.menuItemWord, 21);
        layoutIdBySlot.put(IdResources.pageBasePartner, 22);
        layoutIdBySlot.put(IdResources.popupMenuItem, 23);
        layoutIdBySlot.put(IdResources.progressItem, 24);
        layoutIdBySlot.put(IdResources.toolbarCommonDefault, 25);
        layoutIdBySlot.put(IdResources.toolbarCommonSearchV2, 26);
        layoutIdBySlot.put(IdResources.toolbarCommonSurface, 27);
        layoutIdBySlot.put(IdResources.toolbarCommonSurfaceV2, 28);
        layoutIdBySlot.put(IdResources.viewCampaignFloatingEntrance, 29);
        layoutIdBySlot.put(IdResources.viewCommonBottomNavigation, 30);
        layoutIdBySlot.put(IdResources.viewCommonBottomNavigationRefactor, 31);
        layoutIdBySlot.put(IdResources.viewCommonClicktextOutlinedbox, 32);
        layoutIdBySlot.put(IdResources.viewCommonEdittextCountdownOutlinedbox, 33);
        layoutIdBySlot.put(IdResources.viewCommonEdittextOutlinedbox, 34);
        layoutIdBySlot.put(IdResources.viewCommonEdittextPasswordOutlinedbox, 35);
        layoutIdBySlot.put(IdResources.viewCommonEmpty, 36);
        layoutIdBySlot.put(IdResources.viewCommonError, 37);
        layoutIdBySlot.put(IdResources.viewCommonItemDividingLine, 38);
        layoutIdBySlot.put(IdResources.viewCommonLoading, 39);
        layoutIdBySlot.put(IdResources.viewCommonLoadingMessage, 40);
        layoutIdBySlot.put(IdResources.viewCommonRecyclerViewWithEmpty, 41);
        layoutIdBySlot.put(IdResources.viewCommonRecyclerWithLoadingEmpty, 42);
        layoutIdBySlot.put(IdResources.viewCommonRecyclerview, 43);
        layoutIdBySlot.put(IdResources.viewCommonSearchBar, 44);
        layoutIdBySlot.put(IdResources.viewCommonStickylistview, 45);
        layoutIdBySlot.put(IdResources.viewCommonWebviewGroup, 46);
        // viewLitbBottomBar has only slot 47, although two tags and two binding classes belong to
        // it; case 47 tells them apart by tag alone.
        layoutIdBySlot.put(IdResources.viewLitbBottomBar, 47);
        layoutIdBySlot.put(IdResources.viewOutlinedboxTextInputLayout, 48);
        layoutIdBySlot.put(IdResources.yqEditText, 49);
        // Slot 50 is the highest. Adding a layout needs a new slot here, a case with that number
        // in getDataBinder and its tag in LayoutTagMap, or the id and the tag will not lead to
        // each other.
        layoutIdBySlot.put(IdResources.yqEditText2, 50);
    }

    /**
     * Builds a new list and two new mapper instances on every call, with the base-adapters mapper
     * first and the belmevo.app.fundamental mapper second. Nothing in this class reads the list
     * afterwards; it is only returned.
     */
    @Override
    public List<DataBinderMapper> collectDependencies(

            ) {
        // A capacity of 2 matches the two adds below, so the list never resizes.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Written with its full package name because its simple name is the same as this class's
        // own name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Also the same simple name as this class, so the full package name picks the fundamental
        // package's mapper and not a new instance of this one.
        result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. An id with no slot gives null. A known id needs a
     * non-null tag that equals the exact string for its slot, and any other tag throws instead of
     * returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                   int layoutId) {
        // An id that is not in layoutIdBySlot, such as an id this module does not list, comes back
        // as 0; the test below then skips straight to return null.
        int localizedLayoutId = layoutIdBySlot.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the id is known, so views of unlisted layouts need no tag
            // at all.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag fails even though the id matched, because the tag is the only
                // thing that tells the switch which binding to build.
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with "literal".equals(tag). That is false for a tag of any
            // non-String type, so such a tag also ends in the case's IllegalArgumentException,
            // whose message names the layout and appends the received tag.
            switch(localizedLayoutId) {
                // Trace: getDataBinder(c, v, IdResources.activityBase) finds slot 1 here. If v is
                // tagged "layout/activity_base_0", it returns a new ActivityBaseBinding(c, v);
                // with any other tag it throws.
                case  1: {
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBinding(bindingComponent, view);
                    }
                    // No case falls through to the next one: each either returns or throws, so a
                    // matched slot never reaches the return null at the end.
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_base_full_content_0".equals(tag)) {
                        return new ActivityBaseFullContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_full_content is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_webview_0".equals(tag)) {
                        return new ActivityWebviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/appbar_common_outline_0".equals(tag)) {
                        return new AppbarCommonOutlineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appbar_common_outline is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/appbar_common_search_0".equals(tag)) {
                        return new AppbarCommonSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appbar_common_search is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/appbar_common_surface_0".equals(tag)) {
                        return new AppbarCommonSurfaceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for appbar_common_surface is invalid. Received: " + tag);
                }
                // Cases 7 and 8 differ only in "_1" versus "_16" before the "_0" ending. equals
                // compares the whole string, so "layout/d_view_common_item_dividing_line_16_0" can
                // never satisfy case 7.
                case  7: {
                    if ("layout/d_view_common_item_dividing_line_1_0".equals(tag)) {
                        return new DViewCommonItemDividingLine1Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for d_view_common_item_dividing_line_1 is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/d_view_common_item_dividing_line_16_0".equals(tag)) {
                        return new DViewCommonItemDividingLine16Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for d_view_common_item_dividing_line_16 is invalid. Received: " + tag);
                }
                // A view from a different layout is rejected even if it belongs to the same
                // family. For example, a view tagged "layout/item_common_input_0" that arrives
                // with the id for slot 9 throws, and the message shows that tag.
                case  9: {
                    if ("layout/item_common_button_0".equals(tag)) {
                        return new ItemCommonButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_button is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/item_common_extra_margin_0".equals(tag)) {
                        return new ItemCommonExtraMarginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_extra_margin is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_common_input_0".equals(tag)) {
                        return new ItemCommonInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_input is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_common_line_count_with_text_0".equals(tag)) {
                        return new ItemCommonLineCountWithTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_line_count_with_text is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/item_common_list_title_0".equals(tag)) {
                        return new ItemCommonListTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_list_title is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/item_common_sticky_header_0".equals(tag)) {
                        return new ItemCommonStickyHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_sticky_header is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/item_common_verify_0".equals(tag)) {
                        return new ItemCommonVerifyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_verify is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_yq_search_module_title_0".equals(tag)) {
                        return new ItemYqSearchModuleTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_yq_search_module_title is invalid. Received: " + tag);
                }
                // Trace from the tag side: getLayoutId("layout/menu_item_0") returns
                // IdResources.menuItem, which layoutIdBySlot maps to 17. The same tag then passes
                // this check, so the result is a MenuItemBinding.
                case  17: {
                    if ("layout/menu_item_0".equals(tag)) {
                        return new MenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/menu_item_button_0".equals(tag)) {
                        return new MenuItemButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item_button is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/menu_item_more_0".equals(tag)) {
                        return new MenuItemMoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item_more is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/menu_item_with_circle_0".equals(tag)) {
                        return new MenuItemWithCircleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item_with_circle is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/menu_item_word_0".equals(tag)) {
                        return new MenuItemWordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for menu_item_word is invalid. Received: " + tag);
                }
                // Every accepted tag ends in "_0". A tag for the same layout name with any other
                // trailing number, or with a qualifier folder other than "layout", fails this
                // comparison.
                case  22: {
                    if ("layout/page_base_partner_0".equals(tag)) {
                        return new PageBasePartnerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for page_base_partner is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/popup_menu_item_0".equals(tag)) {
                        return new PopupMenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_menu_item is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/progress_item_0".equals(tag)) {
                        return new ProgressItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/toolbar_common_default_0".equals(tag)) {
                        return new ToolbarCommonDefaultBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_common_default is invalid. Received: " + tag);
                }
                case  26: {
                    if ("layout/toolbar_common_search_v2_0".equals(tag)) {
                        return new ToolbarCommonSearchV2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_common_search_v2 is invalid. Received: " + tag);
                }
                case  27: {
                    if ("layout/toolbar_common_surface_0".equals(tag)) {
                        return new ToolbarCommonSurfaceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_common_surface is invalid. Received: " + tag);
                }
                // The surface toolbar and its V2 form have separate ids, separate slots (27 and
                // 28) and separate bindings. The two bottom-bar tags are different: they share
                // slot 47.
                case  28: {
                    if ("layout/toolbar_common_surface_v2_0".equals(tag)) {
                        return new ToolbarCommonSurfaceV2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_common_surface_v2 is invalid. Received: " + tag);
                }
                case  29: {
                    if ("layout/view_campaign_floating_entrance_0".equals(tag)) {
                        return new ViewCampaignFloatingEntranceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_campaign_floating_entrance is invalid. Received: " + tag);
                }
                case  30: {
                    if ("layout/view_common_bottom_navigation_0".equals(tag)) {
                        return new ViewCommonBottomNavigationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_bottom_navigation is invalid. Received: " + tag);
                }
                // The refactor variant of bottom navigation has its own slot, 31, apart from slot
                // 30, so each id builds only its own binding class.
                case  31: {
                    if ("layout/view_common_bottom_navigation_refactor_0".equals(tag)) {
                        return new ViewCommonBottomNavigationRefactorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_bottom_navigation_refactor is invalid. Received: " + tag);
                }
                case  32: {
                    if ("layout/view_common_clicktext_outlinedbox_0".equals(tag)) {
                        return new ViewCommonClicktextOutlinedboxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_clicktext_outlinedbox is invalid. Received: " + tag);
                }
                case  33: {
                    if ("layout/view_common_edittext_countdown_outlinedbox_0".equals(tag)) {
                        return new ViewCommonEdittextCountdownOutlinedboxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_edittext_countdown_outlinedbox is invalid. Received: " + tag);
                }
                case  34: {
                    if ("layout/view_common_edittext_outlinedbox_0".equals(tag)) {
                        return new ViewCommonEdittextOutlinedboxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_edittext_outlinedbox is invalid. Received: " + tag);
                }
                case  35: {
                    if ("layout/view_common_edittext_password_outlinedbox_0".equals(tag)) {
                        return new ViewCommonEdittextPasswordOutlinedboxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_edittext_password_outlinedbox is invalid. Received: " + tag);
                }
                // The binding constructor gets the caller's bindingComponent and view unchanged.
                // This method looks at nothing but the view's tag.
                case  36: {
                    if ("layout/view_common_empty_0".equals(tag)) {
                        return new ViewCommonEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_empty is invalid. Received: " + tag);
                }
                case  37: {
                    if ("layout/view_common_error_0".equals(tag)) {
                        return new ViewCommonErrorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_error is invalid. Received: " + tag);
                }
                case  38: {
                    if ("layout/view_common_item_dividing_line_0".equals(tag)) {
                        return new ViewCommonItemDividingLineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_item_dividing_line is invalid. Received: " + tag);
                }
                case  39: {
                    if ("layout/view_common_loading_0".equals(tag)) {
                        return new ViewCommonLoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_loading is invalid. Received: " + tag);
                }
                case  40: {
                    if ("layout/view_common_loading_message_0".equals(tag)) {
                        return new ViewCommonLoadingMessageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_loading_message is invalid. Received: " + tag);
                }
                case  41: {
                    if ("layout/view_common_recycler_view_with_empty_0".equals(tag)) {
                        return new ViewCommonRecyclerViewWithEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_recycler_view_with_empty is invalid. Received: " + tag);
                }
                case  42: {
                    if ("layout/view_common_recycler_with_loading_empty_0".equals(tag)) {
                        return new ViewCommonRecyclerWithLoadingEmptyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_recycler_with_loading_empty is invalid. Received: " + tag);
                }
                case  43: {
                    if ("layout/view_common_recyclerview_0".equals(tag)) {
                        return new ViewCommonRecyclerviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_recyclerview is invalid. Received: " + tag);
                }
                case  44: {
                    if ("layout/view_common_search_bar_0".equals(tag)) {
                        return new ViewCommonSearchBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_search_bar is invalid. Received: " + tag);
                }
                case  45: {
                    if ("layout/view_common_stickylistview_0".equals(tag)) {
                        return new ViewCommonStickylistviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_stickylistview is invalid. Received: " + tag);
                }
                case  46: {
                    if ("layout/view_common_webview_group_0".equals(tag)) {
                        return new ViewCommonWebviewGroupBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_common_webview_group is invalid. Received: " + tag);
                }
                // Slot 47 accepts two tags. "layout-sw600dp/view_litb_bottom_bar_0" gives
                // ViewLitbBottomBarSw600dpBinding and "layout/view_litb_bottom_bar_0" gives
                // ViewLitbBottomBarBinding. Both arrive with the same id,
                // IdResources.viewLitbBottomBar, so the tag alone picks the class. The two strings
                // are distinct, so the order of the two tests does not change the result.
                case  47: {
                    if ("layout-sw600dp/view_litb_bottom_bar_0".equals(tag)) {
                        return new ViewLitbBottomBarSw600dpBinding(bindingComponent, view);
                    }
                    if ("layout/view_litb_bottom_bar_0".equals(tag)) {
                        return new ViewLitbBottomBarBinding(bindingComponent, view);
                    }
                    // Reached only when the tag matches neither bottom-bar form. The message names
                    // the layout once for both variants.
                    throw new IllegalArgumentException("The tag for view_litb_bottom_bar is invalid. Received: " + tag);
                }
                case  48: {
                    if ("layout/view_outlinedbox_text_input_layout_0".equals(tag)) {
                        return new ViewOutlinedboxTextInputLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_outlinedbox_text_input_layout is invalid. Received: " + tag);
                }
                case  49: {
                    if ("layout/yq_edit_text_0".equals(tag)) {
                        return new YqEditTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yq_edit_text is invalid. Received: " + tag);
                }
                // yq_edit_text2 differs from case 49 only by the trailing 2, and the full-string
                // comparison keeps "layout/yq_edit_text_0" from being accepted here.
                case  50: {
                    if ("layout/yq_edit_text2_0".equals(tag)) {
                        return new YqEditText2Binding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for yq_edit_text2 is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIdBySlot had no entry for the id, that is, when the slot was 0.
        return null;
    }

    /**
     * Multi-root form. A null or empty array gives null. For a listed id it still requires a tag
     * on the first view and throws RuntimeException if there is none. No slot builds a binding
     * here, so every id otherwise gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view method; here a slot above 0 only triggers the tag check.
        int localizedLayoutId = layoutIdBySlot.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is read; the rest of the array is never looked at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Maps a tag string to its layout id and returns 0 for a null or unlisted tag. For example,
     * "layout/view_common_empty_0" gives IdResources.viewCommonEmpty, while "layout/unknown_0"
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return keeps LayoutTagMap from being touched, and so from being initialized,
        // for a null tag. No null key is ever put, so the lookup would give 0 anyway.
        if (tag == null) {
            return 0;
        }
        // This first access to LayoutTagMap is what runs its static initializer, so the tag table
        // is built on the first call with a non-null tag and not when DataBinderMapperImpl itself
        // loads.
        Integer tmpVal = DataBinderMapperImpl.LayoutTagMap.layoutIdsByTag.get(tag);
        // The Integer is unboxed only when it is not null; returning tmpVal directly for an
        // unknown tag would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class for the tag table. As a nested class it is initialized apart from
     * DataBinderMapperImpl, on the first read of layoutIdsByTag.
     */
    private static class LayoutTagMap {
        /**
         * Holds 51 entries: one tag for each of the 50 layouts, plus the extra sw600dp tag for
         * viewLitbBottomBar. The keys are the same literals that getDataBinder compares, so a tag
         * changed in one place must be changed in the other.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(51);

        static {
            // Keys follow "layout/<layout name>_0", and the values are the same IdResources fields
            // used as keys in layoutIdBySlot.
            layoutIdsByTag.put("layout/activity_base_0", IdResources.activityBase);
            layoutIdsByTag.put("layout/activity_base_full_content_0", IdResources.activityBaseFullContent);
            layoutIdsByTag.put("layout/activity_webview_0", IdResources.activityWebview);
            layoutIdsByTag.put("layout/appbar_common_outline_0", IdResources.appbarCommonOutline);
            layoutIdsByTag.put("layout/appbar_common_search_0", IdResources.appbarCommonSearch);
            layoutIdsByTag.put("layout/appbar_common_surface_0", IdResources.appbarCommonSurface);
            layoutIdsByTag.put("layout/d_view_common_item_dividing_line_1_0", IdResources.dViewCommonItemDividingLine1);
            layoutIdsByTag.put("layout/d_view_common_item_dividing_line_16_0", IdResources.dViewCommonItemDividingLine16);
            layoutIdsByTag.put("layout/item_common_button_0", IdResources.itemCommonButton);
            layoutIdsByTag.put("layout/item_common_extra_margin_0", IdResources.itemCommonExtraMargin);
            layoutIdsByTag.put("layout/item_common_input_0", IdResources.itemCommonInput);
            layoutIdsByTag.put("layout/item_common_line_count_with_text_0", IdResources.itemCommonLineCountWithText);
            layoutIdsByTag.put("layout/item_common_list_title_0", IdResources.itemCommonListTitle);
            layoutIdsByTag.put("layout/item_common_sticky_header_0", IdResources.itemCommonStickyHeader);
            layoutIdsByTag.put("layout/item_common_verify_0", IdResources.itemCommonVerify);
            layoutIdsByTag.put("layout/item_yq_search_module_title_0", IdResources.itemYqSearchModuleTitle);
            layoutIdsByTag.put("layout/menu_item_0", IdResources.menuItem);
            layoutIdsByTag.put("layout/menu_item_button_0", IdResources.menuItemButton);
            layoutIdsByTag.put("layout/menu_item_more_0", IdResources.menuItemMore);
            layoutIdsByTag.put("layout/menu_item_with_circle_0", IdResources.menuItemWithCircle);
            layoutIdsByTag.put("layout/menu_item_word_0", IdResources.menuItemWord);
            layoutIdsByTag.put("layout/page_base_partner_0", IdResources.pageBasePartner);
            layoutIdsByTag.put("layout/popup_menu_item_0", IdResources.popupMenuItem);
            layoutIdsByTag.put("layout/progress_item_0", IdResources.progressItem);
            layoutIdsByTag.put("layout/toolbar_common_default_0", IdResources.toolbarCommonDefault);
            layoutIdsByTag.put("layout/toolbar_common_search_v2_0", IdResources.toolbarCommonSearchV2);
            layoutIdsByTag.put("layout/toolbar_common_surface_0", IdResources.toolbarCommonSurface);
            layoutIdsByTag.put("layout/toolbar_common_surface_v2_0", IdResources.toolbarCommonSurfaceV2);
            layoutIdsByTag.put("layout/view_campaign_floating_entrance_0", IdResources.viewCampaignFloatingEntrance);
            layoutIdsByTag.put("layout/view_common_bottom_navigation_0", IdResources.viewCommonBottomNavigation);
            layoutIdsByTag.put("layout/view_common_bottom_navigation_refactor_0", IdResources.viewCommonBottomNavigationRefactor);
            layoutIdsByTag.put("layout/view_common_clicktext_outlinedbox_0", IdResources.viewCommonClicktextOutlinedbox);
            layoutIdsByTag.put("layout/view_common_edittext_countdown_outlinedbox_0", IdResources.viewCommonEdittextCountdownOutlinedbox);
            layoutIdsByTag.put("layout/view_common_edittext_outlinedbox_0", IdResources.viewCommonEdittextOutlinedbox);
            layoutIdsByTag.put("layout/view_common_edittext_password_outlinedbox_0", IdResources.viewCommonEdittextPasswordOutlinedbox);
            layoutIdsByTag.put("layout/view_common_empty_0", IdResources.viewCommonEmpty);
            layoutIdsByTag.put("layout/view_common_error_0", IdResources.viewCommonError);
            layoutIdsByTag.put("layout/view_common_item_dividing_line_0", IdResources.viewCommonItemDividingLine);
            layoutIdsByTag.put("layout/view_common_loading_0", IdResources.viewCommonLoading);
            layoutIdsByTag.put("layout/view_common_loading_message_0", IdResources.viewCommonLoadingMessage);
            layoutIdsByTag.put("layout/view_common_recycler_view_with_empty_0", IdResources.viewCommonRecyclerViewWithEmpty);
            layoutIdsByTag.put("layout/view_common_recycler_with_loading_empty_0", IdResources.viewCommonRecyclerWithLoadingEmpty);
            layoutIdsByTag.put("layout/view_common_recyclerview_0", IdResources.viewCommonRecyclerview);
            layoutIdsByTag.put("layout/view_common_search_bar_0", IdResources.viewCommonSearchBar);
            layoutIdsByTag.put("layout/view_common_stickylistview_0", IdResources.viewCommonStickylistview);
            layoutIdsByTag.put("layout/view_common_webview_group_0", IdResources.viewCommonWebviewGroup);
            // Both bottom-bar tags map to the same id, so getLayoutId cannot tell them apart. Only
            // getDataBinder's case 47 separates them, by choosing the binding class from the tag.
            layoutIdsByTag.put("layout-sw600dp/view_litb_bottom_bar_0", IdResources.viewLitbBottomBar);
            layoutIdsByTag.put("layout/view_litb_bottom_bar_0", IdResources.viewLitbBottomBar);
            layoutIdsByTag.put("layout/view_outlinedbox_text_input_layout_0", IdResources.viewOutlinedboxTextInputLayout);
            layoutIdsByTag.put("layout/yq_edit_text_0", IdResources.yqEditText);
            // Last entry. yq_edit_text and yq_edit_text2 each have their own tag and their own id,
            // unlike the bottom-bar pair above.
            layoutIdsByTag.put("layout/yq_edit_text2_0", IdResources.yqEditText2);
        }
    }
}
