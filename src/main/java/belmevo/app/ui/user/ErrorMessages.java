/*
 * Turns server error codes into text for the user and offers small UI helpers: package-state
 * display names, help-article URLs, an email format check and link restyling in spanned text.
 * Error text is resolved in a fixed order. Two special codes read keyed text from the resource key
 * classes. Any other code tries the error-message manager, then the response's own message, then a
 * generated "Error Code:" string. The lookups reach shared services through
 * UserComponent.getInstance(), so that component must have been built first.
 */
package belmevo.app.ui.user;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belmevo.app.core.network.volley.request.ApiResponse;
import belmevo.app.resource.PackageStateStyle;
import belmevo.app.resource.keys.CommonStrings;
import belmevo.app.resource.keys.ErrorCodes;
import belmevo.app.resource.keys.LanguageCodes;
import belmevo.app.resource.keys.MessageKeys;
import belmevo.app.resource.keys.ReminderKeys;
import belmevo.app.resource.keys.StatusKeys;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.uikit.utils.DisplayUtils;
import belmevo.app.uikit.widget.LinkSpan;

public class ErrorMessages {
    /**
     * Wraps the raw code and string in an ApiResponse, so callers holding only those values get
     * the same resolution as resolveErrorMessage.
     */
    public static String getErrorMessage(int errorCode, String errorString) {
        ApiResponse resp = new ApiResponse(errorCode, errorString);
        return resolveErrorMessage(resp);
    }

    public static String resolveErrorMessage(ApiResponse<?> resp) {
        int errCode = resp.getCode();
        switch (errCode) {
            // Code -10000 maps to the general error text whatever the response carries.
            case -10000: {
                return CommonStrings.GENERAL_ERROR.getText();
            }
            case -10010102: {
                // 上限数量取自返回数据中的 Arg0，缺省为 60
                String maxCount = "60";
                Object data = resp.getData();
                // The count is replaced only when the payload is a Map containing Arg0; any other
                // payload keeps the default.
                if (data instanceof Map) {
                    Map<String, String> dataMap = (Map<String, String>) data;
                    if (dataMap.containsKey("Arg0")) maxCount = dataMap.get("Arg0");
                }
                // The template is looked up by the code's decimal string, and every "{0}" in it is
                // replaced: Arg0 "100" gives "100" in place of "{0}", and no payload gives "60".
                return ErrorCodes.ERROR_MESSAGES.getTextForKey(String.valueOf(errCode))
                        .replace("{0}", maxCount);
            }
            default: {
                // Text that the error-message manager holds for this code wins over the server's
                // message; TextUtils.isEmpty treats null and "" alike as missing.
                String displayItem = UserComponent.getInstance().getErrorMessageManager().getMessage(errCode);
                if (!TextUtils.isEmpty(displayItem)) {
                    return displayItem;
                }
                // With no managed text and an empty message, code 123 yields "Error Code:123",
                // with no space after the colon.
                if (!TextUtils.isEmpty(resp.getMessage())) {
                    return resp.getMessage();
                }
                /* 错误码的兜底 */
                return "Error Code:" + errCode;
            }
        }
    }

    public static String getDisplayName(int state) {
        // A state shows its own name only when its key is among the ordered keys of the StatusKeys
        // resource file; unknown states get the fallback text with its prefix removed.
        if(UserComponent.getInstance().getResourceManager().getResourceFile(StatusKeys.class).getOrderedKeys().contains(PackageStateStyle.getStateKey(state)))
        {
            return StatusKeys.STATUS_NAMES.getTextForKey(PackageStateStyle.getStateKey(state));
        }
        // 状态不在已知列表中时，使用去掉前缀后的兜底文案
        return ReminderKeys.FALLBACK_STATUS.getText().replace(MessageKeys.STATUS_PREFIX.getText().trim(),"");
    }

    public static String getHelpArticleUrl(String articleId) {
        // The app's language setting is mapped to a key in LanguageCodes.code, and that key is
        // then mapped to the language segment of the help-site path.
        String curLanguage = UserComponent.getInstance().getResourceManager()
                .findKey(LanguageCodes.code, UserComponent.getInstance().getAppSettings().getLanguage());
        // The article id goes into the path as given, followed by a from=app query.
        String url = "https://app.parcels.example/" + LanguageCodes.URL_LANGUAGE.getTextForKey(curLanguage) + "/help/articles/" + articleId + "?from=app";
        return url;
    }

    public static boolean isValidEmail(String email) {
        Pattern p = Pattern.compile("^[\\S]+@[\\w\\-\\.]+$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(email);
        return matcher.matches();
    }

    public static Spannable applyLinkStyle(Context context, Spannable spanned) {

        // Spans are copied into an array first, so removing them inside the loop does not disturb
        // the iteration.
        URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            // Bounds are read before removeSpan, because a detached span no longer reports its
            // start and end.
            int start = spanned.getSpanStart(urlSpan);
            int end = spanned.getSpanEnd(urlSpan);
            spanned.removeSpan(urlSpan);
            // Each link keeps its URL and range but is redrawn as a LinkSpan in the user link
            // color.
            spanned.setSpan(new LinkSpan(urlSpan.getURL(), DisplayUtils.getColor(context, UserColors.linkColor)), start, end, 0);
        }

        // The argument itself is modified; the return value is that same object.
        return spanned;
    }
}
