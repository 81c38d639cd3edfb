/*
 * Maps this module's layout resource ids and layout tag strings to the binding classes of those
 * layouts. getDataBinder first turns a layout id into a dense internal number from 1 to 104
 * through a sparse lookup table. It then sends that number to one of three range methods, and the
 * chosen method compares the root view's tag text to decide which binding class to construct,
 * throwing when the tag fits no variant. getLayoutId works in the other direction, from a tag
 * string back to a layout id, through a separate hash map that also lists each configuration
 * variant's tag. Both tables are filled once in static initializers and only read afterwards, and
 * collectDependencies names three other mappers for layouts outside this set.
 */
package belmevo.app.ui.track;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.databinding.ItemTrackResultBannerEntranceBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultInfoStateRefreshBinding;
import belmevo.app.ui.track.databinding.ItemTrackSearchPackageDetailBinding;
import belmevo.app.ui.track.databinding.PageTrackPreviewBinding;
import belmevo.app.ui.track.databinding.ToolbarTrackResultNormalBinding;
import belmevo.app.ui.track.databinding.ItemTrackAdvancedFilterCarrierBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainAdsNativeBinding;
import belmevo.app.ui.track.databinding.ViewTrackMainWelcomeBinding;
import belmevo.app.ui.track.databinding.ContentInputScanBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultBingBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultInitialTagBinding;
import belmevo.app.ui.track.databinding.ItemTrackSearchSmallTrackNoBinding;
import belmevo.app.ui.track.databinding.PageTrackPreviewLoadingBinding;
import belmevo.app.ui.track.databinding.ViewCommonEditMemoBinding;
import belmevo.app.ui.track.databinding.ViewTrackMainWelcomeTabletBinding;
import belmevo.app.ui.track.databinding.ItemTrackAdvancedFilterCategoryBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainBinding;
import belmevo.app.ui.track.databinding.DialogCarrierReportBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainTabletBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultCommonMemoWrapBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultInitialTagsBinding;
import belmevo.app.ui.track.databinding.ItemTrackSelectCategoryChildBinding;
import belmevo.app.ui.track.databinding.PageTrackPreviewNormalBinding;
import belmevo.app.ui.track.databinding.ViewTrackCarrierSelectSearchBinding;
import belmevo.app.ui.track.databinding.ViewTrackPreviewConfirmBinding;
import belmevo.app.ui.track.databinding.ItemTrackCarrierSelectAutoBinding;
import belmevo.app.ui.track.databinding.DialogRateUsBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainContentBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultEditMemoBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultLocationsBinding;
import belmevo.app.ui.track.databinding.ItemTrackSelectCategoryParentBinding;
import belmevo.app.ui.track.databinding.PageTrackResultBinding;
import belmevo.app.ui.track.databinding.ViewTrackCarrierSelectSearchbarBinding;
import belmevo.app.ui.track.databinding.ViewTrackResultBottomBarBinding;
import belmevo.app.ui.track.databinding.FragmentCaptchaDialogBinding;
import belmevo.app.ui.track.databinding.ItemTrackCarrierSelectCarrierBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainEmptyBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultErrorContentBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultMultipleCarrierBinding;
import belmevo.app.ui.track.databinding.ItemTrackSelectPlatformTypeBinding;
import belmevo.app.ui.track.databinding.PageTrackResultItemBinding;
import belmevo.app.ui.track.databinding.ViewTrackEditBottombarBinding;
import belmevo.app.ui.track.databinding.ItemCommonMarginleftDividerBinding;
import belmevo.app.ui.track.databinding.ItemTrackCarrierSelectHeaderBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainEmptyTabletBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultErrorTitleBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultPackageStateTipsBinding;
import belmevo.app.ui.track.databinding.PageCarrierSearchContentBinding;
import belmevo.app.ui.track.databinding.PageTrackResultLoadingItemBinding;
import belmevo.app.ui.track.databinding.ViewTrackEditMemoOrderBinding;
import belmevo.app.ui.track.databinding.ItemCommonMemoBinding;
import belmevo.app.ui.track.databinding.ItemTrackCarrierSelectReportBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainFilterBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainFilterLandBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultEventBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultRefreshBinding;
import belmevo.app.ui.track.databinding.PageTrackAdvancedFilterBinding;
import belmevo.app.ui.track.databinding.PageTrackResultNormalItemBinding;
import belmevo.app.ui.track.databinding.ViewTrackEditTopbarBinding;
import belmevo.app.ui.track.databinding.ItemCommonSelectCarrierBinding;
import belmevo.app.ui.track.databinding.ItemTrackCarrierSelectTipsBinding;
import belmevo.app.ui.track.databinding.ViewTrackEditTopbarLandBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainFilterContentBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultEventBlockDividerBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultSelectCarrierBinding;
import belmevo.app.ui.track.databinding.PageTrackCarrierListBinding;
import belmevo.app.ui.track.databinding.PageTrackSelectCategoryBinding;
import belmevo.app.ui.track.databinding.ItemCommonSelectViewBinding;
import belmevo.app.ui.track.databinding.ItemTrackCarrierSelectTitleBinding;
import belmevo.app.ui.track.databinding.ViewTrackInputBatchBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainHeaderBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultEventHeaderBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultStateTipsBinding;
import belmevo.app.ui.track.databinding.PageTrackCarrierSelectBinding;
import belmevo.app.ui.track.databinding.TabTrackMainBinding;
import belmevo.app.ui.track.databinding.ItemCommonTrackNoBinding;
import belmevo.app.ui.track.databinding.ItemTrackCarrierSelectUnknownBinding;
import belmevo.app.ui.track.databinding.ViewTrackInputSingleBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainLoadingBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultEventListBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultTitleBinding;
import belmevo.app.ui.track.databinding.PageTrackEditMemoBinding;
import belmevo.app.ui.track.databinding.TabTrackMainNosBinding;
import belmevo.app.ui.track.databinding.ItemCommonTrackNoLoadingBinding;
import belmevo.app.ui.track.databinding.ItemTrackEditBinding;
import belmevo.app.ui.track.databinding.ViewTrackMainContentBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainNormalBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultEventTranslateHeaderBinding;
import belmevo.app.ui.track.databinding.ItemTrackSearchAddTrackNoBinding;
import belmevo.app.ui.track.databinding.PageTrackFeedbackBinding;
import belmevo.app.ui.track.databinding.ToolbarTrackMainBinding;
import belmevo.app.ui.track.databinding.ItemCommonTrackResultLocationsInfoBinding;
import belmevo.app.ui.track.databinding.ItemTrackEditMemoCategoryBinding;
import belmevo.app.ui.track.databinding.ToolbarTrackMainLandBinding;
import belmevo.app.ui.track.databinding.ViewTrackMainDonateBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainNumberBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultExplainBinding;
import belmevo.app.ui.track.databinding.ItemTrackSearchCategoryGroupBinding;
import belmevo.app.ui.track.databinding.PageTrackInputBinding;
import belmevo.app.ui.track.databinding.ToolbarTrackMainPortBinding;
import belmevo.app.ui.track.databinding.ItemTrackAdditionalInfoDialogBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainAdsAdaptiveBannerBinding;
import belmevo.app.ui.track.databinding.ViewTrackMainRateUsBinding;
import belmevo.app.ui.track.databinding.ItemTrackPackageStatusDialogBinding;
import belmevo.app.ui.track.databinding.ItemTrackResultExtraMarginBinding;
import belmevo.app.ui.track.databinding.ItemTrackSearchCategoryBinding;
import belmevo.app.ui.track.databinding.PageTrackMainBinding;
import belmevo.app.ui.track.databinding.ToolbarTrackResultLoadingBinding;
import belmevo.app.ui.track.databinding.ItemTrackAdvancedFilterBtnBinding;
import belmevo.app.ui.track.databinding.ItemTrackMainAdsBannerBinding;
import belmevo.app.ui.track.databinding.ViewTrackMainSwipeMenuBinding;

/**
 * Each layout with a binding is reachable through four pieces that must agree: an internal number
 * constant, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the range method whose span covers that
 * number, and one sKeys entry per tag variant. A layout present in only some of them gets null
 * from getDataBinder or 0 from getLayoutId instead of a binding or an id. Variants of one layout,
 * such as a plain and a smallest-width 600dp folder, share one resource id and one internal
 * number; only the tag text tells them apart.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean that the id is not a layout of this module. The numbers follow the alphabetical
     * order of the layout names and run from 1 to 104 without gaps. Inserting a layout in the
     * middle of that order renumbers every later constant and can push a layout across one of the
     * 50-wide boundaries that getDataBinder uses, moving its case into a different range method.
     */
    private static final int LAYOUT_CONTENTINPUTSCAN = 1;

    private static final int LAYOUT_DIALOGCARRIERREPORT = 2;

    private static final int LAYOUT_DIALOGRATEUS = 3;

    private static final int LAYOUT_FRAGMENTCAPTCHADIALOG = 4;

    private static final int LAYOUT_ITEMCOMMONMARGINLEFTDIVIDER = 5;

    private static final int LAYOUT_ITEMCOMMONMEMO = 6;

    private static final int LAYOUT_ITEMCOMMONSELECTCARRIER = 7;

    private static final int LAYOUT_ITEMCOMMONSELECTVIEW = 8;

    private static final int LAYOUT_ITEMCOMMONTRACKNO = 9;

    private static final int LAYOUT_ITEMCOMMONTRACKNOLOADING = 10;

    private static final int LAYOUT_ITEMCOMMONTRACKRESULTLOCATIONSINFO = 11;

    private static final int LAYOUT_ITEMTRACKADDITIONALINFODIALOG = 12;

    private static final int LAYOUT_ITEMTRACKADVANCEDFILTERBTN = 13;

    private static final int LAYOUT_ITEMTRACKADVANCEDFILTERCARRIER = 14;

    private static final int LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY = 15;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTAUTO = 16;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTCARRIER = 17;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTHEADER = 18;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTREPORT = 19;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTTIPS = 20;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTTITLE = 21;

    private static final int LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN = 22;

    private static final int LAYOUT_ITEMTRACKEDIT = 23;

    private static final int LAYOUT_ITEMTRACKEDITMEMOCATEGORY = 24;

    /**
     * item_track_main has two tag variants, a plain one and one from the sw600dp folder, and both
     * share this single number 25. The tag, not the number, chooses between ItemTrackMainBinding
     * and ItemTrackMainTabletBinding.
     */
    private static final int LAYOUT_ITEMTRACKMAIN = 25;

    private static final int LAYOUT_ITEMTRACKMAINADSADAPTIVEBANNER = 26;

    private static final int LAYOUT_ITEMTRACKMAINADSBANNER = 27;

    private static final int LAYOUT_ITEMTRACKMAINADSNATIVE = 28;

    private static final int LAYOUT_ITEMTRACKMAINCONTENT = 29;

    /**
     * item_track_main_empty also shares one number, 30, between its plain and sw600dp variants;
     * the tag picks ItemTrackMainEmptyBinding or ItemTrackMainEmptyTabletBinding.
     */
    private static final int LAYOUT_ITEMTRACKMAINEMPTY = 30;

    /**
     * item_track_main_filter pairs its plain variant with an sw600dp-land variant rather than a
     * bare sw600dp one, and the land tag builds ItemTrackMainFilterLandBinding.
     */
    private static final int LAYOUT_ITEMTRACKMAINFILTER = 31;

    private static final int LAYOUT_ITEMTRACKMAINFILTERCONTENT = 32;

    private static final int LAYOUT_ITEMTRACKMAINHEADER = 33;

    private static final int LAYOUT_ITEMTRACKMAINLOADING = 34;

    private static final int LAYOUT_ITEMTRACKMAINNORMAL = 35;

    private static final int LAYOUT_ITEMTRACKMAINNUMBER = 36;

    private static final int LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG = 37;

    private static final int LAYOUT_ITEMTRACKRESULTBANNERENTRANCE = 38;

    private static final int LAYOUT_ITEMTRACKRESULTBING = 39;

    private static final int LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP = 40;

    private static final int LAYOUT_ITEMTRACKRESULTEDITMEMO = 41;

    private static final int LAYOUT_ITEMTRACKRESULTERRORCONTENT = 42;

    private static final int LAYOUT_ITEMTRACKRESULTERRORTITLE = 43;

    private static final int LAYOUT_ITEMTRACKRESULTEVENT = 44;

    private static final int LAYOUT_ITEMTRACKRESULTEVENTBLOCKDIVIDER = 45;

    private static final int LAYOUT_ITEMTRACKRESULTEVENTHEADER = 46;

    private static final int LAYOUT_ITEMTRACKRESULTEVENTLIST = 47;

    private static final int LAYOUT_ITEMTRACKRESULTEVENTTRANSLATEHEADER = 48;

    private static final int LAYOUT_ITEMTRACKRESULTEXPLAIN = 49;

    /**
     * 50 is the last number handled by createBindingsForIds1To50, because (50 - 1) / 50 is 0 in
     * integer division. Any layout inserted before this one in alphabetical order would push
     * item_track_result_extra_margin to 51 and into the second range method.
     */
    private static final int LAYOUT_ITEMTRACKRESULTEXTRAMARGIN = 50;

    /**
     * 51 opens the second group: (51 - 1) / 50 is 1, so item_track_result_info_state_refresh is
     * built by createBindingsForIds51To100.
     */
    private static final int LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH = 51;

    private static final int LAYOUT_ITEMTRACKRESULTINITIALTAG = 52;

    private static final int LAYOUT_ITEMTRACKRESULTINITIALTAGS = 53;

    private static final int LAYOUT_ITEMTRACKRESULTLOCATIONS = 54;

    private static final int LAYOUT_ITEMTRACKRESULTMULTIPLECARRIER = 55;

    private static final int LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS = 56;

    private static final int LAYOUT_ITEMTRACKRESULTREFRESH = 57;

    private static final int LAYOUT_ITEMTRACKRESULTSELECTCARRIER = 58;

    private static final int LAYOUT_ITEMTRACKRESULTSTATETIPS = 59;

    private static final int LAYOUT_ITEMTRACKRESULTTITLE = 60;

    private static final int LAYOUT_ITEMTRACKSEARCHADDTRACKNO = 61;

    private static final int LAYOUT_ITEMTRACKSEARCHCATEGORYGROUP = 62;

    private static final int LAYOUT_ITEMTRACKSEARCHCATEOGRY = 63;

    private static final int LAYOUT_ITEMTRACKSEARCHPACKAGEDETAIL = 64;

    private static final int LAYOUT_ITEMTRACKSEARCHSMALLTRACKNO = 65;

    private static final int LAYOUT_ITEMTRACKSELECTCATEGORYCHILD = 66;

    private static final int LAYOUT_ITEMTRACKSELECTCATEGORYPARENT = 67;

    private static final int LAYOUT_ITEMTRACKSELECTPLATFORMTYPE = 68;

    private static final int LAYOUT_PAGECARRIERSEARCHCONTENT = 69;

    private static final int LAYOUT_PAGETRACKADVANCEDFILTER = 70;

    private static final int LAYOUT_PAGETRACKCARRIERLIST = 71;

    private static final int LAYOUT_PAGETRACKCARRIERSELECT = 72;

    private static final int LAYOUT_PAGETRACKEDITMEMO = 73;

    private static final int LAYOUT_PAGETRACKFEEDBACK = 74;

    private static final int LAYOUT_PAGETRACKINPUT = 75;

    private static final int LAYOUT_PAGETRACKMAIN = 76;

    private static final int LAYOUT_PAGETRACKPREVIEW = 77;

    private static final int LAYOUT_PAGETRACKPREVIEWLOADING = 78;

    private static final int LAYOUT_PAGETRACKPREVIEWNORMAL = 79;

    private static final int LAYOUT_PAGETRACKRESULT = 80;

    private static final int LAYOUT_PAGETRACKRESULTITEM = 81;

    private static final int LAYOUT_PAGETRACKRESULTLOADINGITEM = 82;

    private static final int LAYOUT_PAGETRACKRESULTNORMALITEM = 83;

    private static final int LAYOUT_PAGETRACKSELECTCATEGORY = 84;

    private static final int LAYOUT_TABTRACKMAIN = 85;

    private static final int LAYOUT_TABTRACKMAINNOS = 86;

    /**
     * toolbar_track_main is the only layout here with three tag variants, a plain one, an
     * sw600dp-port one and an sw600dp-land one, and all three share number 87.
     */
    private static final int LAYOUT_TOOLBARTRACKMAIN = 87;

    private static final int LAYOUT_TOOLBARTRACKRESULTLOADING = 88;

    private static final int LAYOUT_TOOLBARTRACKRESULTNORMAL = 89;

    private static final int LAYOUT_VIEWCOMMONEDITMEMO = 90;

    private static final int LAYOUT_VIEWTRACKCARRIERSELECTSEARCH = 91;

    private static final int LAYOUT_VIEWTRACKCARRIERSELECTSEARCHBAR = 92;

    private static final int LAYOUT_VIEWTRACKEDITBOTTOMBAR = 93;

    private static final int LAYOUT_VIEWTRACKEDITMEMOORDER = 94;

    /**
     * view_track_edit_topbar has a plain variant and an sw600dp-land variant, both under number
     * 95; they construct ViewTrackEditTopbarBinding and ViewTrackEditTopbarLandBinding.
     */
    private static final int LAYOUT_VIEWTRACKEDITTOPBAR = 95;

    private static final int LAYOUT_VIEWTRACKINPUTBATCH = 96;

    private static final int LAYOUT_VIEWTRACKINPUTSINGLE = 97;

    private static final int LAYOUT_VIEWTRACKMAINCONTENT = 98;

    private static final int LAYOUT_VIEWTRACKMAINDONATE = 99;

    /**
     * 100 is the last number of the second group, since (100 - 1) / 50 is 1; number 101 starts the
     * third group.
     */
    private static final int LAYOUT_VIEWTRACKMAINRATEUS = 100;

    /**
     * 101 opens the third group: (101 - 1) / 50 is 2, so view_track_main_swipe_menu is routed to
     * createBindingsForIds101To104.
     */
    private static final int LAYOUT_VIEWTRACKMAINSWIPEMENU = 101;

    /**
     * view_track_main_welcome pairs a plain variant with an sw600dp variant that builds
     * ViewTrackMainWelcomeTabletBinding, both under number 102.
     */
    private static final int LAYOUT_VIEWTRACKMAINWELCOME = 102;

    private static final int LAYOUT_VIEWTRACKPREVIEWCONFIRM = 103;

    /**
     * 104 is the highest internal number; it equals the capacity given to
     * INTERNAL_LAYOUT_ID_LOOKUP and the upper end of the third range method. A further layout
     * numbered 105 would still land in group 2, since (105 - 1) / 50 is 2, so its case would have
     * to go into createBindingsForIds101To104.
     */
    private static final int LAYOUT_VIEWTRACKRESULTBOTTOMBAR = 104;

    /**
     * Keys are the module's R.layout resource ids and values are the internal numbers above. The
     * initial capacity 104 equals the number of put calls in the static block, one per layout;
     * variant tags share a resource id and therefore need no entry of their own in this table.
     */
    private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(104);

    static {
        // The static block runs once, when the class is initialized, so the table is complete
        // before any getDataBinder call can read it. Example: R.layout.content_input_scan maps to
        // 1, and getDataBinder then computes (1 - 1) / 50 = 0 and calls createBindingsForIds1To50,
        // which requires the tag 'layout/content_input_scan_0'.
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.content_input_scan, LAYOUT_CONTENTINPUTSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.dialog_carrier_report, LAYOUT_DIALOGCARRIERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.dialog_rate_us, LAYOUT_DIALOGRATEUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.fragment_captcha_dialog, LAYOUT_FRAGMENTCAPTCHADIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_common_marginleft_divider, LAYOUT_ITEMCOMMONMARGINLEFTDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_common_memo, LAYOUT_ITEMCOMMONMEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_common_select_carrier, LAYOUT_ITEMCOMMONSELECTCARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_common_select_view, LAYOUT_ITEMCOMMONSELECTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_common_track_no, LAYOUT_ITEMCOMMONTRACKNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_common_track_no_loading, LAYOUT_ITEMCOMMONTRACKNOLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_common_track_result_locations_info, LAYOUT_ITEMCOMMONTRACKRESULTLOCATIONSINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_additional_info_dialog, LAYOUT_ITEMTRACKADDITIONALINFODIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_advanced_filter_btn, LAYOUT_ITEMTRACKADVANCEDFILTERBTN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_advanced_filter_carrier, LAYOUT_ITEMTRACKADVANCEDFILTERCARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_advanced_filter_category, LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_carrier_select_auto, LAYOUT_ITEMTRACKCARRIERSELECTAUTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_carrier_select_carrier, LAYOUT_ITEMTRACKCARRIERSELECTCARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_carrier_select_header, LAYOUT_ITEMTRACKCARRIERSELECTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_carrier_select_report, LAYOUT_ITEMTRACKCARRIERSELECTREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_carrier_select_tips, LAYOUT_ITEMTRACKCARRIERSELECTTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_carrier_select_title, LAYOUT_ITEMTRACKCARRIERSELECTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_carrier_select_unknown, LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_edit, LAYOUT_ITEMTRACKEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_edit_memo_category, LAYOUT_ITEMTRACKEDITMEMOCATEGORY);
        // One put for item_track_main serves both its plain and sw600dp variants, since both are
        // inflated under R.layout.item_track_main.
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main, LAYOUT_ITEMTRACKMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_ads_adaptive_banner, LAYOUT_ITEMTRACKMAINADSADAPTIVEBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_ads_banner, LAYOUT_ITEMTRACKMAINADSBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_ads_native, LAYOUT_ITEMTRACKMAINADSNATIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_content, LAYOUT_ITEMTRACKMAINCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_empty, LAYOUT_ITEMTRACKMAINEMPTY);
        // As with item_track_main, the single put here covers both the plain and the sw600dp-land
        // variant of item_track_main_filter.
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_filter, LAYOUT_ITEMTRACKMAINFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_filter_content, LAYOUT_ITEMTRACKMAINFILTERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_header, LAYOUT_ITEMTRACKMAINHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_loading, LAYOUT_ITEMTRACKMAINLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_normal, LAYOUT_ITEMTRACKMAINNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_main_number, LAYOUT_ITEMTRACKMAINNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_package_status_dialog, LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_banner_entrance, LAYOUT_ITEMTRACKRESULTBANNERENTRANCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_bing, LAYOUT_ITEMTRACKRESULTBING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_common_memo_wrap, LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_edit_memo, LAYOUT_ITEMTRACKRESULTEDITMEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_error_content, LAYOUT_ITEMTRACKRESULTERRORCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_error_title, LAYOUT_ITEMTRACKRESULTERRORTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_event, LAYOUT_ITEMTRACKRESULTEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_event_block_divider, LAYOUT_ITEMTRACKRESULTEVENTBLOCKDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_event_header, LAYOUT_ITEMTRACKRESULTEVENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_event_list, LAYOUT_ITEMTRACKRESULTEVENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_event_translate_header, LAYOUT_ITEMTRACKRESULTEVENTTRANSLATEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_explain, LAYOUT_ITEMTRACKRESULTEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_extra_margin, LAYOUT_ITEMTRACKRESULTEXTRAMARGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_info_state_refresh, LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_initial_tag, LAYOUT_ITEMTRACKRESULTINITIALTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_initial_tags, LAYOUT_ITEMTRACKRESULTINITIALTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_locations, LAYOUT_ITEMTRACKRESULTLOCATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_multiple_carrier, LAYOUT_ITEMTRACKRESULTMULTIPLECARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_package_state_tips, LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_refresh, LAYOUT_ITEMTRACKRESULTREFRESH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_select_carrier, LAYOUT_ITEMTRACKRESULTSELECTCARRIER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_state_tips, LAYOUT_ITEMTRACKRESULTSTATETIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_result_title, LAYOUT_ITEMTRACKRESULTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_search_add_track_no, LAYOUT_ITEMTRACKSEARCHADDTRACKNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_search_category_group, LAYOUT_ITEMTRACKSEARCHCATEGORYGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_search_cateogry, LAYOUT_ITEMTRACKSEARCHCATEOGRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_search_package_detail, LAYOUT_ITEMTRACKSEARCHPACKAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_search_small_track_no, LAYOUT_ITEMTRACKSEARCHSMALLTRACKNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_select_category_child, LAYOUT_ITEMTRACKSELECTCATEGORYCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_select_category_parent, LAYOUT_ITEMTRACKSELECTCATEGORYPARENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.item_track_select_platform_type, LAYOUT_ITEMTRACKSELECTPLATFORMTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_carrier_search_content, LAYOUT_PAGECARRIERSEARCHCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_advanced_filter, LAYOUT_PAGETRACKADVANCEDFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_carrier_list, LAYOUT_PAGETRACKCARRIERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_carrier_select, LAYOUT_PAGETRACKCARRIERSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_edit_memo, LAYOUT_PAGETRACKEDITMEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_feedback, LAYOUT_PAGETRACKFEEDBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_input, LAYOUT_PAGETRACKINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_main, LAYOUT_PAGETRACKMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_preview, LAYOUT_PAGETRACKPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_preview_loading, LAYOUT_PAGETRACKPREVIEWLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_preview_normal, LAYOUT_PAGETRACKPREVIEWNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_result, LAYOUT_PAGETRACKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_result_item, LAYOUT_PAGETRACKRESULTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_result_loading_item, LAYOUT_PAGETRACKRESULTLOADINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_result_normal_item, LAYOUT_PAGETRACKRESULTNORMALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.page_track_select_category, LAYOUT_PAGETRACKSELECTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.tab_track_main, LAYOUT_TABTRACKMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.tab_track_main_nos, LAYOUT_TABTRACKMAINNOS);
        // One entry serves all three toolbar_track_main variants; the split into three binding
        // classes happens later, by tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.toolbar_track_main, LAYOUT_TOOLBARTRACKMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.toolbar_track_result_loading, LAYOUT_TOOLBARTRACKRESULTLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.toolbar_track_result_normal, LAYOUT_TOOLBARTRACKRESULTNORMAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_common_edit_memo, LAYOUT_VIEWCOMMONEDITMEMO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_carrier_select_search, LAYOUT_VIEWTRACKCARRIERSELECTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_carrier_select_searchbar, LAYOUT_VIEWTRACKCARRIERSELECTSEARCHBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_edit_bottombar, LAYOUT_VIEWTRACKEDITBOTTOMBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_edit_memo_order, LAYOUT_VIEWTRACKEDITMEMOORDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_edit_topbar, LAYOUT_VIEWTRACKEDITTOPBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_input_batch, LAYOUT_VIEWTRACKINPUTBATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_input_single, LAYOUT_VIEWTRACKINPUTSINGLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_main_content, LAYOUT_VIEWTRACKMAINCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_main_donate, LAYOUT_VIEWTRACKMAINDONATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_main_rate_us, LAYOUT_VIEWTRACKMAINRATEUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_main_swipe_menu, LAYOUT_VIEWTRACKMAINSWIPEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_main_welcome, LAYOUT_VIEWTRACKMAINWELCOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_preview_confirm, LAYOUT_VIEWTRACKPREVIEWCONFIRM);
        // The last put maps view_track_result_bottom_bar to 104. The order of puts mirrors the
        // constant order but has no effect on lookups, since SparseIntArray keeps its keys sorted
        // and finds them by binary search.
        INTERNAL_LAYOUT_ID_LOOKUP.put(belmevo.app.ui.track.R.layout.view_track_result_bottom_bar, LAYOUT_VIEWTRACKRESULTBOTTOMBAR);
    }

    /**
     * Returns a new list on each call with three other mappers: the base adapters mapper of the
     * androidx data binding library and the mappers of the fundamental and uikit modules. The data
     * binding library registers the mappers in this list alongside this one, so layouts owned by
     * those modules are resolved by their own mappers; for such layout ids
     * INTERNAL_LAYOUT_ID_LOOKUP returns 0 here and getDataBinder yields null.
     */
    @Override
    public java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three add calls below, so the list never grows while being
        // filled.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> result = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(3);
        // This dependency comes from the androidx data binding library itself rather than from one
        // of the app's modules.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
        result.add(new belmevo.app.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout inflated into a single root view. The layout id is
     * translated to an internal number; for an unknown id the lookup gives 0 and null is returned
     * without reading the view at all. For a known id the view's tag must be non-null, and the
     * range method picked by the number checks the tag text and constructs the matching binding,
     * or throws IllegalArgumentException when the tag belongs to no variant of that layout.
     * Example: R.layout.toolbar_track_main gives 87, which goes to createBindingsForIds51To100.
     */
    @SuppressWarnings("unchecked")
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for any id not put in the static block, for instance a
        // layout owned by one of the dependency modules or a plain int that is no layout id.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive numbers are internal ids; since every stored value lies between 1 and 104,
        // this test is the same as asking whether the layout id is known here.
        if(localizedLayoutId > 0) {
            // The tag is read once before dispatch and passed as a parameter, so each range method
            // compares against the same object without calling getTag again.
            final Object tag = view.getTag();
            // A known layout with no tag on its root view fails here with a RuntimeException,
            // before any range method runs; a tag that is present but has the wrong text fails
            // later with IllegalArgumentException. The two kinds of failure therefore tell apart a
            // missing tag from a mismatched one.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Bindings are created in groups of 50 internal ids per method.
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 covers numbers 1 to 50. Example: LAYOUT_ITEMTRACKMAIN is 25, and (25 -
                // 1) / 50 is 0, so item_track_main is built by the first range method.
                case 0: {
                    return createBindingsForIds1To50(component, view, localizedLayoutId, tag);
                }
                // Group 1 covers 51 to 100. Example: LAYOUT_TOOLBARTRACKMAIN is 87, and (87 - 1) /
                // 50 is 1, so toolbar_track_main is built by the second range method.
                case 1: {
                    return createBindingsForIds51To100(component, view, localizedLayoutId, tag);
                }
                // Group 2 covers 101 to 104. Example: LAYOUT_VIEWTRACKRESULTBOTTOMBAR is 104, and
                // (104 - 1) / 50 is 2, so the third range method builds it.
                case 2: {
                    return createBindingsForIds101To104(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unknown layout ids. The switch has no default, so a group number above 2
        // would also end here, which cannot happen while the highest internal number is 104.
        return null;
    }

    /**
     * Handles internal numbers 1 to 50. Each case compares the tag with the expected text, made of
     * a resource folder such as 'layout/' or 'layout-sw600dp/', the layout name and the suffix
     * '_0', and constructs the binding class for the variant that matches. A tag that matches none
     * of its layout's variants throws IllegalArgumentException carrying the received tag, so a
     * view inflated from a different layout than the requested id is stopped here instead of being
     * bound with the wrong class.
     */
    private final ViewDataBinding createBindingsForIds1To50(androidx.databinding.DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Every number from 1 to 50 has its own case, and each case either returns a binding or
        // throws, so the null at the end is reached only for a number outside that range.
        switch(internalId) {
            // Each case calls equals on the string literal, not on the tag, so a tag of any type
            // is a valid argument; a non-String tag simply matches nothing and falls through to
            // the throw.
            case LAYOUT_CONTENTINPUTSCAN: {
                if("layout/content_input_scan_0".equals(tag)) {
                    return new ContentInputScanBinding(component, view);
                }
                // The received tag is appended to the message, so the failure shows the folder and
                // layout name the view was actually inflated from, next to the layout name this
                // case expected.
                throw new IllegalArgumentException("The tag for content_input_scan is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGCARRIERREPORT: {
                if("layout/dialog_carrier_report_0".equals(tag)) {
                    return new DialogCarrierReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_carrier_report is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOGRATEUS: {
                if("layout/dialog_rate_us_0".equals(tag)) {
                    return new DialogRateUsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTCAPTCHADIALOG: {
                if("layout/fragment_captcha_dialog_0".equals(tag)) {
                    return new FragmentCaptchaDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_captcha_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCOMMONMARGINLEFTDIVIDER: {
                if("layout/item_common_marginleft_divider_0".equals(tag)) {
                    return new ItemCommonMarginleftDividerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_marginleft_divider is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCOMMONMEMO: {
                if("layout/item_common_memo_0".equals(tag)) {
                    return new ItemCommonMemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_memo is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCOMMONSELECTCARRIER: {
                if("layout/item_common_select_carrier_0".equals(tag)) {
                    return new ItemCommonSelectCarrierBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_select_carrier is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCOMMONSELECTVIEW: {
                if("layout/item_common_select_view_0".equals(tag)) {
                    return new ItemCommonSelectViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_select_view is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCOMMONTRACKNO: {
                if("layout/item_common_track_no_0".equals(tag)) {
                    return new ItemCommonTrackNoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_track_no is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCOMMONTRACKNOLOADING: {
                if("layout/item_common_track_no_loading_0".equals(tag)) {
                    return new ItemCommonTrackNoLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_track_no_loading is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMCOMMONTRACKRESULTLOCATIONSINFO: {
                if("layout/item_common_track_result_locations_info_0".equals(tag)) {
                    return new ItemCommonTrackResultLocationsInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_track_result_locations_info is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKADDITIONALINFODIALOG: {
                if("layout/item_track_additional_info_dialog_0".equals(tag)) {
                    return new ItemTrackAdditionalInfoDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_additional_info_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKADVANCEDFILTERBTN: {
                if("layout/item_track_advanced_filter_btn_0".equals(tag)) {
                    return new ItemTrackAdvancedFilterBtnBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_advanced_filter_btn is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKADVANCEDFILTERCARRIER: {
                if("layout/item_track_advanced_filter_carrier_0".equals(tag)) {
                    return new ItemTrackAdvancedFilterCarrierBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_advanced_filter_carrier is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY: {
                if("layout/item_track_advanced_filter_category_0".equals(tag)) {
                    return new ItemTrackAdvancedFilterCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_advanced_filter_category is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKCARRIERSELECTAUTO: {
                if("layout/item_track_carrier_select_auto_0".equals(tag)) {
                    return new ItemTrackCarrierSelectAutoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_auto is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKCARRIERSELECTCARRIER: {
                if("layout/item_track_carrier_select_carrier_0".equals(tag)) {
                    return new ItemTrackCarrierSelectCarrierBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_carrier is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKCARRIERSELECTHEADER: {
                if("layout/item_track_carrier_select_header_0".equals(tag)) {
                    return new ItemTrackCarrierSelectHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_header is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKCARRIERSELECTREPORT: {
                if("layout/item_track_carrier_select_report_0".equals(tag)) {
                    return new ItemTrackCarrierSelectReportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_report is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKCARRIERSELECTTIPS: {
                if("layout/item_track_carrier_select_tips_0".equals(tag)) {
                    return new ItemTrackCarrierSelectTipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_tips is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKCARRIERSELECTTITLE: {
                if("layout/item_track_carrier_select_title_0".equals(tag)) {
                    return new ItemTrackCarrierSelectTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_title is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN: {
                if("layout/item_track_carrier_select_unknown_0".equals(tag)) {
                    return new ItemTrackCarrierSelectUnknownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_carrier_select_unknown is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKEDIT: {
                if("layout/item_track_edit_0".equals(tag)) {
                    return new ItemTrackEditBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_edit is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKEDITMEMOCATEGORY: {
                if("layout/item_track_edit_memo_category_0".equals(tag)) {
                    return new ItemTrackEditMemoCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_edit_memo_category is invalid. Received: " + tag);
            }
            // Both variants of item_track_main share one resource id and one internal number, so
            // only the tag text tells which configuration variant was inflated.
            case LAYOUT_ITEMTRACKMAIN: {
                // An sw600dp tag selects the smallest-width 600dp binding class. The two checks
                // compare exact strings, so their order does not change which class is built; at
                // most one of them can match any tag.
                if("layout-sw600dp/item_track_main_0".equals(tag)) {
                    return new ItemTrackMainTabletBinding(component, view);
                }
                if("layout/item_track_main_0".equals(tag)) {
                    return new ItemTrackMainBinding(component, view);
                }
                // Reached when the tag names neither variant, for example a view inflated from
                // another layout but passed together with R.layout.item_track_main.
                throw new IllegalArgumentException("The tag for item_track_main is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINADSADAPTIVEBANNER: {
                if("layout/item_track_main_ads_adaptive_banner_0".equals(tag)) {
                    return new ItemTrackMainAdsAdaptiveBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_ads_adaptive_banner is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINADSBANNER: {
                if("layout/item_track_main_ads_banner_0".equals(tag)) {
                    return new ItemTrackMainAdsBannerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_ads_banner is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINADSNATIVE: {
                if("layout/item_track_main_ads_native_0".equals(tag)) {
                    return new ItemTrackMainAdsNativeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_ads_native is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINCONTENT: {
                if("layout/item_track_main_content_0".equals(tag)) {
                    return new ItemTrackMainContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_content is invalid. Received: " + tag);
            }
            // Same two-variant pattern as item_track_main: the sw600dp tag builds
            // ItemTrackMainEmptyTabletBinding and the plain tag ItemTrackMainEmptyBinding; any
            // other folder throws below.
            case LAYOUT_ITEMTRACKMAINEMPTY: {
                if("layout-sw600dp/item_track_main_empty_0".equals(tag)) {
                    return new ItemTrackMainEmptyTabletBinding(component, view);
                }
                if("layout/item_track_main_empty_0".equals(tag)) {
                    return new ItemTrackMainEmptyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_empty is invalid. Received: " + tag);
            }
            // The accepted variants here are the plain folder and sw600dp-land; a tag from a bare
            // sw600dp folder, 'layout-sw600dp/item_track_main_filter_0', is not among them and
            // would throw.
            case LAYOUT_ITEMTRACKMAINFILTER: {
                if("layout/item_track_main_filter_0".equals(tag)) {
                    return new ItemTrackMainFilterBinding(component, view);
                }
                // The land variant constructs ItemTrackMainFilterLandBinding, a separate class
                // from the plain ItemTrackMainFilterBinding, so code holding the result must not
                // assume one of the two concrete types.
                if("layout-sw600dp-land/item_track_main_filter_0".equals(tag)) {
                    return new ItemTrackMainFilterLandBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_filter is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINFILTERCONTENT: {
                if("layout/item_track_main_filter_content_0".equals(tag)) {
                    return new ItemTrackMainFilterContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_filter_content is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINHEADER: {
                if("layout/item_track_main_header_0".equals(tag)) {
                    return new ItemTrackMainHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_header is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINLOADING: {
                if("layout/item_track_main_loading_0".equals(tag)) {
                    return new ItemTrackMainLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_loading is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINNORMAL: {
                if("layout/item_track_main_normal_0".equals(tag)) {
                    return new ItemTrackMainNormalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_normal is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKMAINNUMBER: {
                if("layout/item_track_main_number_0".equals(tag)) {
                    return new ItemTrackMainNumberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_main_number is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG: {
                if("layout/item_track_package_status_dialog_0".equals(tag)) {
                    return new ItemTrackPackageStatusDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_package_status_dialog is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTBANNERENTRANCE: {
                if("layout/item_track_result_banner_entrance_0".equals(tag)) {
                    return new ItemTrackResultBannerEntranceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_banner_entrance is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTBING: {
                if("layout/item_track_result_bing_0".equals(tag)) {
                    return new ItemTrackResultBingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_bing is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP: {
                if("layout/item_track_result_common_memo_wrap_0".equals(tag)) {
                    return new ItemTrackResultCommonMemoWrapBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_common_memo_wrap is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTEDITMEMO: {
                if("layout/item_track_result_edit_memo_0".equals(tag)) {
                    return new ItemTrackResultEditMemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_edit_memo is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTERRORCONTENT: {
                if("layout/item_track_result_error_content_0".equals(tag)) {
                    return new ItemTrackResultErrorContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_error_content is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTERRORTITLE: {
                if("layout/item_track_result_error_title_0".equals(tag)) {
                    return new ItemTrackResultErrorTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_error_title is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTEVENT: {
                if("layout/item_track_result_event_0".equals(tag)) {
                    return new ItemTrackResultEventBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTEVENTBLOCKDIVIDER: {
                if("layout/item_track_result_event_block_divider_0".equals(tag)) {
                    return new ItemTrackResultEventBlockDividerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_block_divider is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTEVENTHEADER: {
                if("layout/item_track_result_event_header_0".equals(tag)) {
                    return new ItemTrackResultEventHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_header is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTEVENTLIST: {
                if("layout/item_track_result_event_list_0".equals(tag)) {
                    return new ItemTrackResultEventListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_list is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTEVENTTRANSLATEHEADER: {
                if("layout/item_track_result_event_translate_header_0".equals(tag)) {
                    return new ItemTrackResultEventTranslateHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_event_translate_header is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTEXPLAIN: {
                if("layout/item_track_result_explain_0".equals(tag)) {
                    return new ItemTrackResultExplainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_explain is invalid. Received: " + tag);
            }
            // Number 50 is the last case of this method; item_track_result_info_state_refresh,
            // next in alphabetical order, is number 51 and belongs to createBindingsForIds51To100.
            case LAYOUT_ITEMTRACKRESULTEXTRAMARGIN: {
                if("layout/item_track_result_extra_margin_0".equals(tag)) {
                    return new ItemTrackResultExtraMarginBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_extra_margin is invalid. Received: " + tag);
            }
        }
        // Not reached for any number from 1 to 50, since each has a case that returns or throws;
        // getDataBinder only sends numbers 1 to 50 here.
        return null;
    }

    /**
     * Handles internal numbers 51 to 100 with the same compare-then-construct pattern as the first
     * range method. Its only layouts with more than one variant are toolbar_track_main, with three
     * tags, and view_track_edit_topbar, with two; every other case here accepts a single 'layout/'
     * tag.
     */
    private final ViewDataBinding createBindingsForIds51To100(androidx.databinding.DataBindingComponent component,
            View view, int internalId, Object tag) {
        // The cases run from LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH, 51, to
        // LAYOUT_VIEWTRACKMAINRATEUS, 100, with no gaps, so every number getDataBinder sends here
        // has a case.
        switch(internalId) {
            case LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH: {
                if("layout/item_track_result_info_state_refresh_0".equals(tag)) {
                    return new ItemTrackResultInfoStateRefreshBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_info_state_refresh is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTINITIALTAG: {
                if("layout/item_track_result_initial_tag_0".equals(tag)) {
                    return new ItemTrackResultInitialTagBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_initial_tag is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTINITIALTAGS: {
                if("layout/item_track_result_initial_tags_0".equals(tag)) {
                    return new ItemTrackResultInitialTagsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_initial_tags is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTLOCATIONS: {
                if("layout/item_track_result_locations_0".equals(tag)) {
                    return new ItemTrackResultLocationsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_locations is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTMULTIPLECARRIER: {
                if("layout/item_track_result_multiple_carrier_0".equals(tag)) {
                    return new ItemTrackResultMultipleCarrierBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_multiple_carrier is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS: {
                if("layout/item_track_result_package_state_tips_0".equals(tag)) {
                    return new ItemTrackResultPackageStateTipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_package_state_tips is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTREFRESH: {
                if("layout/item_track_result_refresh_0".equals(tag)) {
                    return new ItemTrackResultRefreshBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_refresh is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTSELECTCARRIER: {
                if("layout/item_track_result_select_carrier_0".equals(tag)) {
                    return new ItemTrackResultSelectCarrierBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_select_carrier is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTSTATETIPS: {
                if("layout/item_track_result_state_tips_0".equals(tag)) {
                    return new ItemTrackResultStateTipsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_state_tips is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKRESULTTITLE: {
                if("layout/item_track_result_title_0".equals(tag)) {
                    return new ItemTrackResultTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_result_title is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKSEARCHADDTRACKNO: {
                if("layout/item_track_search_add_track_no_0".equals(tag)) {
                    return new ItemTrackSearchAddTrackNoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_add_track_no is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKSEARCHCATEGORYGROUP: {
                if("layout/item_track_search_category_group_0".equals(tag)) {
                    return new ItemTrackSearchCategoryGroupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_category_group is invalid. Received: " + tag);
            }
            // The tag text keeps the spelling of the layout name, item_track_search_cateogry_0,
            // which is also the key in sKeys, while the class constructed is
            // ItemTrackSearchCategoryBinding; a search by class name will not reach this constant
            // or its tag.
            case LAYOUT_ITEMTRACKSEARCHCATEOGRY: {
                if("layout/item_track_search_cateogry_0".equals(tag)) {
                    return new ItemTrackSearchCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_cateogry is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKSEARCHPACKAGEDETAIL: {
                if("layout/item_track_search_package_detail_0".equals(tag)) {
                    return new ItemTrackSearchPackageDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_package_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKSEARCHSMALLTRACKNO: {
                if("layout/item_track_search_small_track_no_0".equals(tag)) {
                    return new ItemTrackSearchSmallTrackNoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_search_small_track_no is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKSELECTCATEGORYCHILD: {
                if("layout/item_track_select_category_child_0".equals(tag)) {
                    return new ItemTrackSelectCategoryChildBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_select_category_child is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKSELECTCATEGORYPARENT: {
                if("layout/item_track_select_category_parent_0".equals(tag)) {
                    return new ItemTrackSelectCategoryParentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_select_category_parent is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMTRACKSELECTPLATFORMTYPE: {
                if("layout/item_track_select_platform_type_0".equals(tag)) {
                    return new ItemTrackSelectPlatformTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_track_select_platform_type is invalid. Received: " + tag);
            }
            case LAYOUT_PAGECARRIERSEARCHCONTENT: {
                if("layout/page_carrier_search_content_0".equals(tag)) {
                    return new PageCarrierSearchContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_carrier_search_content is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKADVANCEDFILTER: {
                if("layout/page_track_advanced_filter_0".equals(tag)) {
                    return new PageTrackAdvancedFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_advanced_filter is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKCARRIERLIST: {
                if("layout/page_track_carrier_list_0".equals(tag)) {
                    return new PageTrackCarrierListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_carrier_list is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKCARRIERSELECT: {
                if("layout/page_track_carrier_select_0".equals(tag)) {
                    return new PageTrackCarrierSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_carrier_select is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKEDITMEMO: {
                if("layout/page_track_edit_memo_0".equals(tag)) {
                    return new PageTrackEditMemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_edit_memo is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKFEEDBACK: {
                if("layout/page_track_feedback_0".equals(tag)) {
                    return new PageTrackFeedbackBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_feedback is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKINPUT: {
                if("layout/page_track_input_0".equals(tag)) {
                    return new PageTrackInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_input is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKMAIN: {
                if("layout/page_track_main_0".equals(tag)) {
                    return new PageTrackMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_main is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKPREVIEW: {
                if("layout/page_track_preview_0".equals(tag)) {
                    return new PageTrackPreviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_preview is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKPREVIEWLOADING: {
                if("layout/page_track_preview_loading_0".equals(tag)) {
                    return new PageTrackPreviewLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_preview_loading is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKPREVIEWNORMAL: {
                if("layout/page_track_preview_normal_0".equals(tag)) {
                    return new PageTrackPreviewNormalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_preview_normal is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKRESULT: {
                if("layout/page_track_result_0".equals(tag)) {
                    return new PageTrackResultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKRESULTITEM: {
                if("layout/page_track_result_item_0".equals(tag)) {
                    return new PageTrackResultItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result_item is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKRESULTLOADINGITEM: {
                if("layout/page_track_result_loading_item_0".equals(tag)) {
                    return new PageTrackResultLoadingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result_loading_item is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKRESULTNORMALITEM: {
                if("layout/page_track_result_normal_item_0".equals(tag)) {
                    return new PageTrackResultNormalItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_result_normal_item is invalid. Received: " + tag);
            }
            case LAYOUT_PAGETRACKSELECTCATEGORY: {
                if("layout/page_track_select_category_0".equals(tag)) {
                    return new PageTrackSelectCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for page_track_select_category is invalid. Received: " + tag);
            }
            case LAYOUT_TABTRACKMAIN: {
                if("layout/tab_track_main_0".equals(tag)) {
                    return new TabTrackMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_track_main is invalid. Received: " + tag);
            }
            case LAYOUT_TABTRACKMAINNOS: {
                if("layout/tab_track_main_nos_0".equals(tag)) {
                    return new TabTrackMainNosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for tab_track_main_nos is invalid. Received: " + tag);
            }
            // Three variants share number 87: sw600dp-port builds ToolbarTrackMainPortBinding, the
            // plain tag ToolbarTrackMainBinding and sw600dp-land ToolbarTrackMainLandBinding. A
            // bare sw600dp tag without an orientation is not among them and would throw.
            case LAYOUT_TOOLBARTRACKMAIN: {
                // Example: a view inflated from the sw600dp-port folder carries
                // 'layout-sw600dp-port/toolbar_track_main_0', matches this first check and yields
                // the Port class; the two later checks are then never evaluated.
                if("layout-sw600dp-port/toolbar_track_main_0".equals(tag)) {
                    return new ToolbarTrackMainPortBinding(component, view);
                }
                if("layout/toolbar_track_main_0".equals(tag)) {
                    return new ToolbarTrackMainBinding(component, view);
                }
                // The land variant is checked last, but because each check is an exact string
                // equality, moving it before the others would not change the result for any tag.
                if("layout-sw600dp-land/toolbar_track_main_0".equals(tag)) {
                    return new ToolbarTrackMainLandBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_track_main is invalid. Received: " + tag);
            }
            case LAYOUT_TOOLBARTRACKRESULTLOADING: {
                if("layout/toolbar_track_result_loading_0".equals(tag)) {
                    return new ToolbarTrackResultLoadingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_track_result_loading is invalid. Received: " + tag);
            }
            case LAYOUT_TOOLBARTRACKRESULTNORMAL: {
                if("layout/toolbar_track_result_normal_0".equals(tag)) {
                    return new ToolbarTrackResultNormalBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for toolbar_track_result_normal is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWCOMMONEDITMEMO: {
                if("layout/view_common_edit_memo_0".equals(tag)) {
                    return new ViewCommonEditMemoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_common_edit_memo is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKCARRIERSELECTSEARCH: {
                if("layout/view_track_carrier_select_search_0".equals(tag)) {
                    return new ViewTrackCarrierSelectSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_carrier_select_search is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKCARRIERSELECTSEARCHBAR: {
                if("layout/view_track_carrier_select_searchbar_0".equals(tag)) {
                    return new ViewTrackCarrierSelectSearchbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_carrier_select_searchbar is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKEDITBOTTOMBAR: {
                if("layout/view_track_edit_bottombar_0".equals(tag)) {
                    return new ViewTrackEditBottombarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_edit_bottombar is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKEDITMEMOORDER: {
                if("layout/view_track_edit_memo_order_0".equals(tag)) {
                    return new ViewTrackEditMemoOrderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_edit_memo_order is invalid. Received: " + tag);
            }
            // The sw600dp-land tag builds ViewTrackEditTopbarLandBinding and the plain tag
            // ViewTrackEditTopbarBinding; tags from any other qualified folder throw below.
            case LAYOUT_VIEWTRACKEDITTOPBAR: {
                if("layout-sw600dp-land/view_track_edit_topbar_0".equals(tag)) {
                    return new ViewTrackEditTopbarLandBinding(component, view);
                }
                if("layout/view_track_edit_topbar_0".equals(tag)) {
                    return new ViewTrackEditTopbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_edit_topbar is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKINPUTBATCH: {
                if("layout/view_track_input_batch_0".equals(tag)) {
                    return new ViewTrackInputBatchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_input_batch is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKINPUTSINGLE: {
                if("layout/view_track_input_single_0".equals(tag)) {
                    return new ViewTrackInputSingleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_input_single is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKMAINCONTENT: {
                if("layout/view_track_main_content_0".equals(tag)) {
                    return new ViewTrackMainContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_content is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKMAINDONATE: {
                if("layout/view_track_main_donate_0".equals(tag)) {
                    return new ViewTrackMainDonateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_donate is invalid. Received: " + tag);
            }
            // Number 100 is the last case here; number 101 belongs to
            // createBindingsForIds101To104.
            case LAYOUT_VIEWTRACKMAINRATEUS: {
                if("layout/view_track_main_rate_us_0".equals(tag)) {
                    return new ViewTrackMainRateUsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_rate_us is invalid. Received: " + tag);
            }
        }
        // As with the first range method, no number from 51 to 100 reaches this line, because each
        // one has a case that returns or throws.
        return null;
    }

    /**
     * Handles internal numbers 101 to 104, the four layouts left after the two full groups of 50.
     * view_track_main_welcome is the only one of them with a second variant, an sw600dp tag that
     * builds ViewTrackMainWelcomeTabletBinding.
     */
    private final ViewDataBinding createBindingsForIds101To104(androidx.databinding.DataBindingComponent component,
            View view, int internalId, Object tag) {
        // getDataBinder would send any number from 101 to 150 here, but only 101 to 104 exist; any
        // other would fall to the null below.
        switch(internalId) {
            case LAYOUT_VIEWTRACKMAINSWIPEMENU: {
                if("layout/view_track_main_swipe_menu_0".equals(tag)) {
                    return new ViewTrackMainSwipeMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_swipe_menu is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKMAINWELCOME: {
                // The sw600dp check comes first, but as in the other multi-variant cases only one
                // of the exact comparisons can match, so the order has no effect on the result.
                if("layout-sw600dp/view_track_main_welcome_0".equals(tag)) {
                    return new ViewTrackMainWelcomeTabletBinding(component, view);
                }
                if("layout/view_track_main_welcome_0".equals(tag)) {
                    return new ViewTrackMainWelcomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_main_welcome is invalid. Received: " + tag);
            }
            case LAYOUT_VIEWTRACKPREVIEWCONFIRM: {
                if("layout/view_track_preview_confirm_0".equals(tag)) {
                    return new ViewTrackPreviewConfirmBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_preview_confirm is invalid. Received: " + tag);
            }
            // Number 104, the highest internal number and the last case of the last range method.
            case LAYOUT_VIEWTRACKRESULTBOTTOMBAR: {
                if("layout/view_track_result_bottom_bar_0".equals(tag)) {
                    return new ViewTrackResultBottomBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_track_result_bottom_bar is invalid. Received: " + tag);
            }
        }
        // Reached only for a number of group 2 that has no case; with the current constants no
        // such number is in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Overload for a layout whose root is a set of views rather than one view. It returns null for
     * a null or empty array. For a known layout id it requires a tag on the first view and throws
     * RuntimeException when that tag is missing; no range method is called from here, so every
     * path that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
            int layoutId) {
        // The null and length checks come first so that views[0] below cannot fail with an
        // exception on an empty or null array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation as in the single-view overload: 0 means the id belongs to no layout of
        // this module, and any positive value is one of the internal numbers 1 to 104.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; tags on the remaining views of the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned alike for an unknown layout id and for a known one whose first view has a tag.
        return null;
    }

    /**
     * Reverse lookup from a tag string, such as 'layout/page_track_main_0', to the R.layout id of
     * that layout. A null tag returns 0 without touching the map, and a tag absent from sKeys also
     * returns 0, so 0 is this method's not-found value. Example:
     * 'layout-sw600dp-land/toolbar_track_main_0' and 'layout/toolbar_track_main_0' both return
     * R.layout.toolbar_track_main.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return for null keeps InnerLayoutIdLookup from being initialized by a lookup
        // that could never match, and gives null the same 0 result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first access to sKeys triggers the static initializer of InnerLayoutIdLookup, so the
        // map is built on the first non-null lookup rather than when DataBinderMapperImpl itself
        // is loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check turns a miss into 0 before unboxing; unboxing a null Integer would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the tag-to-layout map in its own nested class so that it is filled on first use by
     * getLayoutId; getDataBinder never reads it, since it works from INTERNAL_LAYOUT_ID_LOOKUP and
     * the string literals in the range methods.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The map receives 111 entries: one tag for each of the 104 layouts plus seven extra
         * variant tags, one each for item_track_main, item_track_main_empty,
         * item_track_main_filter, view_track_edit_topbar and view_track_main_welcome and two for
         * toolbar_track_main. The initial capacity equals that count.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(111);
        static {
            // Keys are the exact tag strings that the range methods compare against, so a key here
            // and the literal in the matching case must stay identical. Values are R.layout ids,
            // not internal numbers.
            sKeys.put("layout/content_input_scan_0", belmevo.app.ui.track.R.layout.content_input_scan);
            sKeys.put("layout/dialog_carrier_report_0", belmevo.app.ui.track.R.layout.dialog_carrier_report);
            sKeys.put("layout/dialog_rate_us_0", belmevo.app.ui.track.R.layout.dialog_rate_us);
            sKeys.put("layout/fragment_captcha_dialog_0", belmevo.app.ui.track.R.layout.fragment_captcha_dialog);
            sKeys.put("layout/item_common_marginleft_divider_0", belmevo.app.ui.track.R.layout.item_common_marginleft_divider);
            sKeys.put("layout/item_common_memo_0", belmevo.app.ui.track.R.layout.item_common_memo);
            sKeys.put("layout/item_common_select_carrier_0", belmevo.app.ui.track.R.layout.item_common_select_carrier);
            sKeys.put("layout/item_common_select_view_0", belmevo.app.ui.track.R.layout.item_common_select_view);
            sKeys.put("layout/item_common_track_no_0", belmevo.app.ui.track.R.layout.item_common_track_no);
            sKeys.put("layout/item_common_track_no_loading_0", belmevo.app.ui.track.R.layout.item_common_track_no_loading);
            sKeys.put("layout/item_common_track_result_locations_info_0", belmevo.app.ui.track.R.layout.item_common_track_result_locations_info);
            sKeys.put("layout/item_track_additional_info_dialog_0", belmevo.app.ui.track.R.layout.item_track_additional_info_dialog);
            sKeys.put("layout/item_track_advanced_filter_btn_0", belmevo.app.ui.track.R.layout.item_track_advanced_filter_btn);
            sKeys.put("layout/item_track_advanced_filter_carrier_0", belmevo.app.ui.track.R.layout.item_track_advanced_filter_carrier);
            sKeys.put("layout/item_track_advanced_filter_category_0", belmevo.app.ui.track.R.layout.item_track_advanced_filter_category);
            sKeys.put("layout/item_track_carrier_select_auto_0", belmevo.app.ui.track.R.layout.item_track_carrier_select_auto);
            sKeys.put("layout/item_track_carrier_select_carrier_0", belmevo.app.ui.track.R.layout.item_track_carrier_select_carrier);
            sKeys.put("layout/item_track_carrier_select_header_0", belmevo.app.ui.track.R.layout.item_track_carrier_select_header);
            sKeys.put("layout/item_track_carrier_select_report_0", belmevo.app.ui.track.R.layout.item_track_carrier_select_report);
            sKeys.put("layout/item_track_carrier_select_tips_0", belmevo.app.ui.track.R.layout.item_track_carrier_select_tips);
            sKeys.put("layout/item_track_carrier_select_title_0", belmevo.app.ui.track.R.layout.item_track_carrier_select_title);
            sKeys.put("layout/item_track_carrier_select_unknown_0", belmevo.app.ui.track.R.layout.item_track_carrier_select_unknown);
            sKeys.put("layout/item_track_edit_0", belmevo.app.ui.track.R.layout.item_track_edit);
            sKeys.put("layout/item_track_edit_memo_category_0", belmevo.app.ui.track.R.layout.item_track_edit_memo_category);
            // Both variant tags of item_track_main map to the same layout id, so getLayoutId
            // cannot tell the variants apart; only the tag checks in getDataBinder do.
            sKeys.put("layout-sw600dp/item_track_main_0", belmevo.app.ui.track.R.layout.item_track_main);
            sKeys.put("layout/item_track_main_0", belmevo.app.ui.track.R.layout.item_track_main);
            sKeys.put("layout/item_track_main_ads_adaptive_banner_0", belmevo.app.ui.track.R.layout.item_track_main_ads_adaptive_banner);
            sKeys.put("layout/item_track_main_ads_banner_0", belmevo.app.ui.track.R.layout.item_track_main_ads_banner);
            sKeys.put("layout/item_track_main_ads_native_0", belmevo.app.ui.track.R.layout.item_track_main_ads_native);
            sKeys.put("layout/item_track_main_content_0", belmevo.app.ui.track.R.layout.item_track_main_content);
            sKeys.put("layout-sw600dp/item_track_main_empty_0", belmevo.app.ui.track.R.layout.item_track_main_empty);
            sKeys.put("layout/item_track_main_empty_0", belmevo.app.ui.track.R.layout.item_track_main_empty);
            sKeys.put("layout/item_track_main_filter_0", belmevo.app.ui.track.R.layout.item_track_main_filter);
            // The sw600dp-land tag of item_track_main_filter maps to the same id as its plain tag,
            // like every other variant key in this map.
            sKeys.put("layout-sw600dp-land/item_track_main_filter_0", belmevo.app.ui.track.R.layout.item_track_main_filter);
            sKeys.put("layout/item_track_main_filter_content_0", belmevo.app.ui.track.R.layout.item_track_main_filter_content);
            sKeys.put("layout/item_track_main_header_0", belmevo.app.ui.track.R.layout.item_track_main_header);
            sKeys.put("layout/item_track_main_loading_0", belmevo.app.ui.track.R.layout.item_track_main_loading);
            sKeys.put("layout/item_track_main_normal_0", belmevo.app.ui.track.R.layout.item_track_main_normal);
            sKeys.put("layout/item_track_main_number_0", belmevo.app.ui.track.R.layout.item_track_main_number);
            sKeys.put("layout/item_track_package_status_dialog_0", belmevo.app.ui.track.R.layout.item_track_package_status_dialog);
            sKeys.put("layout/item_track_result_banner_entrance_0", belmevo.app.ui.track.R.layout.item_track_result_banner_entrance);
            sKeys.put("layout/item_track_result_bing_0", belmevo.app.ui.track.R.layout.item_track_result_bing);
            sKeys.put("layout/item_track_result_common_memo_wrap_0", belmevo.app.ui.track.R.layout.item_track_result_common_memo_wrap);
            sKeys.put("layout/item_track_result_edit_memo_0", belmevo.app.ui.track.R.layout.item_track_result_edit_memo);
            sKeys.put("layout/item_track_result_error_content_0", belmevo.app.ui.track.R.layout.item_track_result_error_content);
            sKeys.put("layout/item_track_result_error_title_0", belmevo.app.ui.track.R.layout.item_track_result_error_title);
            sKeys.put("layout/item_track_result_event_0", belmevo.app.ui.track.R.layout.item_track_result_event);
            sKeys.put("layout/item_track_result_event_block_divider_0", belmevo.app.ui.track.R.layout.item_track_result_event_block_divider);
            sKeys.put("layout/item_track_result_event_header_0", belmevo.app.ui.track.R.layout.item_track_result_event_header);
            sKeys.put("layout/item_track_result_event_list_0", belmevo.app.ui.track.R.layout.item_track_result_event_list);
            sKeys.put("layout/item_track_result_event_translate_header_0", belmevo.app.ui.track.R.layout.item_track_result_event_translate_header);
            sKeys.put("layout/item_track_result_explain_0", belmevo.app.ui.track.R.layout.item_track_result_explain);
            sKeys.put("layout/item_track_result_extra_margin_0", belmevo.app.ui.track.R.layout.item_track_result_extra_margin);
            sKeys.put("layout/item_track_result_info_state_refresh_0", belmevo.app.ui.track.R.layout.item_track_result_info_state_refresh);
            sKeys.put("layout/item_track_result_initial_tag_0", belmevo.app.ui.track.R.layout.item_track_result_initial_tag);
            sKeys.put("layout/item_track_result_initial_tags_0", belmevo.app.ui.track.R.layout.item_track_result_initial_tags);
            sKeys.put("layout/item_track_result_locations_0", belmevo.app.ui.track.R.layout.item_track_result_locations);
            sKeys.put("layout/item_track_result_multiple_carrier_0", belmevo.app.ui.track.R.layout.item_track_result_multiple_carrier);
            sKeys.put("layout/item_track_result_package_state_tips_0", belmevo.app.ui.track.R.layout.item_track_result_package_state_tips);
            sKeys.put("layout/item_track_result_refresh_0", belmevo.app.ui.track.R.layout.item_track_result_refresh);
            sKeys.put("layout/item_track_result_select_carrier_0", belmevo.app.ui.track.R.layout.item_track_result_select_carrier);
            sKeys.put("layout/item_track_result_state_tips_0", belmevo.app.ui.track.R.layout.item_track_result_state_tips);
            sKeys.put("layout/item_track_result_title_0", belmevo.app.ui.track.R.layout.item_track_result_title);
            sKeys.put("layout/item_track_search_add_track_no_0", belmevo.app.ui.track.R.layout.item_track_search_add_track_no);
            sKeys.put("layout/item_track_search_category_group_0", belmevo.app.ui.track.R.layout.item_track_search_category_group);
            sKeys.put("layout/item_track_search_cateogry_0", belmevo.app.ui.track.R.layout.item_track_search_cateogry);
            sKeys.put("layout/item_track_search_package_detail_0", belmevo.app.ui.track.R.layout.item_track_search_package_detail);
            sKeys.put("layout/item_track_search_small_track_no_0", belmevo.app.ui.track.R.layout.item_track_search_small_track_no);
            sKeys.put("layout/item_track_select_category_child_0", belmevo.app.ui.track.R.layout.item_track_select_category_child);
            sKeys.put("layout/item_track_select_category_parent_0", belmevo.app.ui.track.R.layout.item_track_select_category_parent);
            sKeys.put("layout/item_track_select_platform_type_0", belmevo.app.ui.track.R.layout.item_track_select_platform_type);
            sKeys.put("layout/page_carrier_search_content_0", belmevo.app.ui.track.R.layout.page_carrier_search_content);
            sKeys.put("layout/page_track_advanced_filter_0", belmevo.app.ui.track.R.layout.page_track_advanced_filter);
            sKeys.put("layout/page_track_carrier_list_0", belmevo.app.ui.track.R.layout.page_track_carrier_list);
            sKeys.put("layout/page_track_carrier_select_0", belmevo.app.ui.track.R.layout.page_track_carrier_select);
            sKeys.put("layout/page_track_edit_memo_0", belmevo.app.ui.track.R.layout.page_track_edit_memo);
            sKeys.put("layout/page_track_feedback_0", belmevo.app.ui.track.R.layout.page_track_feedback);
            sKeys.put("layout/page_track_input_0", belmevo.app.ui.track.R.layout.page_track_input);
            sKeys.put("layout/page_track_main_0", belmevo.app.ui.track.R.layout.page_track_main);
            sKeys.put("layout/page_track_preview_0", belmevo.app.ui.track.R.layout.page_track_preview);
            sKeys.put("layout/page_track_preview_loading_0", belmevo.app.ui.track.R.layout.page_track_preview_loading);
            sKeys.put("layout/page_track_preview_normal_0", belmevo.app.ui.track.R.layout.page_track_preview_normal);
            sKeys.put("layout/page_track_result_0", belmevo.app.ui.track.R.layout.page_track_result);
            sKeys.put("layout/page_track_result_item_0", belmevo.app.ui.track.R.layout.page_track_result_item);
            sKeys.put("layout/page_track_result_loading_item_0", belmevo.app.ui.track.R.layout.page_track_result_loading_item);
            sKeys.put("layout/page_track_result_normal_item_0", belmevo.app.ui.track.R.layout.page_track_result_normal_item);
            sKeys.put("layout/page_track_select_category_0", belmevo.app.ui.track.R.layout.page_track_select_category);
            sKeys.put("layout/tab_track_main_0", belmevo.app.ui.track.R.layout.tab_track_main);
            sKeys.put("layout/tab_track_main_nos_0", belmevo.app.ui.track.R.layout.tab_track_main_nos);
            // The three toolbar_track_main tags on this line and the two after it all resolve to
            // R.layout.toolbar_track_main.
            sKeys.put("layout-sw600dp-port/toolbar_track_main_0", belmevo.app.ui.track.R.layout.toolbar_track_main);
            sKeys.put("layout/toolbar_track_main_0", belmevo.app.ui.track.R.layout.toolbar_track_main);
            sKeys.put("layout-sw600dp-land/toolbar_track_main_0", belmevo.app.ui.track.R.layout.toolbar_track_main);
            sKeys.put("layout/toolbar_track_result_loading_0", belmevo.app.ui.track.R.layout.toolbar_track_result_loading);
            sKeys.put("layout/toolbar_track_result_normal_0", belmevo.app.ui.track.R.layout.toolbar_track_result_normal);
            sKeys.put("layout/view_common_edit_memo_0", belmevo.app.ui.track.R.layout.view_common_edit_memo);
            sKeys.put("layout/view_track_carrier_select_search_0", belmevo.app.ui.track.R.layout.view_track_carrier_select_search);
            sKeys.put("layout/view_track_carrier_select_searchbar_0", belmevo.app.ui.track.R.layout.view_track_carrier_select_searchbar);
            sKeys.put("layout/view_track_edit_bottombar_0", belmevo.app.ui.track.R.layout.view_track_edit_bottombar);
            sKeys.put("layout/view_track_edit_memo_order_0", belmevo.app.ui.track.R.layout.view_track_edit_memo_order);
            sKeys.put("layout-sw600dp-land/view_track_edit_topbar_0", belmevo.app.ui.track.R.layout.view_track_edit_topbar);
            sKeys.put("layout/view_track_edit_topbar_0", belmevo.app.ui.track.R.layout.view_track_edit_topbar);
            sKeys.put("layout/view_track_input_batch_0", belmevo.app.ui.track.R.layout.view_track_input_batch);
            sKeys.put("layout/view_track_input_single_0", belmevo.app.ui.track.R.layout.view_track_input_single);
            sKeys.put("layout/view_track_main_content_0", belmevo.app.ui.track.R.layout.view_track_main_content);
            sKeys.put("layout/view_track_main_donate_0", belmevo.app.ui.track.R.layout.view_track_main_donate);
            sKeys.put("layout/view_track_main_rate_us_0", belmevo.app.ui.track.R.layout.view_track_main_rate_us);
            sKeys.put("layout/view_track_main_swipe_menu_0", belmevo.app.ui.track.R.layout.view_track_main_swipe_menu);
            sKeys.put("layout-sw600dp/view_track_main_welcome_0", belmevo.app.ui.track.R.layout.view_track_main_welcome);
            sKeys.put("layout/view_track_main_welcome_0", belmevo.app.ui.track.R.layout.view_track_main_welcome);
            sKeys.put("layout/view_track_preview_confirm_0", belmevo.app.ui.track.R.layout.view_track_preview_confirm);
            // Last of the 111 entries. A new layout or variant needs a key here as well as a case
            // in its range method; without the key, getLayoutId returns 0 for its tag while
            // getDataBinder can still build it.
            sKeys.put("layout/view_track_result_bottom_bar_0", belmevo.app.ui.track.R.layout.view_track_result_bottom_bar);
        }
    }
}
