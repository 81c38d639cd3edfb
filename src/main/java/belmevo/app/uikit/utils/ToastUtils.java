/*
 * Shows a short toast on the application context, so it needs no activity.
 */
package belmevo.app.uikit.utils;

import android.widget.Toast;

import belmevo.app.fundamental.contextutil.AppContextHolder;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String message) {
        Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
