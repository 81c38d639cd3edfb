package belmevo.app.fundamental.contextutil;

import android.content.Context;

/**
 * Holds the application context for code that has none of its own.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
