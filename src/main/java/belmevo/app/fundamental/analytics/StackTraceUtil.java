/*
 * Turns the call stack at the moment of the call into printable text for logging.
 */
package belmevo.app.fundamental.analytics;

import android.util.Log;

public final class StackTraceUtil {
    private StackTraceUtil() {
    }

    /**
     * The current thread's stack, for the log.
     */
    public static String getStackTrace() {
        return Log.getStackTraceString(new Throwable());
    }
}
