/*
 * Builds a map from error-code strings to message text by reading one field from every item of
 * seven JSON resource files, then fills numbered placeholders such as {0} in a message with
 * arguments. reloadAll fills messageCache through ResourceManager.getResourceFile, and findMessage
 * calls the base class's ensureLoaded before reading that map. getMessage, formatMessage and
 * resolveMessage each build on the one before. resolveMessage never returns null or empty text: it
 * falls back to the caller's text, then to "Error Code:" plus the number.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.resource.keys.ErrorCodes;
import belmevo.app.resource.keys.ErrorMessages;
import belmevo.app.resource.keys.ErrorMessages3;
import belmevo.app.resource.keys.ErrorMessages4;
import belmevo.app.resource.keys.ErrorMessages5;
import belmevo.app.resource.keys.ErrorMessages6;
import belmevo.app.resource.keys.UserROauthErrorCodeKeys;

/**
 * Looks up error messages by error code
 */
public class ErrorMessageManager extends CachedResource {
    public static final String TAG = "belmevo.app.h.b";

    /**
     * Maps error key to message text; reloadAll fills it and clearCache empties it. A null value
     * is stored when an item lacks the message field, because getValue returns null in that case.
     */
    private final Map<String, String> messageCache;

    private final ResourceManager resourceManager;

    /**
     * Order matters: reloadAll reads these files in sequence and HashMap.put overwrites, so when
     * two files define the same key the later file's message wins.
     */
    private static final Class[] resourceKeyClasses = new Class[]{
            ErrorMessages3.class,
            ErrorCodes.class,
            ErrorMessages.class,
            ErrorMessages4.class,
            ErrorMessages6.class,
            ErrorMessages5.class,
            UserROauthErrorCodeKeys.class
    };

    public ErrorMessageManager(ResourceManager resourceManager) {
        super(resourceManager);
        this.messageCache = new HashMap<>();
        this.resourceManager = resourceManager;
    }

    @Override
    public void clearCache() {
        messageCache.clear();
    }

    @Override
    public void reloadAll() {
        for (Class keyClass : resourceKeyClasses) {
            JsonResourceFile resourceFile = resourceManager.getResourceFile(keyClass);
            for (String key : resourceFile.getOrderedKeys()) {
                // Every file is read through the same field name, ErrorMessages3.desc's key,
                // whatever key class the file belongs to.
                messageCache.put(key, resourceFile.getValue(key, ErrorMessages3.desc.key));
            }
        }
    }

    public String getMessage(int code) {
        // The key is the decimal text of the code, so 404 looks up "404".
        return findMessage(code + "");
    }

    public String resolveMessage(int code, String fallback, Map args) {
        // Arguments go in this order: Arg0 first, then the entries of the "args" list. {Arg0: x,
        // args: [y, z]} gives [x, y, z], so x fills {0}. The "args" value must be a List or the
        // cast throws.
        List params = new ArrayList();
        if (args != null) {
            Object Arg0 = args.get("Arg0");
            if (Arg0 != null)
                params.add(Arg0);

            List innerArgs = (List) args.get("args");
            if (innerArgs != null) {
                params.addAll(innerArgs);
            }
        }

        String defaultMsg = formatMessage(code, params.toArray());

        if (!TextUtils.isEmpty(defaultMsg)) {
            return defaultMsg;
        }

        if (!TextUtils.isEmpty(fallback)) {
            return fallback;
        }

        // Reached when no message exists, or it formats to empty, and no fallback is given; code
        // 500 yields "Error Code:500".
        return "Error Code:" + code;
    }

    public String formatMessage(int code, Object... params) {
        String message = getMessage(code);

        // With no message for the code, resolveMessage moves on to its fallback.
        if (message == null) return null;

        Pattern p = Pattern.compile("\\{\\d+\\}");
        Matcher m = p.matcher(message);
        List<String> temp = new ArrayList<String>();
        while (m.find()) {
            // A repeated placeholder is counted once.
            if (!temp.contains(m.group())) temp.add(m.group());
        }
        // With too few arguments the template comes back unfilled: "{0} of {1}" with only "a" is
        // returned as "{0} of {1}". Extra arguments pass this check and are ignored.
        if (temp.size() != params.length) {
            Logger.d(TAG, "参数长度不匹配");
            if (params.length < temp.size()) return message;
        }

        for (int i = 0; i < temp.size(); i++) {
            String old = temp.get(i);
            // Placeholders are filled by their digit: "{1} and {0}" with params a, b gives "b and
            // a". replace swaps every copy of the placeholder.
            message = message.replace(old, "" + params[Integer.parseInt(old.substring(1, old.length() - 1))]);
        }

        return message;
    }

    public String findMessage(String key) {
        ensureLoaded();

        return messageCache.get(key);
    }
}
