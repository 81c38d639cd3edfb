/*
 * Turns a package state number into its display pieces: the state key, the localized name from
 * StatusKeys, a colour, and the name's first letter in bold.
 */
package belmevo.app.resource;

import android.graphics.Color;
import android.graphics.Typeface;

import belmevo.app.resource.keys.StatusKeys;

/**
 * How a package state shows: its key in the state names, its name, colour and one-letter mark.
 * A number with no state yet counts as state 0 (not found).
 */
public final class PackageStateStyle {
    private PackageStateStyle() {
    }

    public static String getStateKey(Integer state) {
        return String.valueOf(state == null ? 0 : state);
    }

    public static String getStateLabel(String stateKey) {
        return StatusKeys.STATUS_NAMES.getTextForKey(stateKey);
    }

    public static int getColor(Integer state) {
        // Null counts as 0; any state other than 10, 20, 30, 35, 40 and 50 shows gray.
        switch (state == null ? 0 : state) {
            case 10:
                return Color.rgb(0x1e, 0x88, 0xe5);
            case 30:
            case 35:
                return Color.rgb(0xfb, 0x8c, 0x00);
            case 40:
                return Color.rgb(0x43, 0xa0, 0x47);
            case 20:
            case 50:
                return Color.rgb(0xe5, 0x39, 0x35);
            default:
                return Color.GRAY;
        }
    }

    public static String getText(Integer state) {
        String label = getStateLabel(getStateKey(state));
        // Takes the first character of the name, so a name "Lost" gives "L". A state without a
        // name gives an empty mark.
        return label == null || label.isEmpty() ? "" : label.substring(0, 1);
    }

    public static Typeface getTypeface() {
        return Typeface.DEFAULT_BOLD;
    }
}
