/*
 * Mirrors layout ids under static names in three groups: a first block where each field is named
 * exactly like the layout it points at, the user centre's row aliases, and the settings rows. Some
 * aliases share a value with a field of the first block. Two names can then stand for one layout
 * and compare equal.
 */
package belmevo.app.ui.user;

/**
 * The layouts of the user data-binding mapper, and the rows of the user centre.
 */
public final class UserCenterIds {
    /**
     * Private, so the class only holds static ids, 79 fields in all.
     */
    private UserCenterIds() {
    }

    /**
     * The first block holds 67 fields sorted by name, from activity_message_detail_item to
     * view_verify_code_input; keep a new layout at its sorted place and under its layout's exact
     * name.
     */
    public static final int activity_message_detail_item = R.layout.activity_message_detail_item;
    public static final int activity_message_detail_main = R.layout.activity_message_detail_main;
    public static final int activity_message_item = R.layout.activity_message_item;
    public static final int activity_message_main = R.layout.activity_message_main;
    public static final int dialog_change_nickname = R.layout.dialog_change_nickname;
    public static final int dialog_image_verify = R.layout.dialog_image_verify;
    public static final int dialog_pay_callback = R.layout.dialog_pay_callback;
    public static final int item_common_rights_line = R.layout.item_common_rights_line;
    public static final int item_common_rights_line_nomargin = R.layout.item_common_rights_line_nomargin;
    public static final int item_common_user_authorize = R.layout.item_common_user_authorize;
    public static final int item_common_user_language = R.layout.item_common_user_language;
    public static final int item_member_instruction = R.layout.item_member_instruction;
    public static final int item_page_help = R.layout.item_page_help;
    public static final int item_pay_method = R.layout.item_pay_method;
    public static final int item_pay_method_renew = R.layout.item_pay_method_renew;
    public static final int item_pay_method_title = R.layout.item_pay_method_title;
    public static final int item_setting_switch = R.layout.item_setting_switch;
    public static final int item_setting_text = R.layout.item_setting_text;
    /**
     * sectionItem, further down, holds this same value.
     */
    public static final int item_user_center_category = R.layout.item_user_center_category;
    /**
     * rowItem, further down, holds this same value, so code that checks either name matches the
     * same rows.
     */
    public static final int item_user_center_common = R.layout.item_user_center_common;
    public static final int item_user_center_header_card = R.layout.item_user_center_header_card;
    public static final int item_user_center_push = R.layout.item_user_center_push;
    public static final int item_user_country_list = R.layout.item_user_country_list;
    public static final int item_user_email_tracking = R.layout.item_user_email_tracking;
    public static final int item_user_entrance_oauth = R.layout.item_user_entrance_oauth;
    public static final int item_user_information = R.layout.item_user_information;
    public static final int item_user_member_top = R.layout.item_user_member_top;
    public static final int item_user_plan_detail = R.layout.item_user_plan_detail;
    public static final int item_user_plan_title = R.layout.item_user_plan_title;
    public static final int item_user_plans_member = R.layout.item_user_plans_member;
    public static final int item_user_social_account = R.layout.item_user_social_account;
    public static final int item_user_track_email_main = R.layout.item_user_track_email_main;
    /**
     * These four message_detail layouts sit here, not beside activity_message_detail_item, because
     * the block sorts by full name.
     */
    public static final int message_detail_item_create_time_view = R.layout.message_detail_item_create_time_view;
    public static final int message_detail_item_dividing_line = R.layout.message_detail_item_dividing_line;
    public static final int message_detail_item_title_view = R.layout.message_detail_item_title_view;
    public static final int message_detail_item_webviwe_view = R.layout.message_detail_item_webviwe_view;
    public static final int page_dhl_web = R.layout.page_dhl_web;
    public static final int page_user_authorize = R.layout.page_user_authorize;
    public static final int page_user_center = R.layout.page_user_center;
    public static final int page_user_change_email = R.layout.page_user_change_email;
    public static final int page_user_change_password = R.layout.page_user_change_password;
    public static final int page_user_country = R.layout.page_user_country;
    public static final int page_user_email_tracking = R.layout.page_user_email_tracking;
    public static final int page_user_entrance = R.layout.page_user_entrance;
    public static final int toolbar_dhl = R.layout.toolbar_dhl;
    public static final int toolbar_user_center = R.layout.toolbar_user_center;
    public static final int verification_view = R.layout.verification_view;
    public static final int view_common_privacy_agreement = R.layout.view_common_privacy_agreement;
    public static final int view_common_setup_account = R.layout.view_common_setup_account;
    public static final int view_common_setup_email = R.layout.view_common_setup_email;
    public static final int view_common_setup_password = R.layout.view_common_setup_password;
    public static final int view_common_verify_code = R.layout.view_common_verify_code;
    public static final int view_dhl_bottom_bar = R.layout.view_dhl_bottom_bar;
    public static final int view_postpony_bottom_bar = R.layout.view_postpony_bottom_bar;
    public static final int view_third_authorize_list = R.layout.view_third_authorize_list;
    public static final int view_user_center_info = R.layout.view_user_center_info;
    public static final int view_user_center_level = R.layout.view_user_center_level;
    public static final int view_user_center_tracknum = R.layout.view_user_center_tracknum;
    public static final int view_user_change_email_first = R.layout.view_user_change_email_first;
    public static final int view_user_change_email_next = R.layout.view_user_change_email_next;
    public static final int view_user_country_list = R.layout.view_user_country_list;
    public static final int view_user_country_search = R.layout.view_user_country_search;
    public static final int view_user_country_searchbar = R.layout.view_user_country_searchbar;
    public static final int view_user_entrance_email_input = R.layout.view_user_entrance_email_input;
    public static final int view_user_entrance_login = R.layout.view_user_entrance_login;
    public static final int view_user_entrance_register = R.layout.view_user_entrance_register;
    public static final int view_verify_code_input = R.layout.view_verify_code_input;

    // The user centre's rows.
    public static final int rowItem = R.layout.item_user_center_common;
    /**
     * Same layout as item_user_center_category in the first block.
     */
    public static final int sectionItem = R.layout.item_user_center_category;
    /**
     * This field and the three below point at layouts absent from the first block, under names
     * unlike those of their layouts.
     */
    public static final int dividerItem = R.layout.view_common_item_dividing_line;
    public static final int carrierListItem = R.layout.menu_item_more;
    public static final int feedbackItem = R.layout.menu_item;
    public static final int donateItem = R.layout.menu_item_with_circle;

    // The settings page's rows and the language page's rows (aliases of their layouts).
    public static final int settingNotifyRow = R.layout.item_setting_notify;
    /**
     * This alias and its three camelCase neighbours point at setting layouts absent from the first
     * block, which holds only item_setting_switch and item_setting_text.
     */
    public static final int settingAutoSyncRow = R.layout.item_setting_auto_sync;
    public static final int settingThemeRow = R.layout.item_setting_theme;
    public static final int settingUpdateRow = R.layout.item_setting_update;
    /**
     * This field and the next keep their layouts' own names, unlike the four aliases above.
     */
    public static final int item_setting_interface_language = R.layout.item_setting_interface_language;
    public static final int item_setting_translate_language = R.layout.item_setting_translate_language;
}
