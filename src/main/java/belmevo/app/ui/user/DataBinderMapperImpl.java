/*
 * Resolves data-binding classes for the layouts of this user module: a layout resource id becomes
 * a small local code, the root view's tag is checked against the tag expected for that code, and
 * the matching binding class is built around the view. The static table layoutCodes drives
 * getDataBinder, which splits codes 1 to 67 between two range methods of at most fifty cases each.
 * The nested LayoutIdLookup table works in the other direction, from tag string to resource id,
 * for getLayoutId. Both tables are filled once in static initializers and are only read
 * afterwards. Ids and tags this mapper does not know give null or 0, and collectDependencies names
 * three further mappers for the library to consult.
 */
package belmevo.app.ui.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.ui.user.databinding.ActivityMessageDetailItemBinding;
import belmevo.app.ui.user.databinding.ActivityMessageDetailMainBinding;
import belmevo.app.ui.user.databinding.ActivityMessageItemBinding;
import belmevo.app.ui.user.databinding.ActivityMessageMainBinding;
import belmevo.app.ui.user.databinding.DialogChangeNicknameBinding;
import belmevo.app.ui.user.databinding.DialogImageVerifyBinding;
import belmevo.app.ui.user.databinding.DialogPayCallbackBinding;
import belmevo.app.ui.user.databinding.ItemCommonRightsLineBinding;
import belmevo.app.ui.user.databinding.ItemCommonRightsLineNomarginBinding;
import belmevo.app.ui.user.databinding.ItemCommonUserAuthorizeBinding;
import belmevo.app.ui.user.databinding.ItemCommonUserLanguageBinding;
import belmevo.app.ui.user.databinding.ItemMemberInstructionBinding;
import belmevo.app.ui.user.databinding.ItemPageHelpBinding;
import belmevo.app.ui.user.databinding.ItemPayMethodBinding;
import belmevo.app.ui.user.databinding.ItemPayMethodRenewBinding;
import belmevo.app.ui.user.databinding.ItemPayMethodTitleBinding;
import belmevo.app.ui.user.databinding.ItemSettingSwitchBinding;
import belmevo.app.ui.user.databinding.ItemSettingTextBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterCategoryBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterCommonBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterHeaderCardBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterPushBinding;
import belmevo.app.ui.user.databinding.ItemUserCountryListBinding;
import belmevo.app.ui.user.databinding.ItemUserEmailTrackingBinding;
import belmevo.app.ui.user.databinding.ItemUserEntranceOauthBinding;
import belmevo.app.ui.user.databinding.ItemUserInformationBinding;
import belmevo.app.ui.user.databinding.ItemUserMemberTopBinding;
import belmevo.app.ui.user.databinding.ItemUserPlanDetailBinding;
import belmevo.app.ui.user.databinding.ItemUserPlanTitleBinding;
import belmevo.app.ui.user.databinding.ItemUserPlansMemberBinding;
import belmevo.app.ui.user.databinding.ItemUserSocialAccountBinding;
import belmevo.app.ui.user.databinding.ItemUserTrackEmailMainBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemCreateTimeViewBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemDividingLineBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemTitleViewBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemWebviewViewBinding;
import belmevo.app.ui.user.databinding.PageDhlWebBinding;
import belmevo.app.ui.user.databinding.PageUserAuthorizeBinding;
import belmevo.app.ui.user.databinding.PageUserCenterBinding;
import belmevo.app.ui.user.databinding.PageUserChangeEmailBinding;
import belmevo.app.ui.user.databinding.PageUserChangePasswordBinding;
import belmevo.app.ui.user.databinding.PageUserCountryBinding;
import belmevo.app.ui.user.databinding.PageUserEmailTrackingBinding;
import belmevo.app.ui.user.databinding.PageUserEntranceBinding;
import belmevo.app.ui.user.databinding.ToolbarDhlBinding;
import belmevo.app.ui.user.databinding.ToolbarUserCenterBinding;
import belmevo.app.ui.user.databinding.VerificationViewBinding;
import belmevo.app.ui.user.databinding.ViewCommonPrivacyAgreementBinding;
import belmevo.app.ui.user.databinding.ViewCommonSetupAccountBinding;
import belmevo.app.ui.user.databinding.ViewCommonSetupEmailBinding;
import belmevo.app.ui.user.databinding.ViewCommonSetupPasswordBinding;
import belmevo.app.ui.user.databinding.ViewCommonVerifyCodeBinding;
import belmevo.app.ui.user.databinding.ViewDhlBottomBarBinding;
import belmevo.app.ui.user.databinding.ViewPostponyBottomBarBinding;
import belmevo.app.ui.user.databinding.ViewThirdAuthorizeListBinding;
import belmevo.app.ui.user.databinding.ViewUserCenterInfoBinding;
import belmevo.app.ui.user.databinding.ViewUserCenterLevelBinding;
import belmevo.app.ui.user.databinding.ViewUserCenterTracknumBinding;
import belmevo.app.ui.user.databinding.ViewUserChangeEmailFirstBinding;
import belmevo.app.ui.user.databinding.ViewUserChangeEmailNextBinding;
import belmevo.app.ui.user.databinding.ViewUserCountryListBinding;
import belmevo.app.ui.user.databinding.ViewUserCountrySearchBinding;
import belmevo.app.ui.user.databinding.ViewUserCountrySearchbarBinding;
import belmevo.app.ui.user.databinding.ViewUserEntranceEmailInputBinding;
import belmevo.app.ui.user.databinding.ViewUserEntranceLoginBinding;
import belmevo.app.ui.user.databinding.ViewUserEntranceRegisterBinding;
import belmevo.app.ui.user.databinding.ViewVerifyCodeInputBinding;

/**
 * Subclass of the data-binding library's DataBinderMapper, called with a layout id and an inflated
 * view. Every id put in layoutCodes needs a case with a matching tag string in the range method
 * its code selects, or getDataBinder returns null for it. For example, a new code 68 would go
 * through (68 - 1) / 50 = 1 to bindLayouts51To67, find no case there, and yield null without any
 * error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a local code from 1 to 67. SparseIntArray.get returns 0 for
     * an id that was never put, and getDataBinder reads 0 as not handled here, so 0 must never be
     * used as a code. The capacity of 67 is only a starting size: 73 entries are put, six of them
     * aliases that reuse codes 11, 17 and 18, and the array grows to hold them.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(67);

    static {
        // Codes follow the alphabetical order of the layout names and run without gaps; each code
        // must sit in the range method that (code - 1) / 50 selects, since getDataBinder chooses
        // that method by arithmetic, not by a table.
        layoutCodes.put(UserCenterIds.activity_message_detail_item, 1);
        layoutCodes.put(UserCenterIds.activity_message_detail_main, 2);
        layoutCodes.put(UserCenterIds.activity_message_item, 3);
        layoutCodes.put(UserCenterIds.activity_message_main, 4);
        layoutCodes.put(UserCenterIds.dialog_change_nickname, 5);
        layoutCodes.put(UserCenterIds.dialog_image_verify, 6);
        layoutCodes.put(UserCenterIds.dialog_pay_callback, 7);
        layoutCodes.put(UserCenterIds.item_common_rights_line, 8);
        layoutCodes.put(UserCenterIds.item_common_rights_line_nomargin, 9);
        layoutCodes.put(UserCenterIds.item_common_user_authorize, 10);
        layoutCodes.put(UserCenterIds.item_common_user_language, 11);
        layoutCodes.put(UserCenterIds.item_member_instruction, 12);
        layoutCodes.put(UserCenterIds.item_page_help, 13);
        layoutCodes.put(UserCenterIds.item_pay_method, 14);
        layoutCodes.put(UserCenterIds.item_pay_method_renew, 15);
        layoutCodes.put(UserCenterIds.item_pay_method_title, 16);
        layoutCodes.put(UserCenterIds.item_setting_switch, 17);
        layoutCodes.put(UserCenterIds.item_setting_text, 18);
        // The rows of the settings and language pages are aliases of these layouts.
        layoutCodes.put(UserCenterIds.settingNotifyRow, 17);
        layoutCodes.put(UserCenterIds.settingAutoSyncRow, 17);
        // An alias shares the target's code, so getDataBinder builds the same binding class for it
        // and accepts only the target layout's own tag, here layout/item_setting_text_0 for code
        // 18; none of the alias ids has an entry in LayoutIdLookup.
        layoutCodes.put(UserCenterIds.settingThemeRow, 18);
        layoutCodes.put(UserCenterIds.settingUpdateRow, 18);
        // Both language rows resolve to code 11, so views inflated under these ids must carry the
        // item_common_user_language tag to pass the check in case 11.
        layoutCodes.put(UserCenterIds.item_setting_interface_language, 11);
        layoutCodes.put(UserCenterIds.item_setting_translate_language, 11);
        // Numbering resumes at 19 after the aliases, so adding or removing an alias never shifts
        // any other layout's code.
        layoutCodes.put(UserCenterIds.item_user_center_category, 19);
        layoutCodes.put(UserCenterIds.item_user_center_common, 20);
        layoutCodes.put(UserCenterIds.item_user_center_header_card, 21);
        layoutCodes.put(UserCenterIds.item_user_center_push, 22);
        layoutCodes.put(UserCenterIds.item_user_country_list, 23);
        layoutCodes.put(UserCenterIds.item_user_email_tracking, 24);
        layoutCodes.put(UserCenterIds.item_user_entrance_oauth, 25);
        layoutCodes.put(UserCenterIds.item_user_information, 26);
        layoutCodes.put(UserCenterIds.item_user_member_top, 27);
        layoutCodes.put(UserCenterIds.item_user_plan_detail, 28);
        layoutCodes.put(UserCenterIds.item_user_plan_title, 29);
        layoutCodes.put(UserCenterIds.item_user_plans_member, 30);
        layoutCodes.put(UserCenterIds.item_user_social_account, 31);
        layoutCodes.put(UserCenterIds.item_user_track_email_main, 32);
        layoutCodes.put(UserCenterIds.message_detail_item_create_time_view, 33);
        layoutCodes.put(UserCenterIds.message_detail_item_dividing_line, 34);
        layoutCodes.put(UserCenterIds.message_detail_item_title_view, 35);
        layoutCodes.put(UserCenterIds.message_detail_item_webviwe_view, 36);
        layoutCodes.put(UserCenterIds.page_dhl_web, 37);
        layoutCodes.put(UserCenterIds.page_user_authorize, 38);
        layoutCodes.put(UserCenterIds.page_user_center, 39);
        layoutCodes.put(UserCenterIds.page_user_change_email, 40);
        layoutCodes.put(UserCenterIds.page_user_change_password, 41);
        layoutCodes.put(UserCenterIds.page_user_country, 42);
        layoutCodes.put(UserCenterIds.page_user_email_tracking, 43);
        layoutCodes.put(UserCenterIds.page_user_entrance, 44);
        layoutCodes.put(UserCenterIds.toolbar_dhl, 45);
        layoutCodes.put(UserCenterIds.toolbar_user_center, 46);
        layoutCodes.put(UserCenterIds.verification_view, 47);
        layoutCodes.put(UserCenterIds.view_common_privacy_agreement, 48);
        layoutCodes.put(UserCenterIds.view_common_setup_account, 49);
        layoutCodes.put(UserCenterIds.view_common_setup_email, 50);
        layoutCodes.put(UserCenterIds.view_common_setup_password, 51);
        layoutCodes.put(UserCenterIds.view_common_verify_code, 52);
        layoutCodes.put(UserCenterIds.view_dhl_bottom_bar, 53);
        layoutCodes.put(UserCenterIds.view_postpony_bottom_bar, 54);
        layoutCodes.put(UserCenterIds.view_third_authorize_list, 55);
        layoutCodes.put(UserCenterIds.view_user_center_info, 56);
        layoutCodes.put(UserCenterIds.view_user_center_level, 57);
        layoutCodes.put(UserCenterIds.view_user_center_tracknum, 58);
        layoutCodes.put(UserCenterIds.view_user_change_email_first, 59);
        layoutCodes.put(UserCenterIds.view_user_change_email_next, 60);
        layoutCodes.put(UserCenterIds.view_user_country_list, 61);
        layoutCodes.put(UserCenterIds.view_user_country_search, 62);
        layoutCodes.put(UserCenterIds.view_user_country_searchbar, 63);
        layoutCodes.put(UserCenterIds.view_user_entrance_email_input, 64);
        layoutCodes.put(UserCenterIds.view_user_entrance_login, 65);
        layoutCodes.put(UserCenterIds.view_user_entrance_register, 66);
        // Code 67 is the highest, and (67 - 1) / 50 = 1 routes it to bindLayouts51To67; a code of
        // 101 or more would give group 2, which getDataBinder's switch has no case for.
        layoutCodes.put(UserCenterIds.view_verify_code_input, 67);
    }

    /**
     * Returns a new list holding one mapper from the data-binding base adapters library and one
     * each from the fundamental and uikit modules, so the library can consult them for layouts
     * whose ids this class's layoutCodes does not contain. Each call builds a fresh list and fresh
     * mapper instances; the capacity of 3 matches the three adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
        result.add(new belmevo.app.uikit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Entry point for layouts with a single root view. It looks up the local code, requires the
     * view to carry a tag, then hands off to the range method for that code. An id missing from
     * layoutCodes returns null without reading the tag at all. Example: an id mapped to 44 gives
     * (44 - 1) / 50 = 0, goes to bindLayouts1To50, and succeeds only if the tag is
     * layout/page_user_entrance_0.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read before any case is chosen, and a null tag throws RuntimeException
            // instead of returning null, so a mapped layout whose root view lacks a tag fails at
            // once rather than yielding no binding.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50
            switch ((localizedLayoutId - 1) / 50) {
                // Subtracting 1 before dividing keeps 50 in group 0 and puts 51 in group 1: (50 -
                // 1) / 50 = 0 and (51 - 1) / 50 = 1. Codes are at least 1 here, so the truncating
                // integer division never gives a negative group.
                case 0: {
                    return bindLayouts1To50(bindingComponent, view, localizedLayoutId, tag);
                }
                // By this arithmetic group 1 covers codes 51 to 100, though cases exist only for
                // 51 to 67; a code from 68 to 100 would reach bindLayouts51To67 and come back
                // null.
                case 1: {
                    return bindLayouts51To67(bindingComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for an unmapped id and for a group with no case; in both situations the caller
        // gets null, not an exception.
        return null;
    }

    /**
     * Handles codes 1 to 50. Each case compares the tag with the literal string for that code and,
     * only on an exact match, constructs the binding class around the view with the given
     * component. equals is called on the literal, so a tag that is not an equal String, whatever
     * its type, fails the check instead of causing a ClassCastException.
     */
    private final ViewDataBinding bindLayouts1To50(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            // The exception message appends the received tag, so a view bound with the wrong
            // layout id shows which tag it actually carried.
            case 1: {
                if (!"layout/activity_message_detail_item_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for activity_message_detail_item is invalid. Received: " + tag));
                }
                // The binding is constructed only after the tag check, so a view with a mismatched
                // tag never reaches any binding constructor.
                return new ActivityMessageDetailItemBinding(bindingComponent, view);
            }
            case 2: {
                if (!"layout/activity_message_detail_main_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for activity_message_detail_main is invalid. Received: " + tag));
                }
                return new ActivityMessageDetailMainBinding(bindingComponent, view);
            }
            case 3: {
                if (!"layout/activity_message_item_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for activity_message_item is invalid. Received: " + tag));
                }
                return new ActivityMessageItemBinding(bindingComponent, view);
            }
            case 4: {
                if (!"layout/activity_message_main_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for activity_message_main is invalid. Received: " + tag));
                }
                return new ActivityMessageMainBinding(bindingComponent, view);
            }
            case 5: {
                if (!"layout/dialog_change_nickname_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for dialog_change_nickname is invalid. Received: " + tag));
                }
                return new DialogChangeNicknameBinding(bindingComponent, view);
            }
            case 6: {
                if (!"layout/dialog_image_verify_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for dialog_image_verify is invalid. Received: " + tag));
                }
                return new DialogImageVerifyBinding(bindingComponent, view);
            }
            case 7: {
                if (!"layout/dialog_pay_callback_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for dialog_pay_callback is invalid. Received: " + tag));
                }
                return new DialogPayCallbackBinding(bindingComponent, view);
            }
            case 8: {
                if (!"layout/item_common_rights_line_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_common_rights_line is invalid. Received: " + tag));
                }
                return new ItemCommonRightsLineBinding(bindingComponent, view);
            }
            case 9: {
                if (!"layout/item_common_rights_line_nomargin_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_common_rights_line_nomargin is invalid. Received: " + tag));
                }
                return new ItemCommonRightsLineNomarginBinding(bindingComponent, view);
            }
            case 10: {
                if (!"layout/item_common_user_authorize_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_common_user_authorize is invalid. Received: " + tag));
                }
                return new ItemCommonUserAuthorizeBinding(bindingComponent, view);
            }
            // Code 11 is also reached through item_setting_interface_language and
            // item_setting_translate_language, so views inflated under those ids must carry this
            // same tag and get an ItemCommonUserLanguageBinding.
            case 11: {
                if (!"layout/item_common_user_language_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_common_user_language is invalid. Received: " + tag));
                }
                return new ItemCommonUserLanguageBinding(bindingComponent, view);
            }
            case 12: {
                if (!"layout/item_member_instruction_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_member_instruction is invalid. Received: " + tag));
                }
                return new ItemMemberInstructionBinding(bindingComponent, view);
            }
            case 13: {
                if (!"layout/item_page_help_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_page_help is invalid. Received: " + tag));
                }
                return new ItemPageHelpBinding(bindingComponent, view);
            }
            case 14: {
                if (!"layout/item_pay_method_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_pay_method is invalid. Received: " + tag));
                }
                return new ItemPayMethodBinding(bindingComponent, view);
            }
            case 15: {
                if (!"layout/item_pay_method_renew_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_pay_method_renew is invalid. Received: " + tag));
                }
                return new ItemPayMethodRenewBinding(bindingComponent, view);
            }
            case 16: {
                if (!"layout/item_pay_method_title_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_pay_method_title is invalid. Received: " + tag));
                }
                return new ItemPayMethodTitleBinding(bindingComponent, view);
            }
            // Shared by settingNotifyRow and settingAutoSyncRow as well as item_setting_switch;
            // all three ids build an ItemSettingSwitchBinding and accept only this one tag.
            case 17: {
                if (!"layout/item_setting_switch_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_setting_switch is invalid. Received: " + tag));
                }
                return new ItemSettingSwitchBinding(bindingComponent, view);
            }
            // Shared by settingThemeRow and settingUpdateRow as well as item_setting_text; all
            // three ids build an ItemSettingTextBinding and accept only this one tag.
            case 18: {
                if (!"layout/item_setting_text_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_setting_text is invalid. Received: " + tag));
                }
                return new ItemSettingTextBinding(bindingComponent, view);
            }
            case 19: {
                if (!"layout/item_user_center_category_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_center_category is invalid. Received: " + tag));
                }
                return new ItemUserCenterCategoryBinding(bindingComponent, view);
            }
            case 20: {
                if (!"layout/item_user_center_common_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_center_common is invalid. Received: " + tag));
                }
                return new ItemUserCenterCommonBinding(bindingComponent, view);
            }
            case 21: {
                if (!"layout/item_user_center_header_card_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_center_header_card is invalid. Received: " + tag));
                }
                return new ItemUserCenterHeaderCardBinding(bindingComponent, view);
            }
            case 22: {
                if (!"layout/item_user_center_push_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_center_push is invalid. Received: " + tag));
                }
                return new ItemUserCenterPushBinding(bindingComponent, view);
            }
            case 23: {
                if (!"layout/item_user_country_list_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_country_list is invalid. Received: " + tag));
                }
                return new ItemUserCountryListBinding(bindingComponent, view);
            }
            case 24: {
                if (!"layout/item_user_email_tracking_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_email_tracking is invalid. Received: " + tag));
                }
                return new ItemUserEmailTrackingBinding(bindingComponent, view);
            }
            case 25: {
                if (!"layout/item_user_entrance_oauth_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_entrance_oauth is invalid. Received: " + tag));
                }
                return new ItemUserEntranceOauthBinding(bindingComponent, view);
            }
            case 26: {
                if (!"layout/item_user_information_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_information is invalid. Received: " + tag));
                }
                return new ItemUserInformationBinding(bindingComponent, view);
            }
            case 27: {
                if (!"layout/item_user_member_top_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_member_top is invalid. Received: " + tag));
                }
                return new ItemUserMemberTopBinding(bindingComponent, view);
            }
            case 28: {
                if (!"layout/item_user_plan_detail_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_plan_detail is invalid. Received: " + tag));
                }
                return new ItemUserPlanDetailBinding(bindingComponent, view);
            }
            case 29: {
                if (!"layout/item_user_plan_title_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_plan_title is invalid. Received: " + tag));
                }
                return new ItemUserPlanTitleBinding(bindingComponent, view);
            }
            case 30: {
                if (!"layout/item_user_plans_member_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_plans_member is invalid. Received: " + tag));
                }
                return new ItemUserPlansMemberBinding(bindingComponent, view);
            }
            case 31: {
                if (!"layout/item_user_social_account_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_social_account is invalid. Received: " + tag));
                }
                return new ItemUserSocialAccountBinding(bindingComponent, view);
            }
            case 32: {
                if (!"layout/item_user_track_email_main_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for item_user_track_email_main is invalid. Received: " + tag));
                }
                return new ItemUserTrackEmailMainBinding(bindingComponent, view);
            }
            case 33: {
                if (!"layout/message_detail_item_create_time_view_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for message_detail_item_create_time_view is invalid. Received: " + tag));
                }
                return new MessageDetailItemCreateTimeViewBinding(bindingComponent, view);
            }
            case 34: {
                if (!"layout/message_detail_item_dividing_line_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for message_detail_item_dividing_line is invalid. Received: " + tag));
                }
                return new MessageDetailItemDividingLineBinding(bindingComponent, view);
            }
            case 35: {
                if (!"layout/message_detail_item_title_view_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for message_detail_item_title_view is invalid. Received: " + tag));
                }
                return new MessageDetailItemTitleViewBinding(bindingComponent, view);
            }
            // The tag literal keeps the name webviwe exactly as the resource id does, while the
            // class built is MessageDetailItemWebviewViewBinding; the check compares the literal
            // tag, so the class name plays no part in matching.
            case 36: {
                if (!"layout/message_detail_item_webviwe_view_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for message_detail_item_webviwe_view is invalid. Received: " + tag));
                }
                return new MessageDetailItemWebviewViewBinding(bindingComponent, view);
            }
            case 37: {
                if (!"layout/page_dhl_web_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_dhl_web is invalid. Received: " + tag));
                }
                return new PageDhlWebBinding(bindingComponent, view);
            }
            case 38: {
                if (!"layout/page_user_authorize_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_user_authorize is invalid. Received: " + tag));
                }
                return new PageUserAuthorizeBinding(bindingComponent, view);
            }
            case 39: {
                if (!"layout/page_user_center_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_user_center is invalid. Received: " + tag));
                }
                return new PageUserCenterBinding(bindingComponent, view);
            }
            case 40: {
                if (!"layout/page_user_change_email_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_user_change_email is invalid. Received: " + tag));
                }
                return new PageUserChangeEmailBinding(bindingComponent, view);
            }
            case 41: {
                if (!"layout/page_user_change_password_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_user_change_password is invalid. Received: " + tag));
                }
                return new PageUserChangePasswordBinding(bindingComponent, view);
            }
            case 42: {
                if (!"layout/page_user_country_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_user_country is invalid. Received: " + tag));
                }
                return new PageUserCountryBinding(bindingComponent, view);
            }
            case 43: {
                if (!"layout/page_user_email_tracking_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_user_email_tracking is invalid. Received: " + tag));
                }
                return new PageUserEmailTrackingBinding(bindingComponent, view);
            }
            case 44: {
                if (!"layout/page_user_entrance_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for page_user_entrance is invalid. Received: " + tag));
                }
                return new PageUserEntranceBinding(bindingComponent, view);
            }
            case 45: {
                if (!"layout/toolbar_dhl_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for toolbar_dhl is invalid. Received: " + tag));
                }
                return new ToolbarDhlBinding(bindingComponent, view);
            }
            case 46: {
                if (!"layout/toolbar_user_center_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for toolbar_user_center is invalid. Received: " + tag));
                }
                return new ToolbarUserCenterBinding(bindingComponent, view);
            }
            case 47: {
                if (!"layout/verification_view_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for verification_view is invalid. Received: " + tag));
                }
                return new VerificationViewBinding(bindingComponent, view);
            }
            case 48: {
                if (!"layout/view_common_privacy_agreement_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_common_privacy_agreement is invalid. Received: " + tag));
                }
                return new ViewCommonPrivacyAgreementBinding(bindingComponent, view);
            }
            case 49: {
                if (!"layout/view_common_setup_account_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_common_setup_account is invalid. Received: " + tag));
                }
                return new ViewCommonSetupAccountBinding(bindingComponent, view);
            }
            // Last case of this method; code 51 is handled in bindLayouts51To67 because (51 - 1) /
            // 50 is 1, so a case moved to the other method without changing the grouping could no
            // longer be reached.
            case 50: {
                if (!"layout/view_common_setup_email_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_common_setup_email is invalid. Received: " + tag));
                }
                return new ViewCommonSetupEmailBinding(bindingComponent, view);
            }
        }
        // Returns null for a code outside 1 to 50, which getDataBinder's grouping does not send to
        // this method.
        return null;
    }

    /**
     * Same check-then-construct steps for codes 51 to 67, the second group of getDataBinder's
     * (code - 1) / 50 split; the tag passed in is already known to be non-null, and
     * bindingComponent goes unchanged to each binding constructor.
     */
    private final ViewDataBinding bindLayouts51To67(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 51: {
                if (!"layout/view_common_setup_password_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_common_setup_password is invalid. Received: " + tag));
                }
                return new ViewCommonSetupPasswordBinding(bindingComponent, view);
            }
            case 52: {
                if (!"layout/view_common_verify_code_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_common_verify_code is invalid. Received: " + tag));
                }
                return new ViewCommonVerifyCodeBinding(bindingComponent, view);
            }
            case 53: {
                if (!"layout/view_dhl_bottom_bar_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_dhl_bottom_bar is invalid. Received: " + tag));
                }
                return new ViewDhlBottomBarBinding(bindingComponent, view);
            }
            case 54: {
                if (!"layout/view_postpony_bottom_bar_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_postpony_bottom_bar is invalid. Received: " + tag));
                }
                return new ViewPostponyBottomBarBinding(bindingComponent, view);
            }
            case 55: {
                if (!"layout/view_third_authorize_list_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_third_authorize_list is invalid. Received: " + tag));
                }
                return new ViewThirdAuthorizeListBinding(bindingComponent, view);
            }
            case 56: {
                if (!"layout/view_user_center_info_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_center_info is invalid. Received: " + tag));
                }
                return new ViewUserCenterInfoBinding(bindingComponent, view);
            }
            case 57: {
                if (!"layout/view_user_center_level_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_center_level is invalid. Received: " + tag));
                }
                return new ViewUserCenterLevelBinding(bindingComponent, view);
            }
            case 58: {
                if (!"layout/view_user_center_tracknum_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_center_tracknum is invalid. Received: " + tag));
                }
                return new ViewUserCenterTracknumBinding(bindingComponent, view);
            }
            case 59: {
                if (!"layout/view_user_change_email_first_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_change_email_first is invalid. Received: " + tag));
                }
                return new ViewUserChangeEmailFirstBinding(bindingComponent, view);
            }
            case 60: {
                if (!"layout/view_user_change_email_next_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_change_email_next is invalid. Received: " + tag));
                }
                return new ViewUserChangeEmailNextBinding(bindingComponent, view);
            }
            case 61: {
                if (!"layout/view_user_country_list_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_country_list is invalid. Received: " + tag));
                }
                return new ViewUserCountryListBinding(bindingComponent, view);
            }
            case 62: {
                if (!"layout/view_user_country_search_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_country_search is invalid. Received: " + tag));
                }
                return new ViewUserCountrySearchBinding(bindingComponent, view);
            }
            case 63: {
                if (!"layout/view_user_country_searchbar_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_country_searchbar is invalid. Received: " + tag));
                }
                return new ViewUserCountrySearchbarBinding(bindingComponent, view);
            }
            case 64: {
                if (!"layout/view_user_entrance_email_input_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_entrance_email_input is invalid. Received: " + tag));
                }
                return new ViewUserEntranceEmailInputBinding(bindingComponent, view);
            }
            case 65: {
                if (!"layout/view_user_entrance_login_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_entrance_login is invalid. Received: " + tag));
                }
                return new ViewUserEntranceLoginBinding(bindingComponent, view);
            }
            case 66: {
                if (!"layout/view_user_entrance_register_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_user_entrance_register is invalid. Received: " + tag));
                }
                return new ViewUserEntranceRegisterBinding(bindingComponent, view);
            }
            // Highest code in use; a layout added as code 68 needs a case here, an entry in
            // layoutCodes and a tag entry in LayoutIdLookup whose string equals the literal this
            // case compares against.
            case 67: {
                if (!"layout/view_verify_code_input_0".equals(tag)) {
                    throw new IllegalArgumentException(("The tag for view_verify_code_input is invalid. Received: " + tag));
                }
                return new ViewVerifyCodeInputBinding(bindingComponent, view);
            }
        }
        // Returns null for a code with no case here, such as 68 to 100, which getDataBinder would
        // send to this method.
        return null;
    }

    /**
     * Variant for a layout inflated into several root views. A null or empty array gives null at
     * once; for a mapped id only the first view's tag is checked, and a missing tag throws
     * RuntimeException. No binding is constructed for any id, so every path that does not throw
     * ends in null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is inspected; the other elements of the array are never read.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to a layout resource id that getDataBinder on this class
     * accepts. A null tag or a tag not in the table gives 0, the same not-found value layoutCodes
     * uses. Example: layout/item_setting_switch_0 returns UserCenterIds.item_setting_switch, never
     * one of the alias row ids.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The ternary unboxes the Integer only after the null test, so a tag with no entry returns
        // 0 instead of throwing a NullPointerException.
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class for the tag table; its static initializer runs on the first access to
     * layoutIds, which is the first call to getLayoutId with a non-null tag, and class
     * initialization guarantees it runs once even under concurrent first use.
     */
    private static class LayoutIdLookup {

        /**
         * Keys are the exact tag strings the range methods compare against; values are the
         * resource ids that layoutCodes maps to codes. The two tables must agree: a tag paired
         * with the wrong id would lead getDataBinder to compare it against another layout's
         * literal and throw IllegalArgumentException. It holds 67 entries, one per code and none
         * for the aliases.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(67);

        static {
            // Entries follow the same order as codes 1 to 67 in layoutCodes, so the nth put here
            // pairs with code n; insertion order does not affect HashMap lookups.
            layoutIds.put("layout/activity_message_detail_item_0", UserCenterIds.activity_message_detail_item);
            layoutIds.put("layout/activity_message_detail_main_0", UserCenterIds.activity_message_detail_main);
            layoutIds.put("layout/activity_message_item_0", UserCenterIds.activity_message_item);
            layoutIds.put("layout/activity_message_main_0", UserCenterIds.activity_message_main);
            layoutIds.put("layout/dialog_change_nickname_0", UserCenterIds.dialog_change_nickname);
            layoutIds.put("layout/dialog_image_verify_0", UserCenterIds.dialog_image_verify);
            layoutIds.put("layout/dialog_pay_callback_0", UserCenterIds.dialog_pay_callback);
            layoutIds.put("layout/item_common_rights_line_0", UserCenterIds.item_common_rights_line);
            layoutIds.put("layout/item_common_rights_line_nomargin_0", UserCenterIds.item_common_rights_line_nomargin);
            layoutIds.put("layout/item_common_user_authorize_0", UserCenterIds.item_common_user_authorize);
            layoutIds.put("layout/item_common_user_language_0", UserCenterIds.item_common_user_language);
            layoutIds.put("layout/item_member_instruction_0", UserCenterIds.item_member_instruction);
            layoutIds.put("layout/item_page_help_0", UserCenterIds.item_page_help);
            layoutIds.put("layout/item_pay_method_0", UserCenterIds.item_pay_method);
            layoutIds.put("layout/item_pay_method_renew_0", UserCenterIds.item_pay_method_renew);
            layoutIds.put("layout/item_pay_method_title_0", UserCenterIds.item_pay_method_title);
            layoutIds.put("layout/item_setting_switch_0", UserCenterIds.item_setting_switch);
            layoutIds.put("layout/item_setting_text_0", UserCenterIds.item_setting_text);
            layoutIds.put("layout/item_user_center_category_0", UserCenterIds.item_user_center_category);
            layoutIds.put("layout/item_user_center_common_0", UserCenterIds.item_user_center_common);
            layoutIds.put("layout/item_user_center_header_card_0", UserCenterIds.item_user_center_header_card);
            layoutIds.put("layout/item_user_center_push_0", UserCenterIds.item_user_center_push);
            layoutIds.put("layout/item_user_country_list_0", UserCenterIds.item_user_country_list);
            layoutIds.put("layout/item_user_email_tracking_0", UserCenterIds.item_user_email_tracking);
            layoutIds.put("layout/item_user_entrance_oauth_0", UserCenterIds.item_user_entrance_oauth);
            layoutIds.put("layout/item_user_information_0", UserCenterIds.item_user_information);
            layoutIds.put("layout/item_user_member_top_0", UserCenterIds.item_user_member_top);
            layoutIds.put("layout/item_user_plan_detail_0", UserCenterIds.item_user_plan_detail);
            layoutIds.put("layout/item_user_plan_title_0", UserCenterIds.item_user_plan_title);
            layoutIds.put("layout/item_user_plans_member_0", UserCenterIds.item_user_plans_member);
            layoutIds.put("layout/item_user_social_account_0", UserCenterIds.item_user_social_account);
            layoutIds.put("layout/item_user_track_email_main_0", UserCenterIds.item_user_track_email_main);
            layoutIds.put("layout/message_detail_item_create_time_view_0", UserCenterIds.message_detail_item_create_time_view);
            layoutIds.put("layout/message_detail_item_dividing_line_0", UserCenterIds.message_detail_item_dividing_line);
            layoutIds.put("layout/message_detail_item_title_view_0", UserCenterIds.message_detail_item_title_view);
            // This key is spelled exactly like the literal case 36 checks, which lets a tag
            // returned through getLayoutId pass that check.
            layoutIds.put("layout/message_detail_item_webviwe_view_0", UserCenterIds.message_detail_item_webviwe_view);
            layoutIds.put("layout/page_dhl_web_0", UserCenterIds.page_dhl_web);
            layoutIds.put("layout/page_user_authorize_0", UserCenterIds.page_user_authorize);
            layoutIds.put("layout/page_user_center_0", UserCenterIds.page_user_center);
            layoutIds.put("layout/page_user_change_email_0", UserCenterIds.page_user_change_email);
            layoutIds.put("layout/page_user_change_password_0", UserCenterIds.page_user_change_password);
            layoutIds.put("layout/page_user_country_0", UserCenterIds.page_user_country);
            layoutIds.put("layout/page_user_email_tracking_0", UserCenterIds.page_user_email_tracking);
            layoutIds.put("layout/page_user_entrance_0", UserCenterIds.page_user_entrance);
            layoutIds.put("layout/toolbar_dhl_0", UserCenterIds.toolbar_dhl);
            layoutIds.put("layout/toolbar_user_center_0", UserCenterIds.toolbar_user_center);
            layoutIds.put("layout/verification_view_0", UserCenterIds.verification_view);
            layoutIds.put("layout/view_common_privacy_agreement_0", UserCenterIds.view_common_privacy_agreement);
            layoutIds.put("layout/view_common_setup_account_0", UserCenterIds.view_common_setup_account);
            layoutIds.put("layout/view_common_setup_email_0", UserCenterIds.view_common_setup_email);
            // The 51st entry, paired with code 51 and therefore bound in bindLayouts51To67.
            layoutIds.put("layout/view_common_setup_password_0", UserCenterIds.view_common_setup_password);
            layoutIds.put("layout/view_common_verify_code_0", UserCenterIds.view_common_verify_code);
            layoutIds.put("layout/view_dhl_bottom_bar_0", UserCenterIds.view_dhl_bottom_bar);
            layoutIds.put("layout/view_postpony_bottom_bar_0", UserCenterIds.view_postpony_bottom_bar);
            layoutIds.put("layout/view_third_authorize_list_0", UserCenterIds.view_third_authorize_list);
            layoutIds.put("layout/view_user_center_info_0", UserCenterIds.view_user_center_info);
            layoutIds.put("layout/view_user_center_level_0", UserCenterIds.view_user_center_level);
            layoutIds.put("layout/view_user_center_tracknum_0", UserCenterIds.view_user_center_tracknum);
            layoutIds.put("layout/view_user_change_email_first_0", UserCenterIds.view_user_change_email_first);
            layoutIds.put("layout/view_user_change_email_next_0", UserCenterIds.view_user_change_email_next);
            layoutIds.put("layout/view_user_country_list_0", UserCenterIds.view_user_country_list);
            layoutIds.put("layout/view_user_country_search_0", UserCenterIds.view_user_country_search);
            layoutIds.put("layout/view_user_country_searchbar_0", UserCenterIds.view_user_country_searchbar);
            layoutIds.put("layout/view_user_entrance_email_input_0", UserCenterIds.view_user_entrance_email_input);
            layoutIds.put("layout/view_user_entrance_login_0", UserCenterIds.view_user_entrance_login);
            layoutIds.put("layout/view_user_entrance_register_0", UserCenterIds.view_user_entrance_register);
            // Last entry, matching code 67; since no alias id appears as a value, a tag lookup
            // never yields settingNotifyRow, settingAutoSyncRow, settingThemeRow, settingUpdateRow
            // or either language row id.
            layoutIds.put("layout/view_verify_code_input_0", UserCenterIds.view_verify_code_input);
        }
    }
}
