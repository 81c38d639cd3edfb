/*
 * Static helpers for resources: the ones without a context use the application context, so they
 * pick up the application's configuration and theme and not an activity's.
 */
package belmevo.app.uikit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import belmevo.app.fundamental.contextutil.AppContextHolder;

/**
 * Resources, colours and sizes, from a given context or the application's.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static Resources getResources() {
        return AppContextHolder.getContext().getResources();
    }

    public static String getText(int stringId) {
        return getResources().getString(stringId);
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /**
     * The colour the context's theme gives the attribute attr, or 0.
     */
    public static int getAttrColor(Context context, int attr) {
        // Resolved against the theme of the given context, so an activity context yields that
        // activity's themed colour.
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        // The TypedArray goes back to the pool once the colour has been read.
        array.recycle();
        return color;
    }

    public static int dpToPx(int dp) {
        // Rounded to the nearest pixel: 10 dp at density 2.75 gives 27.5, which rounds to 28.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * The dimension resource dimenId in whole pixels.
     */
    public static int getDimens(int dimenId) {
        // getDimensionPixelSize rounds to whole pixels and turns a nonzero size into at least 1.
        return getResources().getDimensionPixelSize(dimenId);
    }

    public static Drawable drawable(int drawableId) {
        // Uses the application context, so theme attributes in the drawable resolve against the
        // application theme.
        return ContextCompat.getDrawable(AppContextHolder.getContext(), drawableId);
    }

    /** A plain shape filled with color. */
    public static Drawable getDrawable(int color) {
        // A new GradientDrawable is a rectangle, and it is filled with a solid colour.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }
}
