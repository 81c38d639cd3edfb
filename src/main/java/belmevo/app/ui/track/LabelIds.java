/*
 * Holds two literal int constants and one field copied from the R style TrackMainTheme, and is
 * never instantiated.
 */
package belmevo.app.ui.track;

public final class LabelIds {
    public static final int LabelIdA = 2131952836;
    public static final int LabelIdB = 2131952850;

    public static final int trackMainTheme = R.style.TrackMainTheme;

    private LabelIds() {
    }
}
