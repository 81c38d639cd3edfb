/*
 * Fixed dp sizes for the package-state mark: corner radius 4, icon 40 and text 20.
 */
package belmevo.app.ui.track;

/** Sizes of a number's package-state mark, in dp. */
public final class TrackDisplayConstants {
    private TrackDisplayConstants() {
    }

    public static final int CORNER_RADIUS = 4;
    public static final int iconSizeDp = 40;
    public static final int textSizeDp = 20;
}
