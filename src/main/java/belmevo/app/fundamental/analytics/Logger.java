/*
 * Static wrappers over android.util.Log. d, info, warn and error format the message first, while
 * log and logEvent write under the fixed tag. init must run once AppContextHolder has a context,
 * or debug stays false.
 */
package belmevo.app.fundamental.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import belmevo.app.fundamental.contextutil.AppContextHolder;

/**
 * The app's log. Messages with arguments are formatted with String.format. The graph hands one
 * instance to the services that take a logger.
 */
public final class Logger {
    private static final String TAG = "belmevo";
    /**
     * False until init runs; only isDebug reads it, so logging itself never depends on it.
     */
    private static boolean debug;

    /**
     * Debug logging follows the app's debuggable flag.
     */
    public static void init() {
        Context context = AppContextHolder.getContext();
        debug = context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String tag, String message, Object... args) {
        Log.d(tag, format(message, args));
    }

    public static void info(String tag, String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public static void warn(String tag, String message, Object... args) {
        Log.w(tag, format(message, args));
    }

    public static void error(String tag, String message, Object... args) {
        Log.e(tag, format(message, args));
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logEvent(String category, String action, String label, long value) {
        Log.d(TAG, "event " + category + " / " + action + " / " + label + " / " + value);
    }

    private static String format(String message, Object... args) {
        // Without arguments the message is logged raw, so a bare % in it does not throw; with
        // arguments String.format applies, so ("%d items", 3) gives 3 items.
        return args == null || args.length == 0 ? message : String.format(message, args);
    }
}
